package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

/**
 * 商贸购物车数量修改
 */
/**
 * Singleton holder for the cart count; it starts with no value set.
 */
object CartNumberLiveData : MutableLiveData<Int>()
