/*
 * Groups vehicle and system messages and parcels both lists, either of which may be null. Items
 * are written through MessageResponse.writeToParcel and rebuilt through MessageResponse.CREATOR,
 * so both classes must agree on the item layout.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息响应实体
 *
 */
data class MessageInfo(
    var vehicleMessage: List<MessageResponse>?,
    var systemMessage: List<MessageResponse>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // 0 marks a null list. An empty list still writes 1 and then a size of 0, so null and
        // empty stay distinct after reading.
        if (vehicleMessage == null) {
            writeInt(0)
        } else {
            // presence marker, then size, then the items
            writeInt(1)
            writeInt(vehicleMessage!!.size)
            for (item in vehicleMessage!!) {
                item.writeToParcel(this, flag)
            }
        }
        if (systemMessage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(systemMessage!!.size)
            for (item in systemMessage!!) {
                item.writeToParcel(this, flag)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageInfo> {
            // Kotlin evaluates arguments left to right, so the first flag read belongs to
            // vehicleMessage and the second to systemMessage. This matches the write order.
            override fun createFromParcel(from: Parcel) =
                MessageInfo(
                    if (from.readInt() == 0) null else {
                        readMessageList(from)
                    },
                    if (from.readInt() == 0) null else {
                        readMessageList(from)
                    }
                )

            override fun newArray(size: Int): Array<MessageInfo?> {
                return arrayOfNulls(size)
            }

            // Reads the count written before the items and rebuilds that many entries into an
            // ArrayList presized to it. For example, a size of 3 calls createFromParcel three
            // times on consecutive parcel data.
            private fun readMessageList(from: Parcel): ArrayList<MessageResponse> {
                val size = from.readInt()
                val list = ArrayList<MessageResponse>(size)
                repeat(size) {
                    list.add(MessageResponse.CREATOR.createFromParcel(from))
                }
                return list
            }
        }
    }
}
