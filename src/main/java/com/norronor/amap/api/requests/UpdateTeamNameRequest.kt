package com.norronor.amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * @fileName: UpdateTeamNameRequest
 * @describe: 修改车队名称请求
 */
data class UpdateTeamNameRequest(
    val teamName: String
): BaseRequest()
