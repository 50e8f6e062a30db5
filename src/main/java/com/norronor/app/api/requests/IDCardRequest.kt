/*
 * Bundles identity-card fields into one BaseRequest subclass.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * All ten fields, including face and back, are nullable Strings, so a partly filled request can be
 * built.
 */
data class IDCardRequest(
    val name: String?,
    val sex: String?,
    val ethnicity: String?,
    val birthDate: String?,
    val idNumber: String?,
    val address: String?,
    val issueAuthority: String?,
    val validPeriod: String?,
    val face: String?,
    val back: String?
) : BaseRequest()
