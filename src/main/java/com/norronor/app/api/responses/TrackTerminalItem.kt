/*
 * A terminal entry with an optional name and a numeric id, flattened to a Parcel as name then id
 * and read back in that order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackTerminalItem (
    val name: String?,
    val tid: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(name)
        // `tid` follows `name`, and `createFromParcel` reads them in the same order.
        dest.writeLong(tid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackTerminalItem> {
            override fun createFromParcel(parcel: Parcel): TrackTerminalItem {
                return TrackTerminalItem(
                    name = parcel.readString(),
                    tid = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<TrackTerminalItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
