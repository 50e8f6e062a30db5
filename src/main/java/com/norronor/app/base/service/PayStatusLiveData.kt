package com.norronor.app.base.service

import androidx.lifecycle.MutableLiveData

/**
 * Single shared holder of the latest payment result, observed by the paying screens.
 */
object PayStatusLiveData : MutableLiveData<PayStatus>()
