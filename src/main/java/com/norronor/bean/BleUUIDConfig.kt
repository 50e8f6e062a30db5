package com.norronor.bean

/**
 * UUIDs of the device's BLE GATT service, its notify and write characteristics and the notify
 * descriptor (characteristic).
 */
data class BleUUIDConfig(
    val serviceUuid: String,
    val notifyUuid: String,
    val writeUuid: String,
    val characteristic: String
)
