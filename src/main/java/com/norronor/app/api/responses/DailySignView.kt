/*
 * Carries integral, the continuous sign-in day count, signDates, signIntegral and the dailySign
 * flag across Android parcels, with CREATOR reading the fields in the order writeToParcel writes
 * them.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DailySignView (val integral: Number,
                          val continuousSignDays:Int,
                          val signDates: List<String>?,
                          val signIntegral:Number,
                          val dailySign:Boolean) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The Number is written as Serializable and read back with a cast, so its concrete type,
        // such as Int or Double, is kept.
        writeSerializable(integral)
        writeInt(continuousSignDays)
        // A null signDates list is written as a marker, and createStringArrayList returns null for
        // it.
        writeStringList(signDates)
        writeSerializable(signIntegral)
        writeInt(if (dailySign) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailySignView> = object : Parcelable.Creator<DailySignView> {
            override fun createFromParcel(src: Parcel): DailySignView = DailySignView(
                    integral = src.readSerializable() as Number,
                    continuousSignDays =src.readInt() ,
                    signDates = src.createStringArrayList(),
                    signIntegral = src.readSerializable() as Number,
                    dailySign = src.readInt() != 0
            )
            override fun newArray(size: Int): Array<DailySignView?> = arrayOfNulls(size)
        }
    }
}
