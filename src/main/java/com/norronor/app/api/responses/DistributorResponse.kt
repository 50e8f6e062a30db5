/*
 * Carries one distributor record, with id, address, cover, optional distance, name, contact
 * number, coordinates and a mutable type, and makes it Parcelable so Android can pass it between
 * components. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them, because a parcel holds no field names. The only nullable Double, distance, is preceded by
 * an int flag. Strings need no flag because writeString and readString carry null themselves.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DistributorResponse(
    val id: String,
    val address: String?,
    val cover: String?,
    val distance: Double?,
    val distributorName: String?,
    val contactNumber: String?,
    val latitude: Double,
    val longitude: Double,
    var type:String?
) : Parcelable {
    /**
     * Reads in write order. The readString()!! on id throws if that slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address)
        parcel.writeString(cover)
        // Flag example: a null distance writes only 0, so the reader skips readDouble and reads
        // address-name next. A value of 2.5 writes 1 and then 2.5.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(distributorName)
        parcel.writeString(contactNumber)
        // Latitude and longitude are non-null Doubles, so they are written bare, with no flag.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<DistributorResponse> {
        override fun createFromParcel(parcel: Parcel): DistributorResponse {
            return DistributorResponse(parcel)
        }

        override fun newArray(size: Int): Array<DistributorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
