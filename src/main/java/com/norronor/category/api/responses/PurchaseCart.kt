/*
 * Models one cart line item that Android can pass between components inside a Parcel.
 * writeToParcel writes the thirteen fields in declaration order, and the CREATOR companion reads
 * them back in that same order, so the two must always change together. number is the only mutable
 * field, so the quantity can be edited in place while every other value stays fixed.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PurchaseCart(
    val id: String,
    val type: String,
    val goodsDistributorId: String?,
    val spec: String,
    val specPic: String?,
    val specCode: String,
    val goodsCode: String,
    var number: Int,
    val goodsName: String?,
    val cover: String?,
    val unit: String?,
    val stock: Int,
    val payPrice: Double
) : Parcelable {
    // Cart entries are identified by their spec code only
    override fun equals(other: Any?): Boolean {
        return other is PurchaseCart
                && specCode == other.specCode
    }

    override fun hashCode(): Int {
        // Starts from the hash of id. For each later field in declaration order, it multiplies the
        // running value by 31 and adds that field's hash. Null strings count as 0, and Int fields
        // are added as they are.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (goodsDistributorId?.hashCode() ?: 0)
        result = 31 * result + spec.hashCode()
        result = 31 * result + (specPic?.hashCode() ?: 0)
        result = 31 * result + specCode.hashCode()
        result = 31 * result + goodsCode.hashCode()
        result = 31 * result + number
        result = 31 * result + (goodsName?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + stock
        result = 31 * result + payPrice.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the wire format. createFromParcel reads values by position, so
        // adding, removing or reordering a write without the matching read shifts every later
        // field.
        parcel.run {
            writeString(id)
            writeString(type)
            writeString(goodsDistributorId)
            writeString(spec)
            writeString(specPic)
            writeString(specCode)
            writeString(goodsCode)
            writeInt(number)
            writeString(goodsName)
            writeString(cover)
            writeString(unit)
            writeInt(stock)
            writeDouble(payPrice)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseCart> {
        override fun createFromParcel(parcel: Parcel): PurchaseCart {
            // The !! on id, type, spec, specCode and goodsCode throws a NullPointerException if
            // the parcel holds null in those slots. The nullable fields take null back as it was
            // written.
            return PurchaseCart(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                goodsDistributorId = parcel.readString(),
                spec = parcel.readString()!!,
                specPic = parcel.readString(),
                specCode = parcel.readString()!!,
                goodsCode = parcel.readString()!!,
                number = parcel.readInt(),
                goodsName = parcel.readString(),
                cover = parcel.readString(),
                unit = parcel.readString(),
                stock = parcel.readInt(),
                payPrice = parcel.readDouble()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size, which it fills when it
         * unparcels an array.
         */
        override fun newArray(size: Int): Array<PurchaseCart?> {
            return arrayOfNulls(size)
        }
    }
}
