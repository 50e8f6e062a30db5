/*
 * A single app-wide LiveData holding an array of order states.
 */
package com.norronor.category.model.observable

import androidx.lifecycle.MutableLiveData
import com.norronor.category.model.enums.OrderStateEnum

object OrderStateLiveData : MutableLiveData<Array<OrderStateEnum>>()
