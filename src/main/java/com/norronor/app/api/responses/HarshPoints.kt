/*
 * Sends a list of lists of HarshPoint through a Parcel, keeping null for both the outer list and
 * any inner list. Each level writes a presence int and then its size. The points follow inline
 * through HarshPoint's own write and read, so this format depends on HarshPoint's field layout
 * staying in step.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class HarshPoints(val points: List<List<HarshPoint>?>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HarshPoints> {
        override fun createFromParcel(parcel: Parcel): HarshPoints {
            // A leading 0 marks a null list; otherwise the size and the items follow
            val points: ArrayList<List<HarshPoint>?>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<List<HarshPoint>?>(size)
                for (i in 0 until size) {
                    // Inner lists use the same 0-or-1 marker as the outer list, so a null inner
                    // entry comes back as null rather than as an empty list.
                    val inner: ArrayList<HarshPoint>? = if (parcel.readInt() == 0) null else {
                        val innerSize = parcel.readInt()
                        val innerList = ArrayList<HarshPoint>(innerSize)
                        for (j in 0 until innerSize) {
                            // Each call reads exactly the fields one HarshPoint.writeToParcel
                            // wrote, which leaves the parcel positioned at the next point or
                            // marker.
                            innerList.add(HarshPoint.CREATOR.createFromParcel(parcel))
                        }
                        innerList
                    }
                    list.add(inner)
                }
                list
            }
            return HarshPoints(points)
        }

        override fun newArray(size: Int): Array<HarshPoints?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * For example, points = [[a], null] writes 1, 2, then 1, 1 and a's fields, then 0. The 1
     * markers separate an empty list (1, 0) from a null one (0).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points.size)
            for (list in points) {
                if (list == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                out.writeInt(list.size)
                for (point in list) {
                    // Points are written inline without a class name, unlike writeParcelable, so
                    // the reader must call HarshPoint.CREATOR directly.
                    point.writeToParcel(out, flags)
                }
            }
        }
    }
}
