/*
 * Holds a user's account security details, including the names, the phone, the WeChat account and
 * the flags bindWechat, driverLicense and realAuth. It copies them to and from an Android Parcel
 * in one fixed field order that writeToParcel and CREATOR share.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SecurityInfo(
    val userName: String?,
    val nickName: String?,
    val bindWechat: Boolean,
    val driverLicense: Boolean,
    val phone: String?,
    val realAuth: Boolean,
    val wechatAccount: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.userName)
        parcel.writeString(this.nickName)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero int as true.
        parcel.writeInt(if (this.bindWechat) 1 else 0)
        parcel.writeInt(if (this.driverLicense) 1 else 0)
        parcel.writeString(this.phone)
        parcel.writeInt(if (this.realAuth) 1 else 0)
        parcel.writeString(this.wechatAccount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityInfo> = object : Parcelable.Creator<SecurityInfo> {
            // Every string here is nullable, so the reads need no !! and a null written comes back
            // as null.
            override fun createFromParcel(source: Parcel) = SecurityInfo(
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0,
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SecurityInfo>(size)
        }
    }
}
