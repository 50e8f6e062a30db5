/*
 * Carries a delivery address between screens as a Parcelable, written and read field by field in
 * one fixed order.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery address. isDefault is 1 for the default address, 0 otherwise.
 */
data class AddressInfo(
    val id: String,
    val receiver: String?,
    val phone: String?,
    val province: String?,
    val city: String?,
    val region: String?,
    val address: String?,
    val isDefault: Int
) : Parcelable {

    /**
     * The write order here must match the reads in createFromParcel, so a new field has to be
     * added to both in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(receiver)
        parcel.writeString(phone)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(address)
        parcel.writeInt(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // Reads the fields in write order; id is asserted non-null, so a parcel holding a null
            // id throws here.
            return AddressInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Array for the Parcelable framework; every slot starts out null.
         */
        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
