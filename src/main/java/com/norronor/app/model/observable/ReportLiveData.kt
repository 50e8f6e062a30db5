/*
 * A single String LiveData instance shared across the app, built on PublicMutableLiveData.
 */
package com.norronor.app.model.observable

object ReportLiveData : PublicMutableLiveData<String>()
