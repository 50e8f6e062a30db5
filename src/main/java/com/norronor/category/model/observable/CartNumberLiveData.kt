/*
 * One app-wide LiveData instance that observers share for a cart number.
 */
package com.norronor.category.model.observable

import androidx.lifecycle.MutableLiveData

object CartNumberLiveData : MutableLiveData<Int>()
