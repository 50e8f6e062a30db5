/*
 * Holds nine nullable text fields read from the front of a driving licence and makes them
 * Parcelable. Every field is a String, so null is carried by writeString and readString themselves
 * and no presence flags are needed. The Parcel constructor reads the strings back in the same
 * sequence writeToParcel wrote them.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DriverFront(
    val licenseNumber: String?,
    val nationality: String?,
    val address: String?,
    val birthDate: String?,
    val initialIssueDate: String?,
    val approvedType: String?,
    val issueAuthority: String?,
    val validFromDate: String?,
    val validPeriod: String?
) : Parcelable {
    /**
     * Each readString matches the writeString at the same position below. Reordering either side
     * silently swaps values, for example address landing in birthDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A new field must be written at the same position it is read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licenseNumber)
        parcel.writeString(nationality)
        parcel.writeString(address)
        parcel.writeString(birthDate)
        parcel.writeString(initialIssueDate)
        parcel.writeString(approvedType)
        parcel.writeString(issueAuthority)
        parcel.writeString(validFromDate)
        parcel.writeString(validPeriod)

    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverFront> {
        override fun createFromParcel(parcel: Parcel): DriverFront {
            return DriverFront(parcel)
        }

        /**
         * The framework fills the returned null-filled array.
         */
        override fun newArray(size: Int): Array<DriverFront?> {
            return arrayOfNulls(size)
        }
    }
}
