/*
 * Carries an id, an optional device code, a network name and a password, and can be passed through
 * a Parcel.
 */
package com.norronor.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceBleConfig(
    val id: String,
    val deviceCode: String?,
    val ssid: String,
    val pass: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deviceCode)
        parcel.writeString(ssid)
        parcel.writeString(pass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceBleConfig> {
        /**
         * Reads the four strings in the order writeToParcel writes them. Only deviceCode may come
         * back null; any other null read throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): DeviceBleConfig {
            return DeviceBleConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceBleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
