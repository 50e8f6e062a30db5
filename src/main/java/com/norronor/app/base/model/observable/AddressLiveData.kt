package com.norronor.app.base.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * Signals that the address list changed (saved, edited or deleted).
 */
object AddressLiveData : MutableLiveData<Boolean>()
