package com.norronor.amap.api.requests

import com.norronor.app.base.api.BaseRequest

/**
 * @fileName: CreateTeamRequest
 * @describe: 创建车队请求
 */
data class CreateTeamRequest(
    val type: String    //车队类型
): BaseRequest()
