/*
 * Carries a trace result made of one Long id and a name across a Parcel, written and read back in
 * the same order, trid then trname.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class AddTrackTraceResponse( val trid:Long,val trname:String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(trid)
        out.writeString(trname)
    }

    companion object CREATOR : Parcelable.Creator<AddTrackTraceResponse> {
        override fun createFromParcel(parcel: Parcel): AddTrackTraceResponse {
            return AddTrackTraceResponse(
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddTrackTraceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
