package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 商贸购物车数量修改
 */
/**
 * Singleton; holds a Boolean signal rather than a count despite the comment.
 */
object CategoryCartNumberLiveData : MutableLiveData<Boolean>()
