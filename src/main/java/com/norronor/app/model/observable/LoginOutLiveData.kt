package com.norronor.app.model.observable

/**
 * 退出登录 -> 关闭全部页面
 */
/**
 * PublicMutableLiveData stops a new page from replaying an earlier logout.
 */
object LoginOutLiveData : PublicMutableLiveData<Boolean>()
