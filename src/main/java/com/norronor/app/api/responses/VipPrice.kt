/*
 * Carries one purchasable VIP plan, with its price as a Double and its length in effectiveDays,
 * and round-trips it through a Parcel. CREATOR reads the five fields in the order writeToParcel
 * writes them.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class VipPrice(
    val id: String,
    val name: String,
    val showName: String?,
    val price: Double,
    val effectiveDays: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPrice> = object : Parcelable.Creator<VipPrice> {
            override fun createFromParcel(`in`: Parcel): VipPrice? {
                // Adding or reordering a field means changing this and writeToParcel together, or
                // later fields are read from the wrong bytes.
                return VipPrice(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readDouble(),
                    `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<VipPrice?>? {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(showName)
        out.writeDouble(price)
        out.writeInt(effectiveDays)
    }
}
