// Stand-in for EasyPermission 2.x (com.github.githubZYQ:easypermission, served by no reachable registry).
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

/**
 * One permission request: the permissions, the text shown when asking again after a refusal, and
 * the result. requestPermission() reports at once when all are granted; otherwise Android is asked
 * from the top activity and EasyPermissionHelper reports its answer.
 */
public class EasyPermission {
    private static int sNextRequestCode = 0;

    public int mRequestCode = 0x300 + (sNextRequestCode++ & 0xff);
    public EasyPermissionResult mResult;
    public PermissionAlertInfo mAlertInfo;
    public boolean autoOpenAppDetails;
    public Context mContext;
    public String[] mPerms = new String[0];

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        mPerms = perms;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        mAlertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        mResult = result;
        if (result != null) result.setEasyPermission(this);
        return this;
    }

    public boolean hasPermission(String... perms) {
        return EasyPermissionHelper.getInstance().hasPermission(perms);
    }

    public void requestPermission() {
        EasyPermissionHelper helper = EasyPermissionHelper.getInstance();
        List<String> denied = helper.deniedOf(mPerms);
        Activity activity = helper.getTopActivity();
        if (denied.isEmpty() || activity == null) {
            helper.report(this, denied);
            return;
        }
        String[] ask = denied.toArray(new String[0]);
        boolean explain = false;
        for (String perm : ask) explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        helper.pending.put(mRequestCode, this);
        if (explain && mAlertInfo != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(mAlertInfo.getTitle())
                    .setMessage(mAlertInfo.getMessage())
                    .setPositiveButton(android.R.string.ok, (d, w) -> ActivityCompat.requestPermissions(activity, ask, mRequestCode))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> helper.report(this, helper.deniedOf(mPerms)))
                    .setCancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, ask, mRequestCode);
        }
    }
}
