/*
 * Describes one points-exchange record and parcels its ten fields in a fixed order that CREATOR
 * reads back. The secondary constructor builds a row holding only a pay time, and isTitle picks
 * such rows out by their empty streamId, so one list can carry both heading rows and real records.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class IntegralExchangeResponse(
    val streamId: String,
    val goodsCode: String,
    val goodsName: String,
    val number: Int,
    val payPrice:Number,
    val spec: String,
    val specCode: String,
    val specPic: String,
    val payTime: String,
    val state: String?
):Parcelable{

    fun isTitle() = TextUtils.isEmpty(streamId)

    /**
     * Fills every other field with empty text or zero so only payTime carries data. Leaving
     * streamId empty is what makes isTitle return true.
     */
    constructor(payTime: String)
            :this("","","",0,0,"","","",payTime,"")

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(streamId);out.writeString(goodsCode);out.writeString(goodsName)
        // payPrice is written as a Serializable so its Number subtype survives the round trip.
        out.writeInt(number);out.writeSerializable(payPrice);out.writeString(spec);out.writeString(specCode)
        out.writeString(specPic);out.writeString(payTime);out.writeString(state)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IntegralExchangeResponse> {
            override fun createFromParcel(parcel: Parcel): IntegralExchangeResponse {
                return parcel.run{
                    IntegralExchangeResponse(
                            readString(),readString(),readString(),readInt(),readSerializable() as Number,
                            readString(),readString(),
                            readString(),readString(),readString()
                    )
                }
            }
            override fun newArray(size: Int): Array<IntegralExchangeResponse?> = arrayOfNulls(size)
        }

    }
}
