/*
 * Base activity for the presenter framework. Errors reaching beforeOnChanged are turned into
 * InfoResult objects. Activity results are passed to the activity's delegate, to the permission
 * helper and to the delegate of every attached BaseFragment. A one-shot PausedAction can be queued
 * to run on the next resume. The view delegate must extend BaseDelegate, because onActivityResult
 * casts it to that type.
 */
package com.norronor.app.base.framework;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zyq.easypermission.EasyPermissionHelper;

import library.common.framework.ui.activity.presenter.ActivityPresenter;
import library.common.framework.ui.activity.view.IDelegate;

/**
 * <p> 作用:Activity父类
 */
public abstract class BaseActivity<T extends IDelegate> extends ActivityPresenter<T> {

    public PausedAction pausedAction;

    @Override
    public void onCreate() {
        super.onCreate();
        getClass().getName();
    }

    @Override
    public Object beforeOnChanged(Object data) {
        // A Throwable is replaced by an InfoResult with code "-1" and a readable message from
        // NetworkError, so observers get a result object instead of an exception; any other value
        // passes through unchanged.
        if (data instanceof Throwable) {
            return new InfoResult(InfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(this, data));
        }
        return data;
    }

    /**
     * 统一处理回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ((BaseDelegate) viewDelegate).onActivityResult(requestCode, resultCode, data);

        EasyPermissionHelper.getInstance().onActivityResult(requestCode);

        // 同时分发给BaseFragment的delegate
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only fragments held by this activity's support fragment manager are reached; each
            // BaseFragment's delegate is cast to BaseDelegate, so any other delegate type there
            // would throw ClassCastException.
            if (fragment instanceof BaseFragment) {
                ((BaseDelegate) ((BaseFragment<?>) fragment).viewDelegate).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The action runs at most once: it is cleared right after it runs, so later resumes do
        // nothing until setPausedAction is called again.
        if (pausedAction != null) {
            pausedAction.resume();
            pausedAction = null;
        }
    }

    public void setPausedAction(PausedAction pausedAction) {
        this.pausedAction = pausedAction;
    }

    /** These activities have no swipe-back layer, so swiping back is already off; nothing to switch. */
    public void setSwipeBackEnable(boolean enable) {
    }

}
