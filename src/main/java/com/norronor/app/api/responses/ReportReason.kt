/*
 * Parcels a fault type as id, optional reason and sort order, and reads the three values back in
 * the same order.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * 拆修故障-故障类型
 *
 * @property id ID
 * @property reason 原因
 * @property sort 排序
 */
data class ReportReason(
    val id: String,
    val reason: String?,
    val sort: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeString accepts null, so a missing reason round-trips as null; the reader takes it
        // without !!, unlike id.
        out.writeString(reason)
        out.writeInt(sort)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportReason> {
            override fun createFromParcel(parcel: Parcel) =
                ReportReason(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<ReportReason?> = arrayOfNulls(size)
        }
    }
}
