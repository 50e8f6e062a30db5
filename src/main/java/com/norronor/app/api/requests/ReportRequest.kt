/*
 * Holds a tip-off reason id, with free-text details that may be null.
 */
package com.norronor.app.api.requests

import com.norronor.app.base.api.BaseRequest

data class ReportRequest (
    val tipOffReasonId: String,
    val details: String?
) : BaseRequest()
