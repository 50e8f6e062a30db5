/*
 * Holds a shipment's carrier, tracking code, state and an optional list of trace events for
 * passing through a Parcel. writeToParcel writes the scalar fields, then a 1/0 marker for the
 * list, then its size, then each LogisticsTrace inline; createFromParcel reads them back in
 * exactly that order. A null list and an empty list stay distinct: null writes only 0, while empty
 * writes 1 and then size 0.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class LogisticsInfo(
        val shipperCode: String,
        val shipperCompany: String,
        val logisticCode: String,
        val state: Int,
        val traces: List<LogisticsTrace>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shipperCode)
        dest.writeString(shipperCompany)
        dest.writeString(logisticCode)
        dest.writeInt(state)
        // The property is read once into a local, so the null check and the loop use the same
        // reference.
        val traces = this.traces
        if (traces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many traces to consume.
            // For example, two traces write 1, 2 and then four strings.
            dest.writeInt(traces.size)
            for (trace in traces) {
                trace.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsInfo> = object : Parcelable.Creator<LogisticsInfo> {
            override fun createFromParcel(source: Parcel): LogisticsInfo {
                val shipperCode = source.readString()
                val shipperCompany = source.readString()
                val logisticCode = source.readString()
                val state = source.readInt()
                val traces: MutableList<LogisticsTrace>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // The list is presized to the written count. The loop ends when i reaches
                    // size, so a size of 0 yields an empty list, not null.
                    val traces = ArrayList<LogisticsTrace>(size)
                    var i = 0
                    while (i != size) {
                        traces.add(LogisticsTrace.CREATOR.createFromParcel(source))
                        i++
                    }
                    traces
                }
                return LogisticsInfo(shipperCode, shipperCompany, logisticCode, state, traces)
            }

            override fun newArray(size: Int): Array<LogisticsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
