/*
 * Parcelable result holding a trace ID and name. writeToParcel writes them and CREATOR reads them
 * back in that same order.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class AddTrackTraceResponse(
    val trid: Long,
    val trname: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(trid)
        out.writeString(trname)
    }

    companion object CREATOR : Parcelable.Creator<AddTrackTraceResponse> {
        override fun createFromParcel(parcel: Parcel): AddTrackTraceResponse {
            // The !! throws a NullPointerException if trname was read as null.
            return AddTrackTraceResponse(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddTrackTraceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
