/*
 * Parcelize generates the Parcelable code; deviceId is fixed, while terminalId and terminalName
 * can be reassigned.
 */
package com.norronor.library_amap.api.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkDeviceAuthBean(
    val deviceId: String,
    var terminalId: String,
    var terminalName: String
) : Parcelable
