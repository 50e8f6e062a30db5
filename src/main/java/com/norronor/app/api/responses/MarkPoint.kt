/*
 * A Parcelable point of a Long locatetime and two nullable location strings.
 */
package com.norronor.app.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkPoint(val locatetime: Long,val location: String?,val locationName: String?) : Parcelable
