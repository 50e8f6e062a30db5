/*
 * Wraps a nullable list of nullable HarshPoint lists and encodes that nesting into a Parcel with
 * presence flags and sizes. Each point is written and read through HarshPoint's own parcel code,
 * so reading and writing must agree on this layout.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class HarshPoints constructor(
    val points: List<List<HarshPoint>?>?
): Parcelable {
    // Each list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else arrayListOf<ArrayList<HarshPoint>?>().apply { repeat(parcel.readInt()) { add(if (parcel.readInt() == 0) null else arrayListOf<HarshPoint>().apply { repeat(parcel.readInt()) { add(
        HarshPoint.CREATOR.createFromParcel(parcel)) } }) } })

    /**
     * Example: [[p1, p2], null] writes 1, 2, then 1, 2, p1, p2, then 0. A null outer list writes
     * only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points.size)
            for (list in points) {
                if (list == null) {
                    parcel.writeInt(0)
                    // A null inner list writes its flag but no size, which matches the reader: it
                    // skips the size read when the flag is 0.
                    continue
                }
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (point in list) {
                    point.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HarshPoints> {
        override fun createFromParcel(parcel: Parcel): HarshPoints {
            return HarshPoints(parcel)
        }

        override fun newArray(size: Int): Array<HarshPoints?> {
            return arrayOfNulls(size)
        }
    }
}
