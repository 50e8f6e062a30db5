/*
 * Pairs a vehicle id with a fence radius, both non-null Strings, in a BaseRequest.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class ElectricFenceRequest(
    val vehicleId: String,
    val fenceRadius: String
) : BaseRequest()
