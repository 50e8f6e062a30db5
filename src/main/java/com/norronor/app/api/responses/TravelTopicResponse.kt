/*
 * Carries one topic entry with a text, a quantity and a type, and parcels them in the order
 * dataContent, quantity, contentPieceType. createFromParcel must read them back in that same
 * order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TravelTopicResponse(
    val dataContent: String,
    val quantity: Int,
    val contentPieceType: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataContent)       // 写入 dataContent
        out.writeInt(quantity)             // 写入 quantity
        out.writeString(contentPieceType)  // 写入 contentPieceType
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelTopicResponse> {
        /**
         * Both strings are read with !!, so a null string in the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TravelTopicResponse {
            return TravelTopicResponse(
                parcel.readString()!!,  // 读取 dataContent
                parcel.readInt(),       // 读取 quantity
                parcel.readString()!!   // 读取 contentPieceType
            )
        }

        override fun newArray(size: Int): Array<TravelTopicResponse?> {
            return arrayOfNulls(size)
        }
    }
}
