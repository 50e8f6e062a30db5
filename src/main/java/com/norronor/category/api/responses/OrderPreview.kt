/*
 * Carries an order preview's amounts, goods lines and type, passes them through a Parcel, and
 * exposes them to OrderGoodsInfoView through the adapter properties. Items are written as a count
 * followed by each OrderGoods record, and read back in that same order.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.norronor.category.ui.order.common.OrderGoodsInfoView

data class OrderPreview(
        val amount: Double,
        val discountAmount: Double,
        val payAmount: Double,
        val items: List<OrderGoods>,
        var type: String
) : Parcelable, OrderGoodsInfoView.OrderGoodsInfoAdapter {

    constructor(parcel: Parcel) : this(
            amount = parcel.readDouble(),
            discountAmount = parcel.readDouble(),
            payAmount = parcel.readDouble(),
            items = arrayListOf<OrderGoods>().apply {
                // The count written first sets how many OrderGoods records are read: two items are
                // stored as 2 followed by two nested records, and an empty list as just 0.
                repeat(parcel.readInt()) {
                    add(OrderGoods.CREATOR.createFromParcel(parcel))
                }
            },
            type = parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(amount)
        out.writeDouble(discountAmount)
        out.writeDouble(payAmount)
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(type)
    }

    override fun describeContents() = 0

    /**
     * These adapter properties read the fields on each access, so a later change to type shows
     * through categoryType.
     */
    override val categoryType get() = type

    override val orderTotalSalesPrice get() = amount

    override val orderDiscountAmount get() = discountAmount

    override val orderPayAmount get() = payAmount

    override val orderGoodsList get() = items

    companion object CREATOR : Parcelable.Creator<OrderPreview> {
        override fun createFromParcel(parcel: Parcel) = OrderPreview(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OrderPreview>(size)
    }
}
