/*
 * Carries one share option (a code, a display name and an icon int) as a Parcelable so it can be
 * passed between Android components. writeToParcel and CREATOR must keep the same field order.
 */
package com.norronor.app.base.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ShareTypeBean(val code: String, val name: String, val icon: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTypeBean> =
            object : Parcelable.Creator<ShareTypeBean> {
                override fun createFromParcel(parcel: Parcel): ShareTypeBean {
                    // Reads follow the write order of code, name, then icon. The !! holds because
                    // both strings are non-null properties when written.
                    return ShareTypeBean(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<ShareTypeBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeInt(icon)
    }
}
