/*
 * Carries the extended detail of one message and passes it between Android components as a
 * Parcelable. writeToParcel writes all thirteen fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild an equal object.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class MessageExtendResponse(
    val contentPieceId: String?,
    val contentPieceType: String?,
    val praiseContentPieceId: String?,
    val atContentPieceId: String?,
    val commentContentPieceId: String?,
    val nickName: String?,
    val avatar: String,
    val title: String?,
    val materialType: String?,
    val cover: String?,
    var content: String?,
    var occurrenceTime: String,
    var pictures: List<String>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel stores values by position, not by name, so this order must match createFromParcel
     * exactly. Swapping two writes would silently swap those values on read.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(contentPieceId)
        writeString(contentPieceType)
        writeString(praiseContentPieceId)
        writeString(atContentPieceId)
        writeString(commentContentPieceId)
        writeString(nickName)
        writeString(avatar)
        writeString(title)
        writeString(materialType)
        writeString(cover)
        writeString(content)
        writeString(occurrenceTime)
        // writeStringList accepts null, so a null pictures list comes back as null from
        // createStringArrayList.
        writeStringList(pictures)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageExtendResponse> {
            // avatar and occurrenceTime are non-null, so their reads use !!. A null in either slot
            // throws NullPointerException here.
            override fun createFromParcel(from: Parcel) =
                MessageExtendResponse(
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString()!!,
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString(),
                    from.readString()!!,
                    from.createStringArrayList()
                )

            override fun newArray(size: Int): Array<MessageExtendResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
