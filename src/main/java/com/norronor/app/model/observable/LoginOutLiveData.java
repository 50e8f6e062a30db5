package com.norronor.app.model.observable;

/**
 * 退出登录 -> 关闭全部页面
 */
public final class LoginOutLiveData extends PublicMutableLiveData<Boolean> {
    /**
     * PublicMutableLiveData stops a new page from replaying an earlier logout.
     */
    public static final LoginOutLiveData INSTANCE = new LoginOutLiveData();

    public LoginOutLiveData() {
    }
}
