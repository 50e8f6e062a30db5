/*
 * Sends two nullable strings and a flag through a Parcel, writing the flag as an int because
 * Parcel is used here without a boolean method.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HomeMoLvDaRenInfo(val name: String?, val desc: String?, val state: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeMoLvDaRenInfo> {
        override fun createFromParcel(parcel: Parcel) = HomeMoLvDaRenInfo(parcel.readString(), parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<HomeMoLvDaRenInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(desc)
        // 1 stands for true. The reader treats any nonzero value as true.
        out.writeInt(if (state) 1 else 0)
    }
}
