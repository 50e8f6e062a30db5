/*
 * Parcels a named equipment group whose item list nests each EquipmentItem's parcel layout inside
 * its own. createFromParcel reads name, icon, integrity and then the list, in the order
 * writeToParcel wrote them, and hands each element to EquipmentItem.CREATOR.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class EquipmentGroup(
    val name: String,
    val icon: String?,
    val integrity: Boolean,
    val items: List<EquipmentItem>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(icon)
        // Booleans go in as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (integrity) 1 else 0)
        //items: presence flag, then size and elements
        if (items == null) { out.writeInt(0) }
        else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) { item.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentGroup> {
        override fun createFromParcel(parcel: Parcel): EquipmentGroup {
            val name = parcel.readString()!!
            val icon = parcel.readString()
            val integrity = parcel.readInt() != 0
            val items: ArrayList<EquipmentItem>?
            if (parcel.readInt() == 0) {
                // A zero flag restores null, while an empty list is written as flag 1 then size 0,
                // so null and empty stay distinct.
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (index in 0 until size) {
                    items.add(EquipmentItem.CREATOR.createFromParcel(parcel))
                }
            }
            return EquipmentGroup(name, icon, integrity, items)
        }

        override fun newArray(size: Int): Array<EquipmentGroup?> {
            return arrayOfNulls(size)
        }
    }
}
