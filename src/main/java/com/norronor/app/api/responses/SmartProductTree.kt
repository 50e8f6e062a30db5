/*
 * Describes one product entry with a required code, an optional icon and name, and a mutable added
 * flag. It moves the entry through an Android Parcel with the flag first, then the three strings
 * in the order that both sides share.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SmartProductTree(
    var added: Boolean,
    val code: String,
    val icon: String?,
    val name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.added) 1 else 0)
        parcel.writeString(this.code)
        parcel.writeString(this.icon)
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartProductTree> = object : Parcelable.Creator<SmartProductTree> {
            // code is read with !!, so a null at that position throws NullPointerException.
            override fun createFromParcel(source: Parcel) = SmartProductTree(
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SmartProductTree>(size)
        }
    }
}
