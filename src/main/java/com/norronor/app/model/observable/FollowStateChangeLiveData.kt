/*
 * Process-wide LiveData carrying a FollowState; it starts unset, so observers wait for a post.
 */
package com.norronor.app.model.observable

import androidx.lifecycle.MutableLiveData

object FollowStateChangeLiveData : MutableLiveData<FollowState>()
