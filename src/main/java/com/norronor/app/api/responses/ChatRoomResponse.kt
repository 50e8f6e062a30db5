/*
 * Describes one chat room between a first and a second IM user, with their names and avatars, the
 * room ids and a type, and passes it through a Parcel. writeToParcel writes all fourteen fields as
 * strings and createFromParcel reads them back by position, so both lists must stay in the same
 * order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomResponse(
    val currentImUserId: String
    , val firstImUserAvatar: String?
    , val firstImUserId: String
    , val firstImUserName: String?
    , val lastMessageTime: String?
    , val logo: String?
    , val roomId: String
    , val roomName: String
    , val roomNo: String
    , val secondImUserAvatar: String?
    , val secondImUserId: String
    , val secondBusinessUserId: String?
    , val secondImUserName: String?
    , val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is written as a string, nullable ones included, and a null written here is read
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentImUserId)
        out.writeString(firstImUserAvatar)
        out.writeString(firstImUserId)
        out.writeString(firstImUserName)
        out.writeString(lastMessageTime)
        out.writeString(logo)
        out.writeString(roomId)
        out.writeString(roomName)
        out.writeString(roomNo)
        out.writeString(secondImUserAvatar)
        out.writeString(secondImUserId)
        out.writeString(secondBusinessUserId)
        out.writeString(secondImUserName)
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ChatRoomResponse> {
        override fun createFromParcel(parcel: Parcel): ChatRoomResponse {
            // Reads fields in write order; !! appears only on the seven non-null fields, so a null
            // in any of them throws, while the other seven accept null.
            return ChatRoomResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatRoomResponse?> {
            return arrayOfNulls(size)
        }
    }
}
