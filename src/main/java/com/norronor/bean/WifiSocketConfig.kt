package com.norronor.bean

/**
 * Address of the device's socket on its own WiFi network.
 */
data class WifiSocketConfig(
    val ip: String,
    val port: Int
)
