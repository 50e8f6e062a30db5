/*
 * Checks login before an action: it returns true when logged in, otherwise it posts an
 * android.os.Message with arg1 set to NEED_LOGIN on the default EventBus and returns false. It
 * starts no activity itself; whichever subscriber receives the Message decides what follows.
 */
package com.norronor.category.utils;

import android.content.Context;
import android.os.Message;

import com.norronor.app.base.common.AppConstants;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class ActivityNotifyUtils {
    public static final ActivityNotifyUtils INSTANCE = new ActivityNotifyUtils();

    public static final int NEED_LOGIN = 100;

    public static final boolean startActivityByLoggedIn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isLoggedIn = AppConstants.INSTANCE.isLoggedIn();
        if (isLoggedIn) {
            return true;
        }

        EventBus eventBus = EventBus.getDefault();
        // Only arg1 is set, so subscribers to Message events must check it to tell this request
        // from other Messages.
        Message msg = Message.obtain();
        msg.arg1 = NEED_LOGIN;
        eventBus.post(msg);
        return false;
    }
}
