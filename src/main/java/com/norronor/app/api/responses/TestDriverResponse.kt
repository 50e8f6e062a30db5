/*
 * Moves thirteen string fields between Parcels. writeToParcel writes them in the order they are
 * declared, and CREATOR passes them back into the constructor by position in that same order. No
 * field names are stored, so the two lists must match one for one.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TestDriverResponse(
    val appointmentTime:String,
    val customerId:String,
    val id:String,
    val merchantAddress:String,
    val merchantId:String,
    val merchantName:String,
    val operationTime:String,
    val operator:String,
    val operatorId:String,
    val state:String,
    val submitTime:String,
    val vehicleId:String,
    val vehicleModel:String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestDriverResponse> {
            // Every read uses `!!`, so a null string anywhere in the parcel throws
            // NullPointerException. Reordering these reads, or adding a field on only one side,
            // shifts each later value into the wrong property without raising any error.
            override fun createFromParcel(source: Parcel) = TestDriverResponse(
                source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
                ,source.readString()!!
            )
            // newArray is used by Parcel when it reads arrays of this type. Its slots start out
            // null.
            override fun newArray(size: Int) = arrayOfNulls<TestDriverResponse>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract that createFromParcel reads back. For example, the first string
     * read becomes appointmentTime and the thirteenth becomes vehicleModel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appointmentTime)
        out.writeString(customerId)
        out.writeString(id)
        out.writeString(merchantAddress)
        out.writeString(merchantId)
        out.writeString(merchantName)
        out.writeString(operationTime)
        out.writeString(operator)
        out.writeString(operatorId)
        out.writeString(state)
        out.writeString(submitTime)
        out.writeString(vehicleId)
        out.writeString(vehicleModel)
    }

}
