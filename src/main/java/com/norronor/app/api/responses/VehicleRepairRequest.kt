/*
 * Wraps a vehicle id and an optional list of faults so they can pass through a Parcel. The list is
 * written as a presence flag, then a count, then each fault inline through
 * VehicleRepairFault.writeToParcel. createFromParcel reads in that same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleRepairRequest(
    val vehicleId: String,
    val faults: List<VehicleRepairFault>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRepairRequest> = object : Parcelable.Creator<VehicleRepairRequest> {
            override fun createFromParcel(parcel: Parcel): VehicleRepairRequest {
                // vehicleId is non-null, so this read depends on writeToParcel having written a
                // string, and a null value throws here.
                val vehicleId = parcel.readString()!!
                // A leading 0 marks a null list
                val faults: ArrayList<VehicleRepairFault>?
                if (parcel.readInt() == 0) {
                    faults = null
                } else {
                    val count = parcel.readInt()
                    faults = ArrayList(count)
                    repeat(count) {
                        // Each fault reads its own fields in sequence, so the next fault begins
                        // where the previous one ended.
                        faults.add(VehicleRepairFault.CREATOR.createFromParcel(parcel))
                    }
                }
                return VehicleRepairRequest(
                    vehicleId = vehicleId,
                    faults = faults)
            }

            override fun newArray(size: Int): Array<VehicleRepairRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleId)
        val faults = this.faults
        if (faults == null) {
            out.writeInt(0)
        } else {
            // For example, two faults write 1, 2 and then both faults' data. An empty list writes
            // 1, 0 and reads back as an empty list, not null.
            out.writeInt(1)
            out.writeInt(faults.size)
            for (fault in faults) {
                fault.writeToParcel(out, flags)
            }
        }
    }
}
