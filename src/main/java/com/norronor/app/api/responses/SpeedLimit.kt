/*
 * Wraps an optional list of HarshPoint and parcels it with a layout of presence flag, size and
 * items. createFromParcel always rebuilds the list as a new ArrayList, so the data round-trips but
 * the original list object does not.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SpeedLimit(
    val points: MutableList<HarshPoint>?
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeedLimit>{
            override fun createFromParcel(parcel: Parcel): SpeedLimit {
                // A zero flag means no list; otherwise the size follows, then the items.
                val list: ArrayList<HarshPoint>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    // The ArrayList is sized to the stored count before any items are added.
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // Each point is decoded by HarshPoint.CREATOR, so it must read exactly the
                        // bytes that HarshPoint.writeToParcel writes.
                        list.add(HarshPoint.CREATOR.createFromParcel(parcel))
                    }
                }
                return SpeedLimit(
                    list
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SpeedLimit>(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (points == null) {
            out.writeInt(0)
        } else {
            // For example, two points write 1, then 2, then two point records. A null list writes
            // only the 0.
            out.writeInt(1)
            out.writeInt(points.size)
            for (point in points) {
                point.writeToParcel(out, flags)
            }
        }
    }
}
