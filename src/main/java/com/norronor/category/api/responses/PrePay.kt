/*
 * Holds six prepay signing strings and passes them through a Parcel; createFromParcel reads them
 * back in the order writeToParcel writes them.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PrePay(
        val sign: String,
        val prepayId: String,
        val packageValue: String,
        val timeStamp: String,
        val nonceStr: String,
        val body: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written without names, so this order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sign)
        out.writeString(prepayId)
        out.writeString(packageValue)
        out.writeString(timeStamp)
        out.writeString(nonceStr)
        out.writeString(body)
    }
    companion object CREATOR : Parcelable.Creator<PrePay> {
        /**
         * Every field is read with !!, so a null string anywhere in the parcel makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): PrePay {
            return PrePay(
                    sign = parcel.readString()!!,
                    prepayId = parcel.readString()!!,
                    packageValue = parcel.readString()!!,
                    timeStamp = parcel.readString()!!,
                    nonceStr = parcel.readString()!!,
                    body = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PrePay>(size)
    }
}
