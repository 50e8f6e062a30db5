/*
 * Holds one cart entry that links merchant, distributor, goods and spec with a mutable quantity,
 * and is Serializable so it can be passed whole.
 */
package com.norronor.category.api.responses

import java.io.Serializable

data class CategoryCart(
        val id: String?,
        val distributorId: String?,//供应商
        val merchantId: String?,//采购商
        val goodsCode: String?,
        val specCode: String?,//产品规格
        val spec: String?,//产品规格
        val specPic: String?,//规格图片
        var number: Int//商品数量
) :Serializable {
}
