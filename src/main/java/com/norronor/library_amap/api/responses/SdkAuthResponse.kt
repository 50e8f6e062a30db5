/*
 * Holds an SDK token with its expiry details and writes them into a Parcel as long, string, int,
 * string. The Parcel constructor reads them back in that same sequence.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SdkAuthResponse constructor(
    /**
     * token 时间戳
     */
    val expireTime: Long,
    /**
     * token 有效期
     */
    val expireTimeStr: String,
    /**
     * token 有效期(s)
     */
    val timeoutSeconds: Int,
    val token: String
):Parcelable {
    /**
     * expireTimeStr and token are non-null, so the !! reads throw a NullPointerException if either
     * slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expireTime)
        parcel.writeString(expireTimeStr)
        parcel.writeInt(timeoutSeconds)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SdkAuthResponse> {
        override fun createFromParcel(parcel: Parcel): SdkAuthResponse {
            return SdkAuthResponse(parcel)
        }

        override fun newArray(size: Int): Array<SdkAuthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
