/*
 * OrderDetail is a full order record that can be sent as a Parcelable. Next to the summary fields
 * it carries receiver address data, a deliverAll flag and an optional list of LogisticsInfo. It
 * also implements OrderGoodsInfoView.OrderGoodsInfoAdapter by forwarding to its own fields.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. Nullable values are
 * stored as a presence flag, except distributorId, which is written directly as a nullable string.
 * Nested goods and logistics records are stored as a count followed by entries.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.norronor.category.ui.order.common.OrderGoodsInfoView

data class OrderDetail(
        val id: String,
        val state: String,
        /**
         * 分销商Id
         */
        val distributorId: String?,
        val orderNo: String,
        val totalNum: Int,
        val orderTime: String,
        val amount: Double,
        val discountAmount: Double?,
        val payAmount: Double,
        val items: List<OrderGoods>,

        val receiver: String,
        val receiverPhone: String,
        val province: String,
        val city: String,
        val region: String,
        val receiverAddress: String,

        val deliverAll: Boolean,
        val logisticsInfo: List<LogisticsInfo>?,

        /**
         * 订单类型，大分类
         */
        val type: String

) : Parcelable, OrderGoodsInfoView.OrderGoodsInfoAdapter {
    /**
     * The adapter properties are read-only views onto constructor fields. Note that
     * orderTotalSalesPrice maps to amount, not payAmount.
     */
    override val categoryType: String get() = type

    override val orderGoodsList: List<OrderGoods> get() = items

    override val orderDiscountAmount: Double? get() = discountAmount

    override val orderPayAmount: Double get() = payAmount

    override val orderTotalSalesPrice: Double get() = amount

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(state)
        // writeString accepts null, so distributorId needs no presence flag. It is read back with
        // readString and no !!.
        parcel.writeString(distributorId)
        parcel.writeString(orderNo)
        parcel.writeInt(totalNum)
        parcel.writeString(orderTime)
        parcel.writeDouble(amount)
        // This is the same 0/1 flag scheme as in Order: a double is written only when a discount
        // exists.
        if (discountAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        }
        parcel.writeDouble(payAmount)
        parcel.writeInt(items.size)
        for (i in items) i.writeToParcel(parcel, flags)
        parcel.writeString(receiver)
        parcel.writeString(receiverPhone)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(receiverAddress)
        // The Boolean is stored as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if (deliverAll) 1 else 0)
        // The flag keeps null apart from an empty list. Null writes 0, while an empty list writes
        // 1 followed by size 0, and both round-trip unchanged.
        if (logisticsInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(logisticsInfo.size)
            for (i in logisticsInfo) i.writeToParcel(parcel, flags)
        }
        // type is written last, so createFromParcel must also read it last.
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            val id = parcel.readString()!!
            val state = parcel.readString()!!
            // This is nullable by design, matching the unflagged writeString of distributorId.
            val distributorId = parcel.readString()
            val orderNo = parcel.readString()!!
            val totalNum = parcel.readInt()
            val orderTime = parcel.readString()!!
            val amount = parcel.readDouble()
            val hasDiscount = parcel.readInt()
            val discountAmount = if (hasDiscount == 0) null else parcel.readDouble()
            val payAmount = parcel.readDouble()

            // The count written before the goods sets how many OrderGoods.CREATOR reads run and
            // presizes the list.
            val goodsSize = parcel.readInt()
            val items = ArrayList<OrderGoods>(goodsSize)
            repeat(goodsSize) {
                items.add(OrderGoods.CREATOR.createFromParcel(parcel))
            }

            val receiver = parcel.readString()!!
            val receiverPhone = parcel.readString()!!
            val province = parcel.readString()!!
            val city = parcel.readString()!!
            val region = parcel.readString()!!
            val receiverAddress = parcel.readString()!!
            // deliverAll is decoded from the int written as 1 or 0.
            val deliverAll = parcel.readInt() != 0
            val hasLogisticsInfo = parcel.readInt()
            // A flag of 0 yields null with no further reads. Otherwise a size and that many
            // LogisticsInfo records follow.
            val logisticsInfo = if (hasLogisticsInfo == 0) null
            else {
                val logSize = parcel.readInt()
                val logArr = ArrayList<LogisticsInfo>(logSize)
                repeat(logSize) {
                    logArr.add(LogisticsInfo.CREATOR.createFromParcel(parcel))
                }
                logArr
            }

            val type = parcel.readString()!!
            return OrderDetail(id, state, distributorId, orderNo, totalNum, orderTime, amount, discountAmount,
                payAmount, items, receiver, receiverPhone, province, city, region, receiverAddress,
                deliverAll, logisticsInfo, type)
        }

        /**
         * This returns an array of nulls, as the Parcelable.Creator contract requires for
         * newArray.
         */
        override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
    }
}
