/*
 * Represents one chat message with room, sender and send-time fields plus an isCurrent flag and
 * currentIsImUserId, and makes it Parcelable. writeToParcel and CREATOR.createFromParcel depend on
 * matching positions: each value is read back in the order it was written, with isCurrent stored
 * as an int between sendTime and currentIsImUserId. equals, hashCode and toString are written out
 * by hand over all ten fields. MessageChatRoomResponse.getRealMessageBody parses its lastMessage
 * text into this type.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 聊天消息
 * */
data class MessageChatResponse(
        val id: String,
        val type: String?,
        val content: String?,
        val roomId: String,
        val senderId: String,
        val senderName: String?,
        val senderAvatar: String?,
        val sendTime: String,
        val isCurrent: Boolean,
        val currentIsImUserId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality requires all ten fields to match; id, roomId, senderId and sendTime are compared as
     * non-null strings, and the remaining strings allow null on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageChatResponse) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.content != other.content) {
            return false
        }
        if (this.roomId != other.roomId) {
            return false
        }
        if (this.senderId != other.senderId) {
            return false
        }
        if (this.senderName != other.senderName) {
            return false
        }
        if (this.senderAvatar != other.senderAvatar) {
            return false
        }
        if (this.sendTime != other.sendTime) {
            return false
        }
        if (this.isCurrent != other.isCurrent) {
            return false
        }
        return this.currentIsImUserId == other.currentIsImUserId
    }

    /**
     * Uses 1 or 0 for isCurrent rather than Boolean.hashCode, so a true flag adds exactly 1 at its
     * step; nullable strings add 0 when null, and the non-null ones call hashCode directly.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (roomId.hashCode())
        result = 31 * result + (senderId.hashCode())
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + (senderAvatar?.hashCode() ?: 0)
        result = 31 * result + (sendTime.hashCode())
        result = 31 * result + (if (isCurrent) 1 else 0)
        result = 31 * result + (currentIsImUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageChatResponse(id=" + this.id + ", type=" + this.type + ", content=" + this.content + ", roomId=" + this.roomId + ", senderId=" + this.senderId + ", senderName=" + this.senderName + ", senderAvatar=" + this.senderAvatar + ", sendTime=" + this.sendTime + ", isCurrent=" + this.isCurrent + ", currentIsImUserId=" + this.currentIsImUserId + ')'
    }

    /**
     * The ten values go out in constructor order, with isCurrent as 1 for true and 0 for false;
     * createFromParcel must consume them in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.type)
        out.writeString(this.content)
        out.writeString(this.roomId)
        out.writeString(this.senderId)
        out.writeString(this.senderName)
        out.writeString(this.senderAvatar)
        out.writeString(this.sendTime)
        out.writeInt(if (this.isCurrent) 1 else 0)
        out.writeString(this.currentIsImUserId)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MessageChatResponse> = object : Parcelable.Creator<MessageChatResponse> {
            // Reads the eight strings, then the flag int, where any non-zero value gives true, and
            // finally the currentIsImUserId string.
            override fun createFromParcel(parcel: android.os.Parcel): MessageChatResponse {
                return MessageChatResponse(
                        parcel.readString(), //id
                        parcel.readString(), //type
                        parcel.readString(), //content
                        parcel.readString(), //roomId
                        parcel.readString(), //senderId
                        parcel.readString(), //senderName
                        parcel.readString(), //senderAvatar
                        parcel.readString(), //sendTime
                        parcel.readInt() != 0, //  isCurrent
                        parcel.readString()) //  currentIsImUserId
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<MessageChatResponse?> {
                return arrayOfNulls<MessageChatResponse?>(size)
            }
        }
    }
}
