/*
 * Groups driver-license details into one request object derived from BaseRequest.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * All eleven fields, dates included, are nullable Strings, so any of them may be left null.
 */
data class DriverRequest(
    val original: String?,
    val copy: String?,
    val licenseNo: String?,
    val nationality: String?,
    val address: String?,
    val birthday: String?,
    val issueUnit: String?,
    val firstIssueDate: String?,
    val approveCarType: String?,
    val validBegin: String?,
    val validEnd: String?
) : BaseRequest()
