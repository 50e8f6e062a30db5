/*
 * Process-wide unread counter that starts at 0, so new observers receive 0 immediately.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

object MessageTotalUnReadCountLiveData : MutableLiveData<Int>(0)
