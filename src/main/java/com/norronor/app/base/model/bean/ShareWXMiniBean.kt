/*
 * Carries share data (a type code, an optional bitmap, and optional id, text and area ids) and can
 * travel through a Parcel. Fields are written and read back in one fixed order, so both methods
 * must change together.
 */
package com.norronor.app.base.model.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ShareWXMiniBean(
    var type: Int,
    var bitmap: Bitmap?,
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var provinceId: String? = null,
    var cityId: String? = null,
    var areaId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(areaId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<ShareWXMiniBean> {
        override fun createFromParcel(parcel: Parcel): ShareWXMiniBean {
            return ShareWXMiniBean(
                parcel.readInt(),
                parcel.readParcelable(ShareWXMiniBean::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareWXMiniBean?> {
            return arrayOfNulls(size)
        }
    }
}
