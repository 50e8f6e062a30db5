/*
 * Holds a timestamp with an optional location and location name, and copies them to and from a
 * Parcel in a fixed order: the long first, then the two strings.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class MarkPoint constructor(val locatetime: Long, val location: String?, val locationName: String?): Parcelable {
    /**
     * Both strings are read without !!, so nulls written by writeToParcel come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(locatetime)
        parcel.writeString(location)
        parcel.writeString(locationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkPoint> {
        override fun createFromParcel(parcel: Parcel): MarkPoint {
            return MarkPoint(parcel)
        }

        override fun newArray(size: Int): Array<MarkPoint?> {
            return arrayOfNulls(size)
        }
    }
}
