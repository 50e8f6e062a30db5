/*
 * A track point request that can be passed as a Parcel. It carries an optional place name, an
 * optional time and a required location string, written and read back in that same fixed order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackPointRequest (
    val locationName: String?,
    val locationTime: Long?,
    val location: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(locationName)
        // The nullable Long is written as a presence flag followed by the value only when present.
        // For example, null becomes [0] and 42 becomes [1, 42], and the reader checks the flag
        // before reading.
        if (locationTime === null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(locationTime)
        }
        dest.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackPointRequest> {
            override fun createFromParcel(parcel: Parcel): TrackPointRequest {
                return TrackPointRequest(
                    locationName = parcel.readString(),
                    locationTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    location = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrackPointRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
