/*
 * Holds one follow notification entry and passes it as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because Parcel stores values
 * positionally.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class MessageFollowedResponse(
    val id: String,
    val avatar: String,
    val nickName: String,
    val content: String?,
    val realAuth: Boolean,
    val sex: String,
    var followState: Int,
    var createTime: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(id)
        writeString(avatar)
        writeString(nickName)
        writeString(content)
        // realAuth is written as 1 or 0. On read, any nonzero value becomes true.
        writeInt(if (realAuth) 1 else 0)
        writeString(sex)
        writeInt(followState)
        writeString(createTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageFollowedResponse> {
            // Every String field except content is non-null. A null read in any of those slots
            // throws on the !!.
            override fun createFromParcel(from: Parcel): MessageFollowedResponse {
                return MessageFollowedResponse(
                    from.readString()!!,
                    from.readString()!!,
                    from.readString()!!,
                    from.readString(),
                    from.readInt() != 0,
                    from.readString()!!,
                    from.readInt(),
                    from.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MessageFollowedResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
