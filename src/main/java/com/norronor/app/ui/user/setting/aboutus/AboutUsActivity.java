/*
 * Opens the about-us screen: the static start call forwards to the Companion, which fires an
 * explicit intent at this activity, and the screen is driven by the delegate class that
 * getDelegateClass returns.
 */
package com.norronor.app.ui.user.setting.aboutus;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;

public final class AboutUsActivity extends BaseActivity<AboutUsDelegate> {
    public static final Companion Companion = new Companion();

    public static final void start(Context context) {
        Companion.start(context);
    }

    @Override
    public Class<AboutUsDelegate> getDelegateClass() {
        return AboutUsDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static final class Companion {
        public Companion() {}

        public final void start(Context context) {
            // No flags are set, so the context passed in must be one that can start an activity
            // without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, AboutUsActivity.class));
        }
    }
}
