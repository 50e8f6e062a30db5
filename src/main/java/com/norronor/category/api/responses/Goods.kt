/*
 * Carries one product's listing data and makes it Parcelable. writeToParcel writes the seventeen
 * fields in declaration order, and CREATOR reads them back in that same order. The Parcel stores
 * no field names or tags, so the write list and the read list must change together.
 */
package com.norronor.category.api.responses

import android.os.Parcel
import android.os.Parcelable

data class Goods(
        val id: String,
        val goodsName: String,
        val goodsCode: String,
        val goodsModel: String,
        val cover: String?,//封面
        val unit: String, //单位
        val brandCode: String,//品牌码
        val brandName: String,//品牌名
        val goodsTitle: String,//商品标题
        val description: String,//商品介绍
        val supplierCode: String,//供应商
        val distributorId: String?,//分销商id
        val payPrice: Double,// 采购价
        val minPrice: Double,//最小价格
        val maxPrice: Double,//最大价格
        val salesVolume: Int,//规格销售量
        var type: String
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Twelve strings go first, then three doubles, then an int, and finally the type string; flags
     * goes unused because no field is itself Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(goodsName)
        writeString(goodsCode)
        writeString(goodsModel)
        // cover and distributorId may be null; writeString records the null, so the reader gets
        // null back.
        writeString(cover)
        writeString(unit)
        writeString(brandCode)
        writeString(brandName)
        writeString(goodsTitle)
        writeString(description)
        writeString(supplierCode)
        writeString(distributorId)
        // Prices are written as raw doubles, so their exact values survive the round trip.
        writeDouble(payPrice)
        writeDouble(minPrice)
        writeDouble(maxPrice)
        writeInt(salesVolume)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Goods> = object : Parcelable.Creator<Goods> {
            override fun createFromParcel(source: Parcel): Goods = with(source) {
                // Positional arguments follow the write order exactly; since every string is read
                // the same way, swapping two of them would silently swap fields.
                Goods(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readDouble(),
                        readDouble(),
                        readDouble(),
                        readInt(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
        }
    }
}
