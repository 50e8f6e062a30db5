/*
 * Holds a record of string codes, an optional icon and name, and two ints as a Parcelable.
 * writeToParcel and the private constructor must walk the fields in the same order, interleaving
 * strings and ints. The nullable icon and name pass through as null.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ProductDevice(
    val dataGroupCode: String,
    val icon: String?,
    val id: String,
    val isShow: Int,
    val name: String?,
    val productCode: String,
    val productTypeCode: String,
    val sort: Int,
    val typeCode: String
) : Parcelable {
    /**
     * Five string fields are required and asserted with !!, so a null in any of them throws a
     * NullPointerException. icon and name may come back null.
     */
    private constructor(input: Parcel) : this(
        dataGroupCode = input.readString()!!,
        icon = input.readString(),
        id = input.readString()!!,
        isShow = input.readInt(),
        name = input.readString(),
        productCode = input.readString()!!,
        productTypeCode = input.readString()!!,
        sort = input.readInt(),
        typeCode = input.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataGroupCode)
        out.writeString(icon)
        out.writeString(id)
        // isShow is written as a raw int, not converted to a boolean, so the reader gets back the
        // exact value.
        out.writeInt(isShow)
        out.writeString(name)
        out.writeString(productCode)
        out.writeString(productTypeCode)
        out.writeInt(sort)
        out.writeString(typeCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDevice?> = object : Parcelable.Creator<ProductDevice?> {
            override fun createFromParcel(inputP: Parcel): ProductDevice {
                return ProductDevice(inputP)
            }

            override fun newArray(size: Int): Array<ProductDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
