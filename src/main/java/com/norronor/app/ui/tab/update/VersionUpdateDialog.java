/*
 * Shows an update prompt that the back key and outside touches cannot close, only the vDismiss
 * view. On confirm it asks for write-storage permission before switching to a progress view.
 * Callers get an instance from Companion.show, then set forceUpdate, versionCode and checkListener
 * through the setters. onCreate copies forceUpdate and versionCode into the delegate, so they must
 * be set before it runs. Once permission is granted, checkListener is invoked, and setProgress
 * later forwards progress values to the delegate.
 */
package com.norronor.app.ui.tab.update;

import android.Manifest;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norronor.app.base.framework.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import library.common.framework.logic.permissions.MPermissions;

public final class VersionUpdateDialog extends BaseDialog<VersionUpdateDelegate> {
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to 0 and is passed unchanged to the delegate in onCreate; isForceUpdate can also
     * set it to null.
     */
    public Integer forceUpdate = 0;
    public String versionCode;
    public Function0<Unit> checkListener;

    public VersionUpdateDialog() {
        super();
    }

    private void setDismissListener() {
        viewDelegate.setOnClickListener(v -> {
            VersionUpdateDialog.this.dismissAllowingStateLoss();
        }, com.xiangshuai.am.R.id.vDismiss);
    }


    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    private void setListener() {
        viewDelegate.setOnClickListener(view -> {
            // Each confirm tap starts a new permission request; on denial nothing changes and the
            // dialog stays in its prompt state.
            new MPermissions(this).request("存储权限",
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissions.PermissionsCallback() {
                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onGranted() {
                            // The description and confirm button are hidden and the progress row
                            // shown before the listener runs, so once permission is granted the
                            // confirm button can no longer be tapped.
                            viewDelegate.getViewBinding().tvTitle.setText("正在下载…");
                            viewDelegate.getViewBinding().tvDesc.setVisibility(View.GONE);
                            viewDelegate.getViewBinding().btnConfirm.setVisibility(View.GONE);
                            viewDelegate.getViewBinding().llProgress.setVisibility(View.VISIBLE);
                            Function0<Unit> listener = getCheckListener();
                            if (listener != null) {
                                listener.invoke();
                            }
                        }
                    });
        }, com.norronor.amap.R.id.btnConfirm);
    }

    public final VersionUpdateDialog isForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setPercent(0.74f, 0, Gravity.CENTER);
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(false);
        }
        if(getDialog() != null) {
            // Consume every key event so the dialog can't be closed with the back key
            getDialog().setOnKeyListener((dialog, keyCode, event) -> true);
        }
        viewDelegate.isForceUpdate(forceUpdate);
        viewDelegate.setVersionCode(versionCode);
        setListener();
        this.setDismissListener();
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<VersionUpdateDelegate> getDelegateClass() {
        return VersionUpdateDelegate.class;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shows the dialog at once without setting any field, so isForceUpdate, setVersionCode and
         * setCheckListener have to be applied to the returned dialog.
         */
        public static final VersionUpdateDialog show(FragmentActivity activity) {
            VersionUpdateDialog dialog = new VersionUpdateDialog();
            dialog.show(activity.getSupportFragmentManager(), "VersionUpdateDialog");
            return dialog;
        }
    }

    /**
     * Calls made before the delegate exists are dropped instead of failing.
     */
    public final void setProgress(int progress) {
        if (this.viewDelegate != null) {
            this.viewDelegate.setProgress(progress);
        }
    }

    public final VersionUpdateDialog setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
