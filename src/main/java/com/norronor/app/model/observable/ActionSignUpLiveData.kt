/*
 * A single app-wide Boolean LiveData that any screen may set or observe.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

object ActionSignUpLiveData : MutableLiveData<Boolean>()
