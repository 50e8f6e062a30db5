package com.norronor.app.model.observable

/**
 * 登录成功 -> 跳转首页
 */
/**
 * PublicMutableLiveData stops a new page from replaying an earlier login.
 */
object LoggedInLiveData : PublicMutableLiveData<Boolean>()
