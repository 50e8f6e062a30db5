package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 积分页面
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object IntegralMallLiveData : MutableLiveData<String>()
