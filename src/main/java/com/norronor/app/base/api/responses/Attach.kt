package com.norronor.app.base.api.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 包名:com.norronor.app.base.api.responses
 * 类作用描述 图片/视频
 */
@Parcelize
data class Attach(val id:String, val url:String) : Parcelable
