package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 消息 界面发生变化
 */
/**
 * Singleton; late observers still receive the last posted value.
 */
object MessageNewLiveData : MutableLiveData<String>()
