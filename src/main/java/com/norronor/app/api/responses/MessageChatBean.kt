/*
 * Holds one chat message entry and moves it between Android components through Parcel. The entry
 * has an item type alongside nullable id, sender and content strings. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel stores no field names
 * and values are read back purely by position. equals, hashCode and toString are written by hand
 * and cover all nine constructor fields.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息管理 message
 * */
data class MessageChatBean(

        var id: String? = null,
        val type: String? = null,
        val itemType: Int,
        //发送人IMID
        val senderId: String? = null,
        val senderName: String? = null,
        val senderAvatar: String? = null,
        val senderTime: String? = null,
        val content: String? = null,
        var senderState: Boolean? = true

) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two beans are equal only when all nine fields match, checked in declaration order, with null
     * matching null in the nullable fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageChatBean) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.itemType != other.itemType) {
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
        if (this.senderTime != other.senderTime) {
            return false
        }
        if (this.content != other.content) {
            return false
        }
        return this.senderState == other.senderState
    }

    /**
     * Folds fields together with the multiply-by-31 scheme, where a null adds 0 and itemType adds
     * its raw value; with every nullable field null and itemType 2, the result is 2 times 31 to
     * the sixth power.
     */
    override fun hashCode(): Int {
        var result: Int = (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (itemType)
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + (senderAvatar?.hashCode() ?: 0)
        result = 31 * result + (senderTime?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (senderState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageChatBean(id=" + this.id + ", type=" + this.type + ", itemType=" + this.itemType + ", senderId=" + this.senderId + ", senderName=" + this.senderName + ", senderAvatar=" + this.senderAvatar + ", senderTime=" + this.senderTime + ", content=" + this.content + ", senderState=" + this.senderState + ')'
    }

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order,
     * so adding or moving a field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.type)
        out.writeInt(this.itemType)
        out.writeString(this.senderId)
        out.writeString(this.senderName)
        out.writeString(this.senderAvatar)
        out.writeString(this.senderTime)
        out.writeString(this.content)
        // A null senderState is written as one int 0; otherwise a marker 1 is followed by 1 for
        // true or 0 for false, so true is stored as 1,1 and false as 1,0.
        var tmpSenderState: Int
        if (this.senderState == null) {
            tmpSenderState = 0
        } else {
            out.writeInt(1)
            if (this.senderState!!) {
                tmpSenderState = 1
            } else {
                tmpSenderState = 0
            }
        }

        out.writeInt(tmpSenderState)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MessageChatBean> = object : Parcelable.Creator<MessageChatBean> {

            override fun createFromParcel(parcel: android.os.Parcel): MessageChatBean {
                return MessageChatBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            // A leading 0 means senderState was null and no second int follows;
                            // otherwise the second int gives true when it is non-zero.
                            null
                        } else parcel.readInt()!=0

                )
            }

            // Supplies an array of the requested size filled with nulls, as Parcelable array
            // reading requires.
            override fun newArray(size: Int): Array<MessageChatBean?> {
                return arrayOfNulls<MessageChatBean?>(size)
            }
        }
    }
}
