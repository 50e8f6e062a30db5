package app.util

import android.os.Parcel
import android.os.Parcelable

class StringHelper {
    companion object {
        // Writes the marker value and the list size, then hands back the iterator for the caller to write each element
        fun <T : Any?> writeIntAndIterate(
            dest: Parcel,
            value: Int,
            list: List<T>?
        ): Iterator<T> {
            dest.writeInt(value)
            // Throws NullPointerException on a null list, so callers must write their own null
            // marker instead of calling this with null.
            dest.writeInt(list!!.size)
            return list.iterator()
        }

        /**
         * Reads one element with the creator, appends it, and returns index plus step so a caller
         * loop can advance its counter.
         */
        fun <T: Parcelable?> readParcelableInto(creator: Parcelable.Creator<T>, source: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
            val item = creator.createFromParcel(source)
            list.add(item)
            return index + step
        }
    }
}
