/*
 * Activity base that requests runtime permissions through the EasyPermission library, either the
 * camera alone or the camera followed by storage write. Each request is built with its permission
 * list, an explanatory alert and a result callback linked back to the request, then started. In
 * the two-step case the storage request is built only inside the camera grant callback, so the two
 * prompts never overlap. The caller hears about success only once both permissions are granted.
 */
package com.norronor.app.base.framework;

import android.Manifest;

import androidx.annotation.NonNull;

import com.norronor.app.base.R;

import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

import library.common.framework.ui.activity.view.IDelegate;

public abstract class BasePermissionActivity<T extends IDelegate> extends BaseActivity<T> {


    /**
     * 检查拍照+文件读写权限
     *
     * @param cameraTips 相机权限描述
     * @param writeTips  文件读写权限描述
     * @param result     回调
     */
    public final void checkCameraAndWritePermission(String cameraTips, String writeTips, EasyPermissionResult result) {

        EasyPermission cameraRequest = EasyPermission.build();
        cameraRequest.mPerms = new String[]{Manifest.permission.CAMERA};
        cameraRequest.mAlertInfo = new PermissionAlertInfo(getString(R.string.permission_title_camera), cameraTips);
        // The camera request is wrapped in its own callback instead of the caller's, so a grant
        // leads to the second request rather than reporting straight away.
        cameraRequest.mResult = new EasyPermissionResult() {

            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // 相机权限通过后再申请文件读写权限
                EasyPermission writeRequest = EasyPermission.build();
                writeRequest.mPerms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                writeRequest.mAlertInfo = new PermissionAlertInfo(
                        BasePermissionActivity.this.getString(R.string.permission_title_write), writeTips);
                writeRequest.mResult = new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // The caller's success callback fires only here, after both permissions
                        // are granted, and it receives the storage request's code.
                        result.onPermissionsAccess(requestCode);
                    }

                    // A refused storage permission is passed on to the caller's callback.
                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        result.onPermissionsDismiss(requestCode, permissions);
                    }
                };
                // The callback must be linked to its request before requestPermission is called.
                writeRequest.mResult.setEasyPermission(writeRequest);
                writeRequest.requestPermission();
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                // A refused camera permission ends the chain: the storage request is never built
                // and the caller gets this dismissal.
                result.onPermissionsDismiss(requestCode, permissions);
            }
        };
        cameraRequest.mResult.setEasyPermission(cameraRequest);
        cameraRequest.requestPermission();
    }


    /**
     * 检查拍照权限
     *
     * @param result 回调
     */
    public final void checkCameraPermission(EasyPermissionResult result) {

        EasyPermission request = EasyPermission.build();
        request.mPerms = new String[]{Manifest.permission.CAMERA};
        request.mAlertInfo = new PermissionAlertInfo(
                getString(R.string.permission_title_camera),
                getString(R.string.permission_title_camera_desc)
        );
        // Here the caller's own callback is used directly, with fixed title and description
        // strings.
        request.mResult = result;
        result.setEasyPermission(request);
        request.requestPermission();
    }
}
