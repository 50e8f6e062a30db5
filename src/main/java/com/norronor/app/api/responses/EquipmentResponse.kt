/*
 * Parcels the top-level equipment payload: an integrity flag plus an optional list of
 * EquipmentGroup, each of which nests EquipmentItem entries. One write serialises the whole tree
 * depth-first. A reader must walk the same order: flag, presence int, size, then each group
 * through EquipmentGroup.CREATOR.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class EquipmentResponse(
    val integrity: Boolean,
    val groups: List<EquipmentGroup>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (integrity) 1 else 0)
        //groups: presence flag, then size and elements
        if (groups == null) { out.writeInt(0) }
        else {
            out.writeInt(1)
            out.writeInt(groups.size)
            for (group in groups) { group.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentResponse> {
        override fun createFromParcel(parcel: Parcel): EquipmentResponse {
            val integrity = parcel.readInt() != 0
            val groups: ArrayList<EquipmentGroup>?
            if (parcel.readInt() == 0) {
                groups = null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel presets the list capacity. For example, size 2
                // reads exactly two groups, and each group consumes its own nested items before
                // the next one begins.
                groups = ArrayList(size)
                for (index in 0 until size) {
                    groups.add(EquipmentGroup.CREATOR.createFromParcel(parcel))
                }
            }
            return EquipmentResponse(integrity, groups)
        }

        override fun newArray(size: Int): Array<EquipmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
