package com.norronor.app.base.model.observable

import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.model.bean.AreaPickBean

/**
 * Province/city/region picker data, loaded once from the assets and shared by the screens.
 */
object AreaLiveData : MutableLiveData<AreaPickBean>()
