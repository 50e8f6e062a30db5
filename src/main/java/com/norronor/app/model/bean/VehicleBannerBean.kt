/*
 * Describes one vehicle entry with an id and a device code, plus an optional name, picture and
 * data group code. It can be passed through a Parcel.
 */
package com.norronor.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VehicleBannerBean(
    val id: String,
    val name: String?,
    val picture: String?,
    val deviceCode: String,
    val dataGroupCode: String?,
) : Parcelable {
    /**
     * Builds the bean when there is no data group code. It passes null for dataGroupCode, and that
     * null is written to the Parcel and read back as null.
     */
    constructor(
        id: String,
        name: String?,
        picture: String?,
        deviceCode: String
    ) : this(
        id,
        name,
        picture,
        deviceCode,
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(deviceCode)
        parcel.writeString(dataGroupCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleBannerBean> {
        /**
         * Reads fields in writeToParcel order. id and deviceCode must be present or !! throws; the
         * other three may be null.
         */
        override fun createFromParcel(parcel: Parcel): VehicleBannerBean {
            return VehicleBannerBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VehicleBannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
