/*
 * Base dialog presenter that sizes and places its window each time it starts. onCreate records the
 * screen size, and callers set width and height fractions, dim, gravity or fullscreen through the
 * setters. onStart then turns those fields into window layout params. Like the other base classes,
 * it converts Throwable data into InfoResult and forwards activity and permission results to the
 * permission helper and to its delegate, which must extend BaseDelegate.
 */
package com.norronor.app.base.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norronor.app.base.R;

import com.zyq.easypermission.EasyPermissionHelper;

import library.common.framework.ui.activity.presenter.DialogPresenter;
import library.common.framework.ui.activity.view.IDelegate;

/**
 * <p> 作用:dialog基类
 */
public abstract class BaseDialog<T extends IDelegate> extends DialogPresenter<T> {

    public float wPercent;
    public float hPercent;
    /**
     * A negative dim amount means onStart leaves the window's own dim value untouched.
     */
    public float dimAmount = -1;
    public boolean fullscreen;
    public int screenWidth;
    public int screenHeight;
    public int gravity = Gravity.CENTER_VERTICAL;

    @Override
    public void onCreate() {
        super.onCreate();
        // The screen size is read from the host activity's display, so the dialog must be attached
        // when this runs.
        getScreenSize();
    }

    @Override
    public Object beforeOnChanged(Object data) {
        if (data instanceof Throwable) {
            return new InfoResult(InfoResult.ERROR_CODE_CLIENT_INNER, NetworkError.errorMsg(getActivity(), data));
        }
        return data;
    }

    public void getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public boolean isNeedAnim() {
        // Subclasses return true to get the bottom dialog window animation set in onCreateView.
        return false;
    }

    /**
     * 这个主要是设置为全屏
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenFloatingTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isNeedAnim()) {
            getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimationStyle);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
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
        // requireActivity throws IllegalStateException when the dialog is not attached, so results
        // reach the permission helper only while it is attached.
        requireActivity();
        dispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fullscreen ignores the percentages and the dim amount and sets only the width; the
        // height is not changed here.
        if (fullscreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            if (dimAmount >= 0) {
                params.dimAmount = dimAmount;
            }
            if (wPercent > 0) {
                // Width is a fraction of the screen width: 0.8 on a 1080-pixel screen gives 864
                // pixels. Zero or a negative value falls back to wrap content.
                params.width = (int) (screenWidth * wPercent);
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // A height fraction of 1 or more means full height: the window uses MATCH_PARENT, and
            // the status bar height, when the system provides one, is subtracted from
            // screenHeight.
            if (hPercent >= 1) {
                //hPercent=1,即高度为全屏,则不包含状态栏
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                        "android");
                if (resourceId > 0) {
                    int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    screenHeight -= statusBarHeight;
                }
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                if (hPercent > 0) {
                    // For example, 0.5 on a 1920-pixel screen gives a 960-pixel window.
                    params.height = (int) (screenHeight * hPercent);
                } else {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        params.gravity = gravity;
        // The background is made transparent on every start, replacing any background set earlier
        // through setBackgroundDrawable or setBackgroundDrawableResource.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
    }

    public void setBackgroundDrawableResource(@DrawableRes int resId) {
        getDialog().getWindow().setBackgroundDrawableResource(resId);
    }

    /**
     * These setters only store values; they take effect at the next onStart.
     */
    public void setPercent(float wPercent, float hPercent, int gravity) {
        setPercent(wPercent, hPercent);
        this.gravity = gravity;
    }

    public void setPercent(float wPercent, float hPercent) {
        this.wPercent = wPercent;
        this.hPercent = hPercent;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        getDialog().getWindow().setBackgroundDrawable(drawable);
    }

}
