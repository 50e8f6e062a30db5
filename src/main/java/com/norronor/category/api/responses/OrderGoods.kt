/*
 * Holds one goods line of an order and passes it between Android components through a Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so any added
 * or reordered field must change in both places. getGoodsId returns goodsId, else goodsCode, else
 * an empty string.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class OrderGoods(
        val id: String?,
        private val goodsId: String?,
        private val goodsCode: String?,
        var distributorId: String?,
        val goodsName: String,
        val spec: String,
        val specPic: String?,
        val specCode: String,
        val number: Int,
        val state: String?,
        val deliverNum: Int?,
        val waitDeliverNum: Int?,
        val deliverAll: Boolean,
        var type: String
) : Parcelable {
    // Falls back to goodsCode when goodsId is missing
    fun getGoodsId(): String = goodsId ?: goodsCode ?: ""

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel; goodsName, spec, specCode and type
     * use !!, so a null read for any of them throws here.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString(),
            goodsId = parcel.readString(),
            goodsCode = parcel.readString(),
            distributorId = parcel.readString(),
            goodsName = parcel.readString()!!,
            spec = parcel.readString()!!,
            specPic = parcel.readString(),
            specCode = parcel.readString()!!,
            number = parcel.readInt(),
            state = parcel.readString(),
            deliverNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            waitDeliverNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            deliverAll = parcel.readInt() != 0,
            type = parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(goodsId)
        out.writeString(goodsCode)
        out.writeString(distributorId)
        out.writeString(goodsName)
        out.writeString(spec)
        out.writeString(specPic)
        out.writeString(specCode)
        out.writeInt(number)
        out.writeString(state)

        // Nullable counts are written as a presence flag plus value: deliverNum 7 becomes 1 then
        // 7, and null becomes just 0, which the reader checks before reading a value.
        deliverNum?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        waitDeliverNum?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (deliverAll) 1 else 0)
        out.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderGoods> {
        override fun createFromParcel(parcel: Parcel) = OrderGoods(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OrderGoods>(size)
    }
}
