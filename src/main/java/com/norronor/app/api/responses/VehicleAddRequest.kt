package com.norronor.app.api.responses

import com.norronor.app.base.api.BaseRequest

/**
 * Adds a vehicle with its invoice and licence; with a productCode the device deviceCode is bound
 * to it too.
 */
data class VehicleAddRequest(
    val productCode: String?,
    val deviceCode: String?,
    val invoice: Invoice,
    val vehicleLicence: VehicleLicence
) : BaseRequest()
