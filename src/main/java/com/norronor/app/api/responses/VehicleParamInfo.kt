/*
 * Holds one vehicle parameter entry and lets it pass through a Parcel. writeToParcel writes the
 * seven strings, then sort, the top flag and topSort. CREATOR.createFromParcel reads them back in
 * exactly that order, so any field that is added or moved must change both methods together.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VehicleParamInfo(
    val code: String?,
    val name: String?,
    val value: String?,
    val valueShow: String?,
    val state: String?,
    val icon: String?,
    val unit: String?,
    var sort: Int,
    var top: Boolean,
    var topSort: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleParamInfo> = object : Parcelable.Creator<VehicleParamInfo> {
            // Fields are read by position only, so an order that differs from writeToParcel would
            // put values into the wrong fields without any error.
            override fun createFromParcel(parcel: Parcel): VehicleParamInfo {
                return VehicleParamInfo(
                    code = parcel.readString(),
                    name = parcel.readString(),
                    value = parcel.readString(),
                    valueShow = parcel.readString(),
                    state = parcel.readString(),
                    icon = parcel.readString(),
                    unit = parcel.readString(),
                    sort = parcel.readInt(),
                    top = parcel.readInt() != 0,
                    topSort = parcel.readInt())
            }

            override fun newArray(size: Int): Array<VehicleParamInfo?> {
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
        out.writeString(value)
        out.writeString(valueShow)
        out.writeString(state)
        out.writeString(icon)
        out.writeString(unit)
        out.writeInt(sort)
        // Only ints are written here, so top is stored as 1 or 0, and on reading any nonzero int
        // gives true.
        out.writeInt(if (top) 1 else 0)
        out.writeInt(topSort)
    }
}
