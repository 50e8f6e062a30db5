package com.norronor.bean

/**
 * Pairing data of a BLE device: ssid is its Bluetooth address, pass its PIN.
 */
data class BleConfig(
    val deviceCode: String,
    val ssid: String,
    val pass: String
)
