/*
 * Carries one points record, or a title row that holds only a monthly summary, across Android
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, so the two must change together. The optional summary is preceded
 * by a 1/0 marker int and written inline by IntegralSummary's own writeToParcel.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class IntegralResponse(
        /**
         * 可能为空字符串，此时 [isTitle] 为 true
         */
        val id: String,
        val type: String,
        val amount: Number,
        val reason: String,
        val createTime: String,
        val summary: IntegralSummary?
) : Parcelable {
    /**
     * Builds a title row: the empty id makes isTitle true, the strings are blank and amount is 0.
     */
    constructor(summary: IntegralSummary?) : this("", "", 0, "", "", summary)

    val isTitle: Boolean
        get() = TextUtils.isEmpty(id)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        // Number has no typed Parcel writer, so amount goes through Java serialization. This needs
        // the concrete Number to be Serializable, and the read restores that same concrete class.
        dest.writeSerializable(amount)
        dest.writeString(reason)
        dest.writeString(createTime)
        // Marker 1 means summary fields follow and 0 means none; createFromParcel checks it before
        // reading anything nested.
        if (summary != null) {
            dest.writeInt(1)
            summary.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegralResponse> = object : Parcelable.Creator<IntegralResponse> {
            override fun createFromParcel(source: Parcel): IntegralResponse {
                val id = source.readString()
                val type = source.readString()
                val amount = source.readSerializable() as Number
                val reason = source.readString()
                val createTime = source.readString()
                // Any nonzero marker reads a summary, and the nested read consumes exactly the
                // fields IntegralSummary wrote.
                val summary: IntegralSummary? = if (source.readInt() == 0) {
                    null
                } else {
                    IntegralSummary.CREATOR.createFromParcel(source)
                }
                return IntegralResponse(id, type, amount, reason, createTime, summary)
            }

            override fun newArray(size: Int): Array<IntegralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
