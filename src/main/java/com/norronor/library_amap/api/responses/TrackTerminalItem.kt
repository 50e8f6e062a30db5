/*
 * Holds a track's name and terminal id, and writes them into a Parcel and reads them back so the
 * pair can pass between Android components.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackTerminalItem(
    val	name: String?,//轨迹名称
    val tid: Long //终端id
) : Parcelable {

    /**
     * Fields go in as name, then tid, and createFromParcel reads them in that same order, so both
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(tid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackTerminalItem> {
        override fun createFromParcel(parcel: Parcel): TrackTerminalItem {
            return TrackTerminalItem(
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TrackTerminalItem?> {
            return arrayOfNulls(size)
        }
    }

}
