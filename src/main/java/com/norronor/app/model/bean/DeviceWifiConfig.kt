/*
 * Carries an id, an optional device code, a network name, a password and a bssid, and can be
 * passed through a Parcel.
 */
package com.norronor.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceWifiConfig(
    val id: String,
    val deviceCode: String?,
    val ssid: String,
    val pass: String,
    val bssid: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deviceCode)
        parcel.writeString(ssid)
        parcel.writeString(pass)
        parcel.writeString(bssid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceWifiConfig> {
        /**
         * Reads the five strings in the order writeToParcel writes them. Only the second,
         * deviceCode, may be null; any other null read throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): DeviceWifiConfig {
            return DeviceWifiConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceWifiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
