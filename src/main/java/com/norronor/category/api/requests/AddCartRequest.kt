/*
 * Body that addCart sends: goods and spec codes plus the quantity.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class AddCartRequest(
    val spec: String,
    val specCode: String,
    val goodsCode : String,
    val number: Int,
): BaseRequest()
