/*
 * Holds the identifiers and keys for one external platform plus two optional extension values, and
 * round-trips them through a Parcel as seven strings in declaration order.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ThirdPlatformResponse constructor(
    val extendParam1: String?,
    val extendParam2: String?,
    val gdDeviceId: String,
    val gdLicense: String,
    val platform: String,
    val platformAppId: String,
    val platformAppKey: String
):Parcelable{
    /**
     * Only the first two strings may be null. The other five are read with !!, so a null in any of
     * them throws a NullPointerException while unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * All seven slots are strings, so reordering these writes without changing the constructor
     * would silently swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extendParam1)
        parcel.writeString(extendParam2)
        parcel.writeString(gdDeviceId)
        parcel.writeString(gdLicense)
        parcel.writeString(platform)
        parcel.writeString(platformAppId)
        parcel.writeString(platformAppKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdPlatformResponse> {
        override fun createFromParcel(parcel: Parcel): ThirdPlatformResponse {
            return ThirdPlatformResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThirdPlatformResponse?> {
            return arrayOfNulls(size)
        }
    }
}
