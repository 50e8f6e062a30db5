/*
 * Process-wide Boolean LiveData with no initial value, so observers fire only after a set.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

object NotifyBindMqttLiveData : MutableLiveData<Boolean>()
