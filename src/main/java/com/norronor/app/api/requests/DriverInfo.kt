package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * 驾照信息（{@code original/copy/licenseNo/nationality/address/birthday/issueUnit/
 * firstIssueDate/approveCarType/validBegin/validEnd}）。
 */
data class DriverInfo(
    val driverLicense: Boolean,
    val original: String?, val copy: String?,
    val licenseNo: String?, val nationality: String?,
    val address: String?, val birthday: String?, val issueUnit: String?,
    val firstIssueDate: String?, val approveCarType: String?,
    val validBegin: String?, val validEnd: String?
) : BaseRequest()
