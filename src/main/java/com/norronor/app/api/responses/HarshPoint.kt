/*
 * Carries seven numbers and a non-null location string through an Android Parcel as one flat
 * record. The fields are written and read by position with no tags, so writeToParcel and
 * createFromParcel must list them in the same order. Reordering, adding or removing a field in
 * only one of them shifts every later read.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HarshPoint(
    val centripetalAcc: Double,
    val locateTime: Long,
    val location: String,
    val speed: Double,
    val acceleration: Double,
    val initialSpeed: Double,
    val endSpeed: Double,
    val speedLimit: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HarshPoint> {

        override fun createFromParcel(parcel: Parcel): HarshPoint {
            return HarshPoint(
                parcel.readDouble()
                , parcel.readLong()
                , parcel.readString()!!
                , parcel.readDouble()
                , parcel.readDouble()
                , parcel.readDouble()
                , parcel.readDouble()
                , parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<HarshPoint?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The order is centripetalAcc, locateTime, location, then the five speed and acceleration
     * doubles, matching the constructor argument order read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(centripetalAcc)
        out.writeLong(locateTime)
        out.writeString(location)
        out.writeDouble(speed)
        out.writeDouble(acceleration)
        out.writeDouble(initialSpeed)
        out.writeDouble(endSpeed)
        out.writeDouble(speedLimit)
    }
}
