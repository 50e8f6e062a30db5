package com.norronor.app.model.observable;

/**
 * 登录成功 -> 跳转首页
 */
public final class LoggedInLiveData extends PublicMutableLiveData<Boolean> {
    /**
     * PublicMutableLiveData stops a new page from replaying an earlier login.
     */
    public static final LoggedInLiveData INSTANCE = new LoggedInLiveData();

    public LoggedInLiveData() {
    }
}
