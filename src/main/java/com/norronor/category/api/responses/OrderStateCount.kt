/*
 * Holds three order counts: waiting delivery, waiting receipt and waiting payment.
 */
package com.norronor.category.api.responses

data class OrderStateCount(
        val waitDelivery: Int,
        val waitReceive: Int,
        val waitPay: Int
)
