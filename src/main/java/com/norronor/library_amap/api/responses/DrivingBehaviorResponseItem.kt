/*
 * Driving-behaviour summary holding speeds, distance, duration, a count for each harsh-event kind
 * with optional HarshPoints detail, and optional SpeedLimit data. It is Parcelable: writeToParcel
 * writes the fields in declaration order and CREATOR reads them back in that same order. Each
 * nullable nested object is preceded by an int flag, 0 for null and 1 for present. Adding or
 * reordering a field means changing both methods together, or later reads shift and misread data.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class DrivingBehaviorResponseItem(
    val aveSpeed: Double, //行驶中的平均速度，单位：千米/小时
    val distance: Long, //里程，单位：米
    val duration: Long, //行驶时长，单位：秒
    val harshAcceleration: HarshPoints?, //急加速
    val harshAccelerationCount: Int,  // 急加速次数
    val harshDeceleration: HarshPoints?,//急减速
    val harshDecelerationCount: Int, //急减速次数
    val harshSteering: HarshPoints?,//急转弯
    val harshSteeringCount: Int, //急转弯次数
    val maxSpeed: Double, //最大速度
    val speedLimit: SpeedLimit?, //超速里程和超速时长
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(aveSpeed)
        out.writeLong(distance)
        out.writeLong(duration)
        // This is a presence flag: 0 means null and nothing follows, while 1 means the nested
        // object's own fields follow inline. For example, a null harshAcceleration writes just 0,
        // so the next value is harshAccelerationCount.
        if (harshAcceleration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            harshAcceleration.writeToParcel(out, flags)
        }
        out.writeInt(harshAccelerationCount)
        if (harshDeceleration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            harshDeceleration.writeToParcel(out, flags)
        }
        out.writeInt(harshDecelerationCount)
        if (harshSteering == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            harshSteering.writeToParcel(out, flags)
        }
        out.writeInt(harshSteeringCount)
        out.writeDouble(maxSpeed)
        // This is the last field and uses the same 0/1 flag scheme, so when speedLimit is null the
        // data ends after the flag.
        if (speedLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            speedLimit.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DrivingBehaviorResponseItem> {
        override fun createFromParcel(parcel: Parcel): DrivingBehaviorResponseItem {
            // Kotlin evaluates named arguments in the order they are written, which matches the
            // write order. Each readInt() flag decides whether to call the nested CREATOR or leave
            // the field null.
            return DrivingBehaviorResponseItem(
                aveSpeed = parcel.readDouble(),
                distance = parcel.readLong(),
                duration = parcel.readLong(),
                harshAcceleration = if (parcel.readInt() == 0) null else HarshPoints.CREATOR.createFromParcel(
                    parcel
                ),
                harshAccelerationCount = parcel.readInt(),
                harshDeceleration = if (parcel.readInt() == 0) null else HarshPoints.CREATOR.createFromParcel(
                    parcel
                ),
                harshDecelerationCount = parcel.readInt(),
                harshSteering = if (parcel.readInt() == 0) null else HarshPoints.CREATOR.createFromParcel(
                    parcel
                ),
                harshSteeringCount = parcel.readInt(),
                maxSpeed = parcel.readDouble(),
                speedLimit = if (parcel.readInt() == 0) null else SpeedLimit.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DrivingBehaviorResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
