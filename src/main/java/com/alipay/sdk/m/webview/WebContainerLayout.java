/*
 * Abstract FrameLayout base for web content that holds the hosting activity and a version tag, and
 * leaves readiness to subclasses.
 */
package com.alipay.sdk.m.webview;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class WebContainerLayout extends FrameLayout {
    public Activity activity;

    /* 当前版本标识 */
    public final String version;

    public WebContainerLayout(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public abstract boolean isReady();

    /**
     * 恢复 WebView 的计时器，忽略所有异常
     *
     * @param view
     */
    public static void resumeWebTimers(WebView view) {
        try {
            if (view != null)
                view.resumeTimers();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Calling equals on the literal makes a null version return false instead of throwing.
     */
    public boolean isVersionOne() {
        return "v1".equals(version);
    }
}
