package com.norronor.bean

/**
 * The device's WiFi network: ssid, password and bssid.
 */
data class WifiConfig(
    val deviceCode: String,
    val ssid: String,
    val pass: String,
    val bssid: String
)
