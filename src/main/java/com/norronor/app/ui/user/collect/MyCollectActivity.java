/*
 * Opens the favorites screen. The static start forwards to Companion.start, which launches this
 * activity with an explicit Intent. onCreate adds nothing beyond the base class; the delegate type
 * from getDelegateClass supplies the screen.
 */
package com.norronor.app.ui.user.collect;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;

/**
 * 我的-我的收藏
 */
public final class MyCollectActivity extends BaseActivity<MyCollectDelegate> {

    public static final Companion Companion = new Companion();

    @Override
    public Class<MyCollectDelegate> getDelegateClass() {
        return MyCollectDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    /******************************************************* 伴生方法 *********************************************************************/

    /**
     * 启动到MyCollectActivity页面
     *
     * @param context 上下文对象
     */
    public static void start(Context context) {
        // Static entry point that lets callers skip the Companion instance.
        Companion.start(context);
    }

    public static final class Companion {

        public void start(Context context) {
            // An explicit Intent is used, so the target is always this activity.
            context.startActivity(new Intent(context, MyCollectActivity.class));
        }
    }
}
