/*
 * Order is a summary of an order that can be passed between Android components as a Parcelable.
 * writeToParcel writes each field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence. The nullable discount uses an int flag in front of it. Each
 * OrderGoods entry is nested through its own parcel methods, after a count.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class Order(
        val id: String,
        val state: String,
        val orderNo: String,
        val totalNum: Int,
        val orderTime: String,

        val amount: Double,
        val discountAmount: Double?,
        val payAmount: Double,

        val items: List<OrderGoods>,
        /**
         * 订单类型，大分类
         */
        var type: String

) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel. Adding or moving one field shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(orderNo)
        parcel.writeInt(totalNum)
        parcel.writeString(orderTime)
        parcel.writeDouble(amount)
        // A Parcel has no nullable double, so a 0/1 flag goes first. For example, null writes only
        // 0, while 4.5 writes 1 and then 4.5.
        if (discountAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        }
        parcel.writeDouble(payAmount)
        // The size goes first so the reader knows how many nested OrderGoods records follow.
        parcel.writeInt(items.size)
        for (i in items) i.writeToParcel(parcel, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // The !! throws if a null string sits at this position.
            val id = parcel.readString()!!

            val state = parcel.readString()!!

            val orderNo = parcel.readString()!!

            val totalNum = parcel.readInt()

            val orderTime = parcel.readString()!!

            val amount = parcel.readDouble()

            // This reads the discount presence flag written by writeToParcel. Any nonzero value
            // means a double follows.
            val hasCoverTime = parcel.readInt()
            val discountAmount = if (hasCoverTime == 0) null else parcel.readDouble()

            val payAmount = parcel.readDouble()

            val goodsSize = parcel.readInt()
            val items = ArrayList<OrderGoods>(goodsSize)
            repeat(goodsSize) {
                items.add(OrderGoods.CREATOR.createFromParcel(parcel))
            }

            val type = parcel.readString()!!

            return Order(id, state, orderNo, totalNum, orderTime, amount, discountAmount, payAmount, items, type)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
