/*
 * Bundles a user's profile, points balance, daily sign-in and real-name flags, and optional VIP
 * details. It parcels them in a fixed order that createFromParcel reads back field for field.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class IntegralAuthInfo(
        val nickName: String?,
        val phone: String,
        val avatar: String?,
        val sex: String?,
        val integral: Number,
        val dailySign: Boolean,
        val realAuth: Boolean,
        val vip:IntegralVipInfo?
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int)=out.run {
        writeString(nickName);writeString(phone);writeString(avatar);writeString(sex)
        // The points value is written as a Serializable so its Number subtype survives. Booleans
        // become 1 or 0, and the reader treats any non-zero value as true.
        writeSerializable(integral);writeInt(if(dailySign) 1 else 0)
        writeInt(if(realAuth) 1 else 0)
        // A leading 0 or 1 marks whether VIP details follow.
        if(vip==null) writeInt(0) else {writeInt(1);vip.writeToParcel(this,flags) }
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<IntegralAuthInfo> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                IntegralAuthInfo(
                        readString(),readString(),readString(),readString(),
                        readSerializable() as Number,
                        readInt() != 0, readInt() != 0,
                        if(readInt() ==0) null else IntegralVipInfo.CREATOR.createFromParcel(this))
            }

            override fun newArray(size: Int): Array<IntegralAuthInfo?> = arrayOfNulls(size)
        }
    }

}
