/*
 * Process-wide LiveData holding a nullable CustomerResponse list; it starts unset, so observers
 * wait for a post.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData
import com.norronor.app.api.responses.CustomerResponse

object MoLvDaRensLiveData : MutableLiveData<List<CustomerResponse>?>()
