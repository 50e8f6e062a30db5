/*
 * Holds one page of vehicle records with its limit and more flag, and flattens it into a Parcel by
 * hand. Values are written in the order limit, more, record count, then each record, and CREATOR
 * reads them back in that order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleList(
    val limit: Int,
    val more: Boolean,
    val records: List<VehicleInfo>,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(limit)
        out.writeInt(if (more) 1 else 0)
        out.writeInt(records.size)
        records.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<VehicleList> {
        override fun createFromParcel(parcel: Parcel): VehicleList {
            val limit = parcel.readInt()
            val more = parcel.readInt() != 0
            // The count written ahead of the records sets how many VehicleInfo reads are made.
            // With a count of 0 the list stays empty, and the reads stay aligned only while
            // VehicleInfo reads exactly what it writes.
            val records = mutableListOf<VehicleInfo>().also {
                val size = parcel.readInt()
                var position = 0
                while (position != size) {
                    it.add(VehicleInfo.CREATOR.createFromParcel(parcel))
                    position++
                }
            }

            return VehicleList(limit, more, records)
        }

        override fun newArray(size: Int): Array<VehicleList?> {
            return arrayOfNulls(size)
        }
    }

}
