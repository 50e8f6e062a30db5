package com.norronor.amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * @fileName: JoinTeamRequest
 * @describe: 加入车队请求
 */
data class JoinTeamRequest(
    val code: String
): BaseRequest()
