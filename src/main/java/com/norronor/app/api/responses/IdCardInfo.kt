/*
 * Holds a realAuth flag, the IdCardFace and IdCardBack fields, and face and back strings;
 * @Parcelize generates the Parcel code.
 */
package com.norronor.app.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdCardInfo(val realAuth:Boolean,val name: String?,val sex: String?,val ethnicity: String?,val birthDate: String?,val idNumber: String?,val address: String?,val issueAuthority: String?,val validPeriod: String?,val face:String?,val back:String?) : Parcelable
