/*
 * Holds a device's name, password, MAC, device id and model, all nullable, as a Parcelable.
 * writeToParcel and createFromParcel exchange these five strings in one fixed order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备解析配置
 */
data class DeviceAnalysisConfig(
        val name: String?,
        val password: String?,
        val mac: String?,
        val deviceid: String?,
        val model: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so absent values round-trip as null. The order must match
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(password)
        out.writeString(mac)
        out.writeString(deviceid)
        out.writeString(model)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceAnalysisConfig> {

            // Each readString call takes the next value in write order.
            override fun createFromParcel(parcel: Parcel): DeviceAnalysisConfig {
                return DeviceAnalysisConfig(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(), parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeviceAnalysisConfig?> {
                return arrayOfNulls(size)
            }
        }

    }


}
