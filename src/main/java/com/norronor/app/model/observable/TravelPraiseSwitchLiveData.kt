/*
 * Process-wide LiveData carrying an UpdateStateBean; it starts unset, so observers wait for a
 * post.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData
import com.norronor.app.model.bean.UpdateStateBean

object TravelPraiseSwitchLiveData : MutableLiveData<UpdateStateBean>()
