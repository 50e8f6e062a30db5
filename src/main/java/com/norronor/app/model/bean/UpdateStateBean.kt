/*
 * Request body with an id and a state that may be true, false or null.
 */
package com.norronor.app.model.bean

import com.norronor.app.base.api.BaseRequest

data class UpdateStateBean(val id: String, val state: Boolean?) : BaseRequest()
