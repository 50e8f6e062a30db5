/*
 * A terminal list result with a count and an optional list of items that can be passed as a
 * Parcel. When written, the list becomes an absent marker or a present marker, a size and each
 * item inline. `CREATOR` reads the marker and then rebuilds the items one at a time through the
 * StringHelper pair.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable
import app.util.StringHelper

data class TrackTerminalResponse (
    val count: Int,
    val results: List<TrackTerminalItem>?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(count)
        // Null results write only marker 0. Otherwise the helper writes marker 1 and the size, and
        // each item then writes its own fields without a class name.
        if (results === null) {
            dest.writeInt(0)
        } else {
            for (v in StringHelper.writeIntAndIterate(dest, 1, results)) {
                v.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackTerminalResponse> {
            override fun createFromParcel(parcel: Parcel): TrackTerminalResponse {
                return TrackTerminalResponse(
                    count = parcel.readInt(),
                    results = if (parcel.readInt() == 0) null else {
                        // The value read here is the element count. For example, 2 items makes `i`
                        // go 0, 1, 2 and the loop stops.
                        val lastIndex = parcel.readInt()
                        // The list is presized to the count. Items are read with
                        // `TrackTerminalItem.CREATOR` because no class name precedes them in the
                        // parcel.
                        ArrayList<TrackTerminalItem>(lastIndex).apply {
                            var i = 0
                            while (i != lastIndex) {
                                i = StringHelper.readParcelableInto(TrackTerminalItem.CREATOR, parcel, this, i, 1)
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TrackTerminalResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
