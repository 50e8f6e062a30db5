package com.norronor.app.api.responses

/**
 * Result of a device firmware update query; no field of it is read yet.
 */
class DeviceUpdateResponse
