/*
 * Carries one device's tire pressure, temperature, leak and sensor battery readings as strings,
 * with every field but deviceCode nullable, so it can travel between Android components as a
 * Parcelable. writeToParcel writes the 13 fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 【轮胎监测信息】
 */
data class TireMonitorInfo(

    val deviceCode: String,

    val frontTirePressureValue: String? ,//前轮胎压值

    val rearTirePressureValue: String? ,//后轮胎压值

    val frontTireTemperature: String? ,//前轮温度

    val rearTireTemperature: String? ,//后轮温度

    val frontTireLeakageState: String? ,//前轮漏气状态

    val frontTireLeakageStateShow: String? ,//前轮漏气状态显示

    val rearTireLeakageState: String? ,//后轮漏气状态

    val rearTireLeakageStateShow: String? ,//后轮漏气状态显示

    val frontTireSensorBatteryState: String? ,//前轮传感器电量状态

    val frontTireSensorBatteryStateShow: String? ,//前轮传感器电量状态显示

    val rearTireSensorBatteryState: String? ,//后轮传感器电量状态

    val rearTireSensorBatteryStateShow: String? //后轮传感器电量状态显示
):Parcelable{

    /**
     * Each field is written as a string with no tags, so the reader matches values to fields by
     * position alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // deviceCode goes first and is the only value the reader requires to be non-null.
        parcel.writeString(deviceCode)
        parcel.writeString(frontTirePressureValue)
        parcel.writeString(rearTirePressureValue)
        parcel.writeString(frontTireTemperature)
        parcel.writeString(rearTireTemperature)
        parcel.writeString(frontTireLeakageState)
        parcel.writeString(frontTireLeakageStateShow)
        parcel.writeString(rearTireLeakageState)
        parcel.writeString(rearTireLeakageStateShow)
        parcel.writeString(frontTireSensorBatteryState)
        parcel.writeString(frontTireSensorBatteryStateShow)
        parcel.writeString(rearTireSensorBatteryState)
        parcel.writeString(rearTireSensorBatteryStateShow)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field by that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TireMonitorInfo> {
        override fun createFromParcel(parcel: Parcel): TireMonitorInfo {
            // The first readString result is forced non-null with !!, so a parcel whose first
            // string is null throws NullPointerException here.
            return TireMonitorInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, which the framework fills in
         * later.
         */
        override fun newArray(size: Int): Array<TireMonitorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
