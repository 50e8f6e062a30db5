/*
 * A single app-wide String LiveData that any screen may set or observe.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

object AccountDeleteApplyLiveData : MutableLiveData<String>()
