/*
 * Holds a customer's VIP status, which is two flags, a state code and optional start and end
 * times, and parcels it field by field in a fixed order that CREATOR mirrors. Several fields are
 * var, so an instance can be changed after construction, including after it was read from a
 * Parcel.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class IntegralVipInfo(
        val customerId: String,
        val vipNo: String,
        var isVip: Boolean,
        var isAvailable: Boolean,
        var state: Int,
        /**
         * 可能不存在
         */
        val startTime: String?,
        /**
         * 可能不存在
         */
        var endTime: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeString(vipNo)
        // Booleans are stored as ints 1/0. On reading, any nonzero value becomes true.
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(state)
        // writeString accepts null, so a missing start or end time round-trips as null without a
        // separate marker int, unlike the nested objects in the other responses.
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegralVipInfo> = object : Parcelable.Creator<IntegralVipInfo> {
            override fun createFromParcel(source: Parcel): IntegralVipInfo {
                val customerId = source.readString()
                val vipNo = source.readString()
                val isVip = source.readInt() != 0
                val isAvailable = source.readInt() != 0
                val state = source.readInt()
                val startTime = source.readString()
                val endTime = source.readString()
                return IntegralVipInfo(customerId, vipNo, isVip, isAvailable, state, startTime, endTime)
            }

            override fun newArray(size: Int): Array<IntegralVipInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
