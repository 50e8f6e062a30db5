/*
 * Holds a month's income and payout totals. It is parceled either on its own or nested inside
 * IntegralResponse, which calls writeToParcel and CREATOR.createFromParcel on the same Parcel, so
 * the write order and the read order must match.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class IntegralSummary(
        val income: Number,
        val payout: Number,
        val month: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Serialization keeps each Number's concrete type across the round trip.
        dest.writeSerializable(income)
        dest.writeSerializable(payout)
        dest.writeString(month)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegralSummary> = object : Parcelable.Creator<IntegralSummary> {
            override fun createFromParcel(source: Parcel): IntegralSummary {
                // Kotlin evaluates named arguments in the order written, so income is read before
                // payout, matching the write order.
                return IntegralSummary(
                        income = source.readSerializable() as Number,
                        payout = source.readSerializable() as Number,
                        month = source.readString()
                )
            }

            override fun newArray(size: Int): Array<IntegralSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
