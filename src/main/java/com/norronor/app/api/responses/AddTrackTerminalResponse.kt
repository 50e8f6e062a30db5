/*
 * Carries a terminal result made of two Long ids and a name, and lets Android pass it between
 * components through a Parcel; writeToParcel and CREATOR must keep the same field order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class AddTrackTerminalResponse(val sid:Long
                                    ,val tid:Long
                                    ,val name:String):Parcelable {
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
            // Reads sid, tid and name in the order they were written; the !! throws if the name in
            // the parcel is null.
            return AddTrackTerminalResponse(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddTrackTerminalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
