// Stand-in for EasyPermission 2.x (com.github.githubZYQ:easypermission, served by no reachable registry).
package com.zyq.easypermission;

import java.util.List;

/** What became of a request: all granted, or some refused (those are listed). */
public abstract class EasyPermissionResult {
    private EasyPermission mEasyPermission;

    public void onPermissionsAccess(int requestCode) {
    }

    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    public void setEasyPermission(EasyPermission easyPermission) {
        mEasyPermission = easyPermission;
    }

    public EasyPermission getEasyPermission() {
        return mEasyPermission;
    }
}
