/*
 * Holds one customer's VIP membership record and lets it travel through Android Parcels.
 * writeToParcel writes the seven fields in declaration order, with booleans stored as 1 or 0, and
 * CREATOR reads them back in that same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VipInfo(
    val customerId: String,
    val vipNo: String,
    var isVip: Boolean,
    var isAvailable: Boolean,
    var state: Int,

    /**
     * 开始时间
     */
    val startTime: String?,

    /**
     * 结束时间
     */
    var endTime: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipInfo> = object : Parcelable.Creator<VipInfo> {
            override fun createFromParcel(`in`: Parcel): VipInfo? {
                // The read order must match writeToParcel exactly. Any nonzero int read back
                // counts as true for isVip and isAvailable.
                return VipInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                )
            }

            override fun newArray(size: Int): Array<VipInfo?>? {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(vipNo)
        out.writeInt((if (isVip) 1 else 0))
        out.writeInt((if (isAvailable) 1 else 0))
        out.writeInt(state)
        out.writeString(startTime)
        out.writeString(endTime)
    }
}
