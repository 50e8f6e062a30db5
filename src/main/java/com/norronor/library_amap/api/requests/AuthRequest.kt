/*
 * Carries five non-null strings identifying an app, its key, device, user and package.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class AuthRequest(
  val appId:String,
  val appKey:String,
  val deviceId:String,
  val userId:String,
  val pkgName:String,
)  : BaseRequest()
