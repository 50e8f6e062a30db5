/*
 * Request payload for a vehicle appointment; the appointment time travels as a plain string.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class VehicleSubscribeRequest(
    val vehicleId: String,
    val merchantId: String,
    val appointmentTime: String
) : BaseRequest()
