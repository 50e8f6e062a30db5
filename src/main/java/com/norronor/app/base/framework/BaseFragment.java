/*
 * Base fragment presenter that adapts results the same way BaseActivity does. Throwable data
 * becomes an InfoResult with code "-1" and a NetworkError message. Activity and permission results
 * go to the permission helper, and activity results also go to the fragment's delegate, which must
 * extend BaseDelegate.
 */
package com.norronor.app.base.framework;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.zyq.easypermission.EasyPermissionHelper;

import library.common.framework.ui.activity.presenter.FragmentPresenter;
import library.common.framework.ui.activity.view.IDelegate;

/**
 * <p> 作用:fragment基类
 */
public abstract class BaseFragment<T extends IDelegate> extends FragmentPresenter<T> {

    @Override
    public Object beforeOnChanged(Object data) {
        if (data instanceof Throwable) {
            return new InfoResult(InfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(getActivity(), data));
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyPermissionHelper.getInstance().onActivityResult(requestCode);
        ((BaseDelegate) viewDelegate).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper dispatcher = EasyPermissionHelper.getInstance();
        // requireActivity throws IllegalStateException when the fragment is detached, so in that
        // case the permission helper never sees the result.
        requireActivity();
        dispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
