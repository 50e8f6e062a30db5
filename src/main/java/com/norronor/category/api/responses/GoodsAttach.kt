/*
 * Pairs an attachment URL with an optional name and parcels them as two strings, url first and
 * then name.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttach(val url: String, val name: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAttach> = object : Parcelable.Creator<GoodsAttach> {
            override fun createFromParcel(source: Parcel): GoodsAttach = with(source) {
                // The read order mirrors writeToParcel, and a null name comes back as null.
                GoodsAttach(readString(), readString())
            }

            override fun newArray(size: Int): Array<GoodsAttach?> = arrayOfNulls(size)
        }
    }
}
