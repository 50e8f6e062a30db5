/*
 * A user reference holding a required id and an optional nickname that can be passed as a Parcel.
 * It is written as id then nickname and read back in that order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TravelAtUser(
    val id: String,
    val nickName: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(nickName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelAtUser> {
            override fun createFromParcel(parcel: Parcel): TravelAtUser {
                return TravelAtUser(
                    id = parcel.readString()!!,
                    nickName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TravelAtUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
