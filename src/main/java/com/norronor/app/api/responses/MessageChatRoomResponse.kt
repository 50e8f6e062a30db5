/*
 * Describes one entry of the chat room list: the room's identity and profile text, its member
 * count, its last message and time, and its unread indicators. The room travels between Android
 * components through Parcel. writeToParcel and CREATOR.createFromParcel keep the same eleven-field
 * order. lastMessage holds text that getRealMessageBody parses through JsonParseUtil, giving the
 * latest message as a MessageChatResponse object. equals, hashCode and toString are written by
 * hand over every field.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.norronor.app.base.util.JsonParseUtil

/**
 * 消息列表
 * */
data class MessageChatRoomResponse(
        val roomId: String,//房间Id
        val roomName: String?,//房间名称
        val roomNo: String,//房间号
        val logo: String?,//房间头像
        val introduce: String?,//简单介绍
        val notice: String?,//群公告
        val memberCount: Int,//成员数量
        val lastMessage: String?,//会话最后一条消息的内容
        val lastMessageTime: String?,//最后一条消息的时间
        val isNewMessage: Int,
        val newMessageCount: Int//未读消息数
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rooms are equal only when all eleven fields match, including both unread indicators, so a
     * change in newMessageCount alone makes two entries differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageChatRoomResponse) {
            return false
        }

        if (this.roomId != other.roomId) {
            return false
        }
        if (this.roomName != other.roomName) {
            return false
        }
        if (this.roomNo != other.roomNo) {
            return false
        }
        if (this.logo != other.logo) {
            return false
        }
        if (this.introduce != other.introduce) {
            return false
        }
        if (this.notice != other.notice) {
            return false
        }
        if (this.memberCount != other.memberCount) {
            return false
        }
        if (this.lastMessage != other.lastMessage) {
            return false
        }
        if (this.lastMessageTime != other.lastMessageTime) {
            return false
        }

        if (this.isNewMessage != other.isNewMessage) {
            return false
        }
        return this.newMessageCount == other.newMessageCount
    }

    /**
     * memberCount, isNewMessage and newMessageCount are added as raw values; because
     * newMessageCount comes last, raising it by 1 with every other field unchanged raises the hash
     * by exactly 1.
     */
    override fun hashCode(): Int {
        var result: Int = roomId.hashCode()
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + (roomNo.hashCode())
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (introduce?.hashCode() ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (memberCount)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (lastMessageTime?.hashCode() ?: 0)
        result = 31 * result + (isNewMessage)
        result = 31 * result + (newMessageCount)
        return result
    }

    override fun toString(): String {
        return "MessageChatRoomResponse(roomId=" + this.roomId + ", roomName=" + this.roomName + ", roomNo=" + this.roomNo + ", logo=" + this.logo + ", introduce=" + this.introduce + ", notice=" + this.notice + ", memberCount=" + this.memberCount + ", lastMessage=" + this.lastMessage + ", lastMessageTime=" + this.lastMessageTime + ", isNewMessage=" + this.isNewMessage + ", newMessageCount=" + this.newMessageCount + ')'
    }

    /**
     * Writes strings and ints interleaved in constructor order; the reader expects memberCount
     * after notice and the two unread ints last, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.roomId)
        out.writeString(this.roomName)
        out.writeString(this.roomNo)
        out.writeString(this.logo)
        out.writeString(this.introduce)
        out.writeString(this.notice)
        out.writeInt(this.memberCount)
        out.writeString(this.lastMessage)
        out.writeString(this.lastMessageTime)
        out.writeInt(this.isNewMessage)
        out.writeInt(this.newMessageCount)
    }

    /**
     * Treats lastMessage as serialized MessageChatResponse text, parses it with
     * JsonParseUtil.parseData and casts the result with as, which throws if the parse yields null
     * or another type.
     */
    fun getRealMessageBody(): MessageChatResponse {
        return JsonParseUtil<MessageChatResponse>().parseData(this.lastMessage, MessageChatResponse::class.java) as MessageChatResponse
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MessageChatRoomResponse> = object : Parcelable.Creator<MessageChatRoomResponse> {
            // Reads back in write order: six strings, memberCount, two strings, then isNewMessage
            // and newMessageCount.
            override fun createFromParcel(parcel: Parcel): MessageChatRoomResponse {
                return MessageChatRoomResponse(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    parcel.readInt(),
                        parcel.readInt()
                )
            }

            // Returns an array of the requested size filled with nulls, for Parcelable array
            // reading.
            override fun newArray(size: Int): Array<MessageChatRoomResponse?> {
                return arrayOfNulls<MessageChatRoomResponse?>(size)
            }
        }
    }
}
