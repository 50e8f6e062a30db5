// Stand-in for EasyPermission 2.x (com.github.githubZYQ:easypermission, served by no reachable registry).
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the top activity (after init) and hands Android's answers back to the waiting requests;
 * activities pass on onRequestPermissionsResult and onActivityResult.
 */
public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    final SparseArray<EasyPermission> pending = new SparseArray<>();
    private Context mContext;
    private Activity mTopActivity;

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (mContext != null) return;
        mContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mTopActivity == activity) mTopActivity = null;
            }
        });
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    public boolean hasPermission(String... perms) {
        return deniedOf(perms).isEmpty();
    }

    List<String> deniedOf(String[] perms) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (mContext == null || ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED) denied.add(perm);
        }
        return denied;
    }

    void report(EasyPermission request, List<String> denied) {
        pending.remove(request.mRequestCode);
        if (request.mResult == null) return;
        if (denied.isEmpty()) request.mResult.onPermissionsAccess(request.mRequestCode);
        else request.mResult.onPermissionsDismiss(request.mRequestCode, denied);
    }

    /** Android's answer to a request made by requestPermission. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermission request = pending.get(requestCode);
        if (request != null) report(request, deniedOf(request.mPerms));
    }

    /** Back from a settings page opened for a request: its permissions are checked again. */
    public void onActivityResult(int requestCode) {
        EasyPermission request = pending.get(requestCode);
        if (request != null) report(request, deniedOf(request.mPerms));
    }
}
