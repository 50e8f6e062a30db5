/*
 * Parcels one equipment reading made of a required name and four optional strings, written and
 * read back in declaration order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class EquipmentItem(
    val name: String,
    val value: String?,
    val valueShow: String?,
    val unit: String?,
    val state: String?
) : Parcelable {
    /**
     * This order defines the slots EquipmentGroup relies on when it nests items in its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        out.writeString(valueShow)
        out.writeString(unit)
        out.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentItem> {
        override fun createFromParcel(parcel: Parcel): EquipmentItem {
            // The first read must yield a string because name is non-null, so a null in that slot
            // makes the !! throw NullPointerException.
            return EquipmentItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EquipmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
