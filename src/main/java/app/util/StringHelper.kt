package app.util

import android.content.Context
import android.content.Intent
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

        /**
         * String templates render null arguments as "null" rather than leaving them empty.
         */
        @JvmStatic
        fun concat(vararg values: String?) = values.joinToString("")

        @JvmStatic
        fun newBuilder(value: String?) = StringBuilder().append(value)

        /**
         * The intent is built from value but started on host. The key is not used.
         */
        @JvmStatic
        fun startActivityFor(host: Context, key: String, value: Context, activityClass: Class<*>) = host.startActivity(Intent(value, activityClass))

        @JvmStatic
        fun appendStringCharString(builder: StringBuilder, prefix: String?, index: Char, suffix: String?) {
            builder.append(prefix).append(index).append(suffix)
        }
    }
}
