/*
 * Activity hosting the AttentionDelegate view. It is opened through the static start, which packs
 * the requested AttentionStateEnum into the Intent under the "state" key. On creation it binds the
 * vLeft view to close the screen.
 */
package com.norronor.app.ui.user.attention;

import android.content.Context;
import android.content.Intent;

import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseActivity;
import com.norronor.app.model.enums.AttentionStateEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 我的关注、粉丝
 */
public final class AttentionActivity extends BaseActivity<AttentionDelegate> {
    public static final Companion Companion = new Companion(null);

    /**
     * 绑定监听
     */
    private void setListeners() {
        // vLeft acts as the back control, and tapping it finishes this activity.
        viewDelegate.setOnClickListener(view -> finish(), R.id.vLeft);
    }

    /**
     * Static shortcut that forwards to Companion.start so Java callers need not go through the
     * Companion instance.
     */
    public static final void start(Context context, AttentionStateEnum state) {
        Companion.start(context, state);
    }

    @Override
    public Class<AttentionDelegate> getDelegateClass() {
        return AttentionDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setListeners();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, AttentionStateEnum state) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(state, "state");
            Intent intent = new Intent(context, AttentionActivity.class);
            // Enum constants are Serializable, so this stores a Serializable extra, and the
            // receiving side must read it under the same "state" key.
            intent.putExtra("state", state);
            context.startActivity(intent);
        }
    }
}
