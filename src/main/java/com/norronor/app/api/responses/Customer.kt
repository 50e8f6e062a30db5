/*
 * Carries a customer's name, phone and address across Android parcels: writeToParcel writes the
 * three strings and CREATOR rebuilds the object by reading them in that same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val fullName: String,
    val phone: String,
    val address: String
):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(fullName)
        writeString(phone)
        writeString(address)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            // Each !! throws if the parcel holds a null string at that position.
            override fun createFromParcel(src: Parcel): Customer = Customer(
                    src.readString()!!,src.readString()!!,src.readString()!!
            )
            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
