/*
 * Holds an on/off flag and a string payload as a BaseRequest subclass.
 */
package com.norronor.library_amap.api.requests

import com.norronor.app.base.api.BaseRequest

data class AuthEncipherRequest(
  val enable: Boolean,
  val payload: String,
) : BaseRequest()
