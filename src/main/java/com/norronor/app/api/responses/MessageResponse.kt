/*
 * Lets a message be passed by Parcel, carrying only its id. writeToParcel writes that one string,
 * and CREATOR reads it back in the same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * A vehicle or system message; id is what the read calls take.
 */
data class MessageResponse(
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageResponse> = object : Parcelable.Creator<MessageResponse> {
            // The !! throws NullPointerException if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): MessageResponse = MessageResponse(parcel.readString()!!)

            override fun newArray(size: Int): Array<MessageResponse?> = arrayOfNulls(size)
        }
    }
}
