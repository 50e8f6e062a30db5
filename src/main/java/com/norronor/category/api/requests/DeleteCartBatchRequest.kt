/*
 * Body that deleteCartBatch sends with its DELETE request, listing carts to remove.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class DeleteCartBatchRequest(val shoppingCartIds: List<String>): BaseRequest()
