package com.norronor.library_amap.utils.map

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Base of the SDK's licence managers: observes the models' results for the given owner.
 */
open class BaseLicenseManager {

    /**
     * Results are delivered only while the owner is at least started.
     */
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onChanged: (T) -> Unit) {
        // LiveData removes the observer by itself when the owner is destroyed.
        liveData.observe(owner, Observer { onChanged(it) })
    }
}
