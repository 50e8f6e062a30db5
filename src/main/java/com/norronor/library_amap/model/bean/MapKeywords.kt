/*
 * Holds one searched place (title, optional province, city and snippet, coordinates and an update
 * time) so it can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the parcel is read back purely
 * by position.
 */
package com.norronor.library_amap.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MapKeywords(
    val title: String,
    val provinceName: String?,
    val cityName: String?,
    val snippet: String?,
    var latitude: Double,
    var longitude: Double,
    var updateTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(provinceName)
        dest.writeString(cityName)
        dest.writeString(snippet)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeLong(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<MapKeywords> {
        override fun createFromParcel(parcel: Parcel): MapKeywords {
            // The title is read with !!, so a parcel whose first string is null throws here rather
            // than building a keyword without a title.
            return MapKeywords(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MapKeywords?> {
            return arrayOfNulls(size)
        }
    }

}
