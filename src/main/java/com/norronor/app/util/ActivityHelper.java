/*
 * Gates actions on login: startActivityByLoggedIn returns true when the user is already logged in.
 * Otherwise it opens the sign-in screen and returns false, so the caller can skip its action.
 */
package com.norronor.app.util;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.common.AppConstants;
import com.norronor.app.ui.user.login.SignInActivity;

public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    public static boolean startActivityByLoggedIn(Context context) {
        if (AppConstants.INSTANCE.isLoggedIn()) return true;
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSaveState", true);
        context.startActivity(intent);
        return false;
    }
}
