/*
 * Carries one recorded driving sample (speeds, accelerations, a time and a location string) and
 * flattens it to and from an Android Parcel so it can be passed between components. The Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HarshPoint constructor(
    val centripetalAcc: Double,
    val locateTime: Long,
    val location: String,
    val speed: Double,
    val acceleration: Double,
    val initialSpeed: Double,
    val endSpeed: Double,
    val speedLimit: Double
): Parcelable {
    /**
     * Reads the eight values in write order. The location read uses !!, so a parcel that holds a
     * null string in that slot throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(centripetalAcc)
        parcel.writeLong(locateTime)
        parcel.writeString(location)
        parcel.writeDouble(speed)
        parcel.writeDouble(acceleration)
        parcel.writeDouble(initialSpeed)
        parcel.writeDouble(endSpeed)
        parcel.writeDouble(speedLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HarshPoint> {
        override fun createFromParcel(parcel: Parcel): HarshPoint {
            return HarshPoint(parcel)
        }

        override fun newArray(size: Int): Array<HarshPoint?> {
            return arrayOfNulls(size)
        }
    }
}
