/*
 * Wraps an image url and an optional name as a Parcelable. writeToParcel and the private
 * constructor handle both strings in the same order, and either may be null.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * name defaults to null, so callers may pass only url.
 */
data class PhotoImage(val url: String?,val name: String?=null):Parcelable {
    private constructor(input: Parcel) : this(
        url = input.readString(),
        name = input.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoImage?> = object : Parcelable.Creator<PhotoImage?> {
            override fun createFromParcel(inputP: Parcel): PhotoImage {
                return PhotoImage(inputP)
            }

            override fun newArray(size: Int): Array<PhotoImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
