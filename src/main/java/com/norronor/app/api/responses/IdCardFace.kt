/*
 * @Parcelize generates the Parcel code from these six nullable constructor strings.
 */
package com.norronor.app.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdCardFace(val name: String?,val sex: String?,val ethnicity: String?,val birthDate: String?,val idNumber: String?,val address: String?):Parcelable
