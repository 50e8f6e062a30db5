/*
 * Carries an attribute's code and display text and moves them through an Android Parcel.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttributeValue(val valueCode: String, val value: String) : Parcelable{

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)=out.run{
        writeString(valueCode); writeString(value)
    }

    companion object {
        @JvmField val CREATOR = object :Parcelable.Creator<GoodsAttributeValue>{
            // Reads the two strings in the order writeToParcel wrote them: code first, then value.
            override fun createFromParcel(parcel: Parcel) = parcel.run{
                GoodsAttributeValue(readString(),readString())
            }
            override fun newArray(size: Int): Array<GoodsAttributeValue?> = arrayOfNulls(size)
        }
    }
}
