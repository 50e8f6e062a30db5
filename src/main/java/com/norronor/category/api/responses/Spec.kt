/*
 * Models one purchasable variant of a goods item, with its prices and a mutable stock count, and
 * makes it Parcelable for passing between Android components. Equality and hashCode both depend
 * only on specCode. Two instances with the same code but different prices or stock therefore count
 * as one in sets and maps. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class Spec(
    val specCode: String,
    val spec: String,
    val specPic: String?,
    val goodsCode: String,
    val price: Double,
    val payPrice: Double,
    var stock: Int
) : Parcelable {

    /**
     * Returns spec unchanged and is read on each access, not stored.
     */
    val displaySpec: String
        get() = spec

    // Specs are identified by their spec code only
    override fun equals(other: Any?): Boolean {
        return other is Spec
                && specCode == other.specCode
    }

    override fun hashCode(): Int {
        return specCode.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must match the read order in createFromParcel: specCode, spec, specPic, goodsCode,
        // price, payPrice, stock.
        parcel.run {
            writeString(specCode)
            writeString(spec)
            writeString(specPic)
            writeString(goodsCode)
            writeDouble(price)
            writeDouble(payPrice)
            writeInt(stock)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Spec> {
        override fun createFromParcel(parcel: Parcel): Spec {
            // The !! on specCode, spec and goodsCode throws a NullPointerException if those slots
            // hold null.
            return Spec(
                specCode = parcel.readString()!!,
                spec = parcel.readString()!!,
                specPic = parcel.readString(),
                goodsCode = parcel.readString()!!,
                price = parcel.readDouble(),
                payPrice = parcel.readDouble(),
                stock = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Spec?> {
            return arrayOfNulls(size)
        }
    }
}
