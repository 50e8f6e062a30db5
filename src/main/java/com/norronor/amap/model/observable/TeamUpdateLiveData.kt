package com.norronor.amap.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * Posted true after a member was kicked out or the team renamed, so the team screen reloads.
 */
object TeamUpdateLiveData : MutableLiveData<Boolean>()
