/*
 * Holds the driving statistics for one item, which are average and maximum speed, distance,
 * duration, three kinds of harsh events each with a count, and an optional speed limit, and makes
 * them Parcelable. Each nullable nested object is written as an int flag followed by that object's
 * own writeToParcel output inline, with no class name. The Parcel constructor therefore calls
 * HarshPoints.CREATOR or SpeedLimit.CREATOR directly after checking the flag. Read and write order
 * must match exactly.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DrivingBehaviorResponseItem(
    val aveSpeed: Double,
    val distance: Long,
    val duration: Long,
    val harshAcceleration: HarshPoints?,
    val harshAccelerationCount: Int,
    val harshDeceleration: HarshPoints?,
    val harshDecelerationCount: Int,
    val harshSteering: HarshPoints?,
    val harshSteeringCount: Int,
    val maxSpeed: Double,
    val speedLimit: SpeedLimit?
) : Parcelable {
    /**
     * Layout: double, long, long, then three groups of flag, optional HarshPoints and count, then
     * double, flag and optional SpeedLimit.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt()==0) null else HarshPoints.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt()==0) null else HarshPoints.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt()==0) null else HarshPoints.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readDouble(),
        if(parcel.readInt()!=0) SpeedLimit.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(aveSpeed)
        parcel.writeLong(distance)
        parcel.writeLong(duration)
        // Example: a null harshAcceleration writes 0 and then harshAccelerationCount, so the
        // reader sees 0, skips createFromParcel and reads the count next. Each count is stored
        // separately from its HarshPoints object.
        if(harshAcceleration==null){ parcel.writeInt(0) } else{parcel.writeInt(1);harshAcceleration?.writeToParcel(parcel, flags)}
        parcel.writeInt(harshAccelerationCount)
        if(harshDeceleration==null){parcel.writeInt(0)} else{parcel.writeInt(1);harshDeceleration.writeToParcel(parcel, flags)}
        parcel.writeInt(harshDecelerationCount)
        if(harshSteering==null){ parcel.writeInt(0) } else{parcel.writeInt(1);harshSteering.writeToParcel(parcel, flags)}
        parcel.writeInt(harshSteeringCount)
        parcel.writeDouble(maxSpeed)
        // The reader tests the speedLimit flag with != 0 rather than == 0, which gives the same
        // result: a 0 flag yields null.
        if(speedLimit==null){parcel.writeInt(0)} else{parcel.writeInt(1);speedLimit.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrivingBehaviorResponseItem> {
        override fun createFromParcel(parcel: Parcel): DrivingBehaviorResponseItem {
            return DrivingBehaviorResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<DrivingBehaviorResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
