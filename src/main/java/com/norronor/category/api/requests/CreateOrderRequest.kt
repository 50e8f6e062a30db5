/*
 * Order request whose receiver and delivery fields are all nullable constructor values; which
 * items to order is set afterwards through properties.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class CreateOrderRequest(
    val province: String?,
    val city: String?,
    val region: String?,
    val receiverAddress: String?,
    val receiver: String?,
    val receiverPhone: String?,
    val deliveryMethod: String?
): BaseRequest() {

    /**
     * Body properties are outside the generated equals, hashCode, toString and copy.
     */
    var specs: List<GoodsOrdersRequest>? = null

    var cartIds: List<String>? = null

    var goodsCode: String? = null
    /**
     * Stays 0 until set.
     */
    var number: Int = 0
    var specCode: String? = null

}
