/*
 * Carries six required strings as a Parcelable. writeToParcel writes them, and the private
 * constructor rebuilds them in the same order.
 */
package com.norronor.app.api.responses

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
    /**
     * Every field is non-null, so each read asserts with !!. A null string in the parcel makes
     * construction throw a NullPointerException instead of producing a partial object.
     */
    private constructor(input: Parcel) : this(
        sign = input.readString()!!,
        prepayId = input.readString()!!,
        packageValue = input.readString()!!,
        timeStamp = input.readString()!!,
        nonceStr = input.readString()!!,
        body = input.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sign)
        out.writeString(prepayId)
        out.writeString(packageValue)
        out.writeString(timeStamp)
        out.writeString(nonceStr)
        out.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrePay?> = object : Parcelable.Creator<PrePay?> {
            override fun createFromParcel(inputP: Parcel): PrePay {
                return PrePay(inputP)
            }

            // newArray only allocates, and its slots start as null, which is why the element type
            // is nullable.
            override fun newArray(size: Int): Array<PrePay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
