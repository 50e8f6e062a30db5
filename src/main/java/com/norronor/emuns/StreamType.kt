package com.norronor.emuns

/**
 * How the device screen takes the navigation stream; type is the device's screenProtocolDataFormat.
 */
enum class StreamType(val type: String) {
    /**
     * type must equal the device's screenProtocolDataFormat value exactly, in lowercase.
     */
    Image("image"),
    H264("h264")
}
