/*
 * Holds an id and an integer state, sent as a BaseRequest.
 */
package com.norronor.app.model.observable

import com.norronor.app.base.api.BaseRequest

data class FollowState(val id: String, val state :Int) : BaseRequest()
