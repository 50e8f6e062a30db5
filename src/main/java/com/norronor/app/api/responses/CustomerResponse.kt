/*
 * Carries a customer record, including coordinates, followState, distance and the velchiles list,
 * across Android parcels. writeToParcel writes every field in a fixed sequence and CREATOR reads
 * them back in exactly that sequence, so adding or reordering a field means changing both sides
 * together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class CustomerResponse(
    val id: String,
    val avatar: String,
    val customerId: String?,
    var followState: Int,
    val latitude: Double,
    val longitude: Double,
    val nickName: String,
    val introduce: String?,
    val realAuth: Boolean,
    val sex: String,
    var distance:Double,
    var velchiles: List<String>?
    ):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(avatar)
        writeString(customerId)
        writeInt(followState)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(nickName)
        writeString(introduce)
        // realAuth travels as an int, 1 or 0, and is read back as true for any nonzero value.
        writeInt(if(realAuth) 1 else 0)
        writeString(sex)
        writeDouble(distance)
        writeStringList(velchiles)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerResponse> = object : Parcelable.Creator<CustomerResponse> {
            // customerId, introduce and velchiles are read without !! so they may come back null;
            // the other strings throw if null.
            override fun createFromParcel(src: Parcel): CustomerResponse = CustomerResponse(
                    src.readString()!!,src.readString()!!,src.readString(),src.readInt(),
                    src.readDouble(),src.readDouble(),src.readString()!!,
                    src.readString(),src.readInt() != 0,src.readString()!!,src.readDouble(),
                    src.createStringArrayList()
            )
            override fun newArray(size: Int): Array<CustomerResponse?> = arrayOfNulls(size)
        }
    }
}
