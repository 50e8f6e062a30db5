/*
 * Holds a created terminal's service ID, terminal ID and name, and makes them Parcelable.
 * writeToParcel and CREATOR must use the same field order, or values land in the wrong fields.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @param sid 服务ID
 * @param tid 终端ID（终端唯一标识）
 * @param name 终端名称
 *
 */
data class AddTrackTerminalResponse(
    val sid: Long,
    val tid: Long,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sid)
        out.writeLong(tid)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AddTrackTerminalResponse> {
        override fun createFromParcel(parcel: Parcel): AddTrackTerminalResponse {
            // Reads sid, then tid, then name, in write order; the !! throws if the parcel held a
            // null name.
            return AddTrackTerminalResponse(parcel.readLong(), parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddTrackTerminalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
