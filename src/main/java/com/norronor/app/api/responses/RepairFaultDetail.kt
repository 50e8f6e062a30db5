/*
 * Flattens a repair order detail into an Android Parcel and rebuilds it, with the CREATOR reading
 * every field back in exactly the order writeToParcel wrote it. Each nullable nested value
 * (vehicle, customer, fault list) is preceded by an int marker: 0 for null, 1 for present. The
 * object's own parcel data follows the marker inline, not through writeParcelable. The fault list
 * is written as a count and then each RepairFaultInfo inline, so reading depends on
 * RepairFaultInfo.CREATOR consuming exactly what its writeToParcel produced.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 拆修故障-报修单详情
 *
 * @property id 报修ID
 * @property state 状态
 * @property submitTime 提交时间
 * @property vehicle 车辆信息
 * @property customer 客户信息
 * @property createUserName 创建人
 * @property faults 报修故障信息
 */
data class RepairFaultDetail(
  val id: String,
  val state: String,
  val submitTime: String,
  val vehicle: VehicleInfo?,
  val customer: Customer?,
  val createUserName: String,
  val faults: List<RepairFaultInfo>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(state)
        out.writeString(submitTime)
        // The marker must come before the object so the reader knows whether to call
        // VehicleInfo.CREATOR; reordering any write here without mirroring it in createFromParcel
        // shifts every later read.
        if (vehicle == null) out.writeInt(0)
        else {
            out.writeInt(1)
            vehicle.writeToParcel(out, flags)
        }
        if (customer == null) out.writeInt(0)
        else {
            out.writeInt(1)
            customer.writeToParcel(out, flags)
        }
        out.writeString(createUserName)
        if (faults == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // size followed by each element written in place
            out.writeInt(faults.size)
            for (fault in faults) fault.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepairFaultDetail> {
            override fun createFromParcel(parcel: Parcel): RepairFaultDetail {
                // The !! assumes the writer never stored null for these non-null strings.
                val id = parcel.readString()!!
                val state = parcel.readString()!!
                val submitTime = parcel.readString()!!
                // Any nonzero marker counts as present, matching the 1 written for a non-null
                // vehicle.
                val vehicle = when (parcel.readInt()) {
                    0 -> null
                    else -> VehicleInfo.CREATOR.createFromParcel(parcel)
                }
                val customer = when (parcel.readInt()) {
                    0 -> null
                    else -> Customer.CREATOR.createFromParcel(parcel)
                }
                val createUserName = parcel.readString()!!
                // A marker of 1 followed by size 2 reads two RepairFaultInfo records. A marker of
                // 0 yields null, which stays distinct from an empty list written as 1 then 0.
                val faults = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<RepairFaultInfo>(size)
                        repeat(size) { list.add(RepairFaultInfo.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
                return RepairFaultDetail(
                    id,
                    state,
                    submitTime,
                    vehicle,
                    customer,
                    createUserName,
                    faults
                )
            }

            override fun newArray(size: Int): Array<RepairFaultDetail?> = arrayOfNulls(size)
        }
    }
}
