/*
 * A single tracking event, its time and station, parceled as two strings. LogisticsInfo writes and
 * reads each trace inline within its list, so this order must stay in step with that code too.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class LogisticsTrace(
        val acceptTime: String,
        val acceptStation: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // acceptTime is written first and acceptStation second; createFromParcel reads them in
        // that same order.
        dest.writeString(acceptTime)
        dest.writeString(acceptStation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsTrace> = object : Parcelable.Creator<LogisticsTrace> {
            override fun createFromParcel(source: Parcel): LogisticsTrace {
                val acceptTime = source.readString()
                val acceptStation = source.readString()
                return LogisticsTrace(acceptTime, acceptStation)
            }

            override fun newArray(size: Int): Array<LogisticsTrace?> {
                return arrayOfNulls(size)
            }
        }
    }
}
