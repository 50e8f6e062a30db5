/*
 * Wraps an optional list of HarshPoint samples and parcels it as a presence flag, then a count,
 * then each point through HarshPoint's own encoding.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SpeedLimit constructor(val points: List<HarshPoint>?):Parcelable{
    // The list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else arrayListOf<HarshPoint>().apply { repeat(parcel.readInt()) { add(HarshPoint.CREATOR.createFromParcel(parcel)) } })

    /**
     * Example: two points write 1, 2, then both points' fields. Null writes a single 0 and nothing
     * else, while an empty list writes 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points.size)
            for (point in points) {
                point.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeedLimit> {
        override fun createFromParcel(parcel: Parcel): SpeedLimit {
            return SpeedLimit(parcel)
        }

        override fun newArray(size: Int): Array<SpeedLimit?> {
            return arrayOfNulls(size)
        }
    }
}
