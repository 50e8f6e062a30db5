/*
 * The initial value is read from LocalStorage "key_recomm_state" (default true) on first access.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.util.LocalStorage

object RecommendLiveData : MutableLiveData<Boolean>(LocalStorage.getBoolean("key_recomm_state", true))
