package com.norronor.app.api.responses

/**
 * The latest firmware version of one of the user's devices.
 */
data class DeviceVersionResponse(
    val deviceName: String?,
    val versionNo: String?
)
