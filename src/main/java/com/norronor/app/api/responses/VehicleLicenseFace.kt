/*
 * Carries the face-side fields of a vehicle license and makes them Parcelable by hand.
 * writeToParcel writes the twelve strings in constructor order, and CREATOR reads them back in
 * that same order, so both lists must change together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleLicenseFace(
    val id: String?,
    val address: String,
    val engineNumber: String,
    val issueDate: String,
    val model: String,
    val licensePlateNumber: String,
    val registrationDate: String,
    val useNature: String,
    val vehicleType: String,
    val vinCode: String,
    val issueAuthority: String,
    val owner: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel layout. Adding or moving a write without the matching read in
     * createFromParcel shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(address)
        out.writeString(engineNumber)
        out.writeString(issueDate)
        out.writeString(model)
        out.writeString(licensePlateNumber)
        out.writeString(registrationDate)
        out.writeString(useNature)
        out.writeString(vehicleType)
        out.writeString(vinCode)
        out.writeString(issueAuthority)
        out.writeString(owner)
    }

    companion object CREATOR : Parcelable.Creator<VehicleLicenseFace> {
        override fun createFromParcel(parcel: Parcel): VehicleLicenseFace {
            // The first read is id and may be null. Every other read is asserted non-null with !!,
            // so a null in any of those positions throws.
            return VehicleLicenseFace(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VehicleLicenseFace?> {
            return arrayOfNulls(size)
        }
    }
}
