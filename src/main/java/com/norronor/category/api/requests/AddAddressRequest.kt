/*
 * Request fields for adding an address; only city and region may be null.
 */
package com.norronor.category.api.requests

import com.norronor.app.base.api.BaseRequest

data class AddAddressRequest(
    val province: String,
    val city: String?,
    val region: String?,
    val address: String,
    val phone: String,
    val receiver: String,
    val isDefault: Boolean
): BaseRequest()
