/*
 * Describes one attribute of a goods item together with its values, and parcels the whole tree.
 * Four strings go first, then the value count, then each GoodsAttributeValue written by its own
 * writeToParcel. CREATOR reads them back in that order and rebuilds each value through
 * GoodsAttributeValue.CREATOR.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GoodsAttribute(
        val goodsId: String,
        val goodsCode: String,
        val attributeCode: String,
        val attributeName: String,
        val attributeValues: List<GoodsAttributeValue>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(goodsId)
        writeString(goodsCode)
        writeString(attributeCode)
        writeString(attributeName)
        // size first, then each value without a presence marker
        writeInt(attributeValues.size)
        // Each value writes straight into this parcel, so the reader has to call that type's
        // CREATOR directly.
        attributeValues.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAttribute> = object : Parcelable.Creator<GoodsAttribute> {
            override fun createFromParcel(source: Parcel): GoodsAttribute = with(source) {
                GoodsAttribute(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt().let { count ->
                            val list = ArrayList<GoodsAttributeValue>(count)
                            // A count of 0 gives an empty list; a count of 3 calls the CREATOR
                            // three times, and each call consumes one value's fields from the
                            // shared parcel.
                            repeat(count) { list.add(GoodsAttributeValue.CREATOR.createFromParcel(this)) }
                            list
                        }
                )
            }

            override fun newArray(size: Int): Array<GoodsAttribute?> = arrayOfNulls(size)
        }
    }
}
