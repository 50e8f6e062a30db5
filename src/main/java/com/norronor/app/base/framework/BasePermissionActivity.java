package com.norronor.app.base.framework;

import android.Manifest;

import androidx.annotation.NonNull;

import com.norronor.app.base.R;

import app.permission.core.PermissionCallback;
import app.permission.core.PermissionRequest;
import app.permission.core.rationale.PermissionRationale;

import java.util.List;

import library.common.framework.ui.activity.view.IDelegate;

/**
 * Permission helpers built on top of BaseActivity, which already forwards permission results to
 * the dispatcher.
 */
public abstract class BasePermissionActivity<T extends IDelegate> extends BaseActivity<T> {


    /**
     * 检查拍照+文件读写权限
     *
     * @param cameraTips 相机权限描述
     * @param writeTips  文件读写权限描述
     * @param result     回调
     */
    public final void checkCameraAndWritePermission(String cameraTips, String writeTips, PermissionCallback result) {

        // Camera is asked first; storage is asked only after camera is granted.
        PermissionRequest cameraRequest = new PermissionRequest();
        cameraRequest.permissions = new String[]{Manifest.permission.CAMERA};
        cameraRequest.rationale = new PermissionRationale(getString(R.string.permission_title_camera), cameraTips);
        cameraRequest.callback = new PermissionCallback() {

            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // 相机权限通过后再申请文件读写权限
                PermissionRequest writeRequest = new PermissionRequest();
                writeRequest.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                writeRequest.rationale = new PermissionRationale(
                        BasePermissionActivity.this.getString(R.string.permission_title_write), writeTips);
                // Only this callback passes success to the caller.
                writeRequest.callback = new PermissionCallback() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        result.onPermissionsAccess(requestCode);
                    }

                    // A refused storage permission never reaches the caller's callback, which is
                    // therefore not told of that refusal.
                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }
                };
                writeRequest.callback.setEasyPermission(writeRequest);
                writeRequest.request();
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                // A refused camera permission goes straight to the caller, and storage is never
                // asked.
                result.onPermissionsDismiss(requestCode, permissions);
            }
        };
        cameraRequest.callback.setEasyPermission(cameraRequest);
        cameraRequest.request();
    }


    /**
     * 检查拍照权限
     *
     * @param result 回调
     */
    public final void checkCameraPermission(PermissionCallback result) {

        PermissionRequest request = new PermissionRequest();
        request.permissions = new String[]{Manifest.permission.CAMERA};
        request.rationale = new PermissionRationale(
                getString(R.string.permission_title_camera),
                getString(R.string.permission_title_camera_desc)
        );
        request.callback = result;
        // The caller's callback is tied to this request, so one callback must not be shared by
        // requests running at the same time.
        result.setEasyPermission(request);
        request.request();
    }
}
