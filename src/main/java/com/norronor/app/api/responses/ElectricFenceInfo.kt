/*
 * Carries one fence record as eight string fields through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR reads them back in that same order, so the two
 * lists must stay aligned. Only id is non-null; every other field may be null.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ElectricFenceInfo(
    val customerId: String?,
    val equipmentCode: String?,
    val fenceRadius: String?,
    val id: String,
    val latitude: String?,
    val longitude: String?,
    val status: String?,
    val vehicleId: String?
) : Parcelable {
    /**
     * Each writeString fills one slot, so adding or reordering a field means changing
     * createFromParcel to match.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(equipmentCode)
        out.writeString(fenceRadius)
        out.writeString(id)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(status)
        out.writeString(vehicleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ElectricFenceInfo> {
        override fun createFromParcel(parcel: Parcel): ElectricFenceInfo {
            return ElectricFenceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ElectricFenceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
