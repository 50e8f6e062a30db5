/*
 * Carries a terminal query result, a count plus an optional list of TrackTerminalItem, and writes
 * it to a Parcel so createFromParcel can rebuild it with null kept apart from an empty list.
 */
package com.norronor.library_amap.api.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackTerminalResponse(
        val count:Int,// 总数
        val results: List<TrackTerminalItem>?// 结果对象列表
) : Parcelable {

    /**
     * count is written as given and kept apart from the list, so it need not match results.size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // null marker, then size and items
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (item in results) {
                // Items go in inline with no class name, so reading must call
                // TrackTerminalItem.createFromParcel directly.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackTerminalResponse> {
        override fun createFromParcel(parcel: Parcel): TrackTerminalResponse {
            val count = parcel.readInt()
            val results: ArrayList<TrackTerminalItem>?
            if (parcel.readInt() == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                results = ArrayList(size)
                var i = 0
                // Two items are read after the ints 1 and 2, while an empty list reads 1 and 0, so
                // the loop runs zero times and yields an empty list rather than null.
                while (i != size) {
                    results.add(TrackTerminalItem.createFromParcel(parcel))
                    i++
                }
            }
            return TrackTerminalResponse(count, results)
        }

        override fun newArray(size: Int): Array<TrackTerminalResponse?> {
            return arrayOfNulls(size)
        }
    }

}
