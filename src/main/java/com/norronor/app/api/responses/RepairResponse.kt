/*
 * Parcels a repair order list entry as three strings, then the fault count and each
 * RepairFaultInfo inline, and the CREATOR reads them back in the same order. Unlike
 * RepairFaultDetail, faults has no null marker, so it must be non-null, and an empty list
 * round-trips as count 0.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 拆修故障-报修单列表
 *
 * @property id 报修ID
 * @property state 状态
 * @property submitTime 提交时间
 * @property faults 报修故障信息
 */
data class RepairResponse(
    val id: String,
    val state: String,
    val submitTime: String,
    val faults: List<RepairFaultInfo>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(state)
        out.writeString(submitTime)
        out.writeInt(faults.size)
        for (fault in faults) fault.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepairResponse> {
            override fun createFromParcel(parcel: Parcel): RepairResponse {
                val id = parcel.readString()!!
                val state = parcel.readString()!!
                val submitTime = parcel.readString()!!
                // A count of 3 makes repeat call RepairFaultInfo.CREATOR three times, and each
                // call consumes one fault's description and file records.
                val size = parcel.readInt()
                val faults = ArrayList<RepairFaultInfo>(size)
                repeat(size) { faults.add(RepairFaultInfo.CREATOR.createFromParcel(parcel)) }
                return RepairResponse(id, state, submitTime, faults)
            }

            override fun newArray(size: Int): Array<RepairResponse?> = arrayOfNulls(size)
        }
    }
}
