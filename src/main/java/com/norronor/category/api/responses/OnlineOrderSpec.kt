/*
 * Wraps one nullable spec picture string. writeToParcel writes it, possibly null, and
 * createFromParcel reads it back without a null check, so a null value survives the round trip.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class OnlineOrderSpec(val specPic : String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnlineOrderSpec> {
        override fun createFromParcel(parcel: Parcel): OnlineOrderSpec = OnlineOrderSpec(parcel.readString())

        override fun newArray(size: Int): Array<OnlineOrderSpec?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(specPic)
    }
}
