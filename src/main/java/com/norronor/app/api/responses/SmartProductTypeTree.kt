/*
 * Carries a node with a code, a name, an optional icon and an optional list of SmartProductTree
 * items across Android Parcels. writeToParcel writes the three strings, then a presence flag, the
 * count and each product. CREATOR reads the same fields back in the same order and hands the list
 * part to readProducts, so the write order and the read order must stay in step.
 */
package com.norronor.app.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SmartProductTypeTree(
        val code: String,
        val name: String,
        val icon: String?,
        val products: List<SmartProductTree>?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SmartProductTypeTree> {
                // Both code and name are read with `!!`, so a parcel holding a null in either slot
                // throws NullPointerException. icon is read without it and may be null.
                override fun createFromParcel(source: Parcel) = SmartProductTypeTree(
                    source.readString()!!,source.readString()!!,source.readString()
                    ,readProducts(source)
                )
                override fun newArray(size: Int) = arrayOfNulls<SmartProductTypeTree>(size)
            }

            // A zero flag means no list; otherwise the size follows, then the items.
            private fun readProducts(source: Parcel): List<SmartProductTree>? {
                if (source.readInt() == 0) {
                    return null
                }
                val size = source.readInt()
                // The list is presized to the count that was written, so adding the items does not
                // grow the backing array.
                val list = ArrayList<SmartProductTree>(size)
                for (i in 0 until size) {
                    // The items are decoded by SmartProductTree.CREATOR, so it must read exactly
                    // the bytes that each product's writeToParcel writes. Otherwise every later
                    // read drifts.
                    list.add(SmartProductTree.CREATOR.createFromParcel(source))
                }
                return list
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(name)
            out.writeString(icon)
            // The flag keeps null apart from empty. An empty list writes 1 and then 0, and it
            // reads back as an empty list, not null.
            if (products == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(products.size)
                for (product in products) {
                    product.writeToParcel(out, flags)
                }
            }
        }
    }
