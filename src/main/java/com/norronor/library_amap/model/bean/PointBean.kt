/*
 * Pairs an integer type with an optional map-service PoiItem so both can travel in an Intent or
 * Bundle; the int is written first and must be read first.
 */
package com.norronor.library_amap.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.PoiItem

data class PointBean(
    var type: Int,
    var poi: PoiItem?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeParcelable(poi, flags)
    }

    companion object CREATOR : Parcelable.Creator<PointBean> {
        override fun createFromParcel(parcel: Parcel): PointBean {
            // The class's own loader is passed so the nested PoiItem class can be resolved; a null
            // poi written by writeParcelable comes back as null.
            return PointBean(parcel.readInt(), parcel.readParcelable(PointBean::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<PointBean?> {
            return arrayOfNulls(size)
        }
    }


}
