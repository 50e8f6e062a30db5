/*
 * Carries a person's name, company, email and phone, plus a code and product identifiers, all
 * required strings.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class ProductAccessRequest(
    val name: String,
    val company: String,
    val email: String,
    val phone: String,
    val code: String,
    val productTypeId: String,
    val productName: String
) : BaseRequest()
