/*
 * Activity opened with an ActionTabEnum extra, with all screen content handled by
 * MyActionDelegate. The static start and Companion.start build the intent, so callers never deal
 * with the extra key themselves.
 */
package com.norronor.app.ui.user.action;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;
import com.norronor.app.model.enums.ActionTabEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyActionActivity extends BaseActivity<MyActionDelegate> {
    public static final Companion Companion = new Companion(null);

    public MyActionActivity() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, ActionTabEnum state) {
            Intent intent = new Intent(context, MyActionActivity.class);
            // Java enums are Serializable, so this uses the Serializable putExtra overload; the
            // receiving side must read the key state back as an ActionTabEnum.
            intent.putExtra("state", state);
            context.startActivity(intent);
        }
    }

    @Override
    public Class<MyActionDelegate> getDelegateClass() {
        return MyActionDelegate.class;
    }

    public static final void start(Context context, ActionTabEnum actionTabEnum) {
        Companion.start(context, actionTabEnum);
    }
}
