/*
 * Holds the personal center summary and moves it through a Parcel, with writeToParcel and
 * CREATOR.createFromParcel walking the same field order. The integral count travels as a
 * Serializable because Number has no typed Parcel writer. The optional vip is written as a 0 or 1
 * presence flag, followed by VipInfo's own fields only when the flag is 1.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PersonalCenterInfo(
      val nickName:String?,
        val phone: String,
      val avatar: String?,
        val sex: String?,
        val followingCnt: Int,
        val touringCnt: Int,
        val collectCnt: Int,
        val integral: Number,
        val dailySign: Boolean,
        val realAuth: Boolean,
        val travelsCnt: Int,
        val vip: VipInfo?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PersonalCenterInfo> {
        /**
         * Reads mirror writeToParcel step for step. phone is non-null, so if its string comes back
         * null, the !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PersonalCenterInfo {
            return PersonalCenterInfo(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Number,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    // a leading 0 marks an absent vip
                    if (parcel.readInt() == 0) null else VipInfo.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of size nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<PersonalCenterInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(nickName)
            writeString(phone)
            writeString(avatar)
            writeString(sex)
            writeInt(followingCnt)
            writeInt(touringCnt)
            writeInt(collectCnt)
            // The concrete subclass, such as Int or Double, is serialized, and the reader casts it
            // back to Number.
            writeSerializable(integral)
            writeInt(if (dailySign) 1 else 0)
            writeInt(if (realAuth) 1 else 0)
            writeInt(travelsCnt)
            // Writing only the flag for a missing vip keeps the reader's "0 means null" check
            // aligned; a vip write without the flag would shift every later read.
            if (vip == null){
                writeInt(0)
            }else{
                writeInt(1)
                // vip is a val, so it is smart-cast to non-null here, and its fields follow the
                // flag in the same parcel.
                vip.writeToParcel(this,flags)
            }
        }
    }


}
