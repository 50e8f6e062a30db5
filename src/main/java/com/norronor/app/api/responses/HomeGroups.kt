/*
 * Moves seven nullable strings through a Parcel in declaration order, from id to modifyTimeShow.
 * The reader takes them back by position, so the write and read lists must stay aligned.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HomeGroups(
    val id: String?,
    val name: String?,
    val cover: String?,
    val location: String?,
    val overview: String?,
    val modifyTime: String?,
    val modifyTimeShow: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeGroups> {
        override fun createFromParcel(parcel: Parcel): HomeGroups {
            // readString returns null where writeString wrote null, so absent fields survive the
            // round trip.
            return HomeGroups(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeGroups?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(cover)
        out.writeString(location)
        out.writeString(overview)
        out.writeString(modifyTime)
        out.writeString(modifyTimeShow)
    }
}
