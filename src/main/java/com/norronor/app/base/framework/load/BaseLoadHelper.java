/*
 * Builds the empty, error and loading views for AbstractLoadHelper from layouts, and shows a
 * progress dialog, snackbars and centred toasts for one Activity. Each built view can show a back
 * control that finishes the Activity, with optional top padding equal to the status bar height.
 * The progress dialog belongs to this helper and is reused until hideProgress clears it, while
 * both toasts are static and shared by every helper. showNavBack and fitStatusBarHeight must be
 * called before a view is built, because each view reads those flags only when it is inflated.
 */
package com.norronor.app.base.framework.load;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.norronor.app.base.R;

import library.common.framework.ui.widget.AbstractLoadHelper;

public class BaseLoadHelper extends AbstractLoadHelper {
    public Activity activity; //加载视图依赖的Activity
    /**
     * Static, so one snackbar is shared by every helper; it is rebuilt when shown from another
     * Activity and cleared once dismissed.
     */
    public static Snackbar mSnackbar = null;
    public ProgressDialog progressDialog;
    public static Toast mToast;
    public static Toast mSuccessToast;
    public int statusBarHeight;
    public boolean fitStatusBarHeight;
    public boolean mShowNavBack;

    public BaseLoadHelper(View targetView, Activity activity) {
        super(targetView);
        this.activity = activity;
        // getIdentifier returns 0 when the platform has no such dimension, so statusBarHeight then
        // stays 0 and the padding applied later adds nothing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * This only affects views built afterwards, and it pads nothing unless showNavBack has also
     * been called.
     */
    public void fitStatusBarHeight(boolean fitStatusBarHeight){
        this.fitStatusBarHeight = fitStatusBarHeight;
    }

    public int getStatusBarHeight(){
        return statusBarHeight;
    }

    @Override
    public View emptyView(String desc, int emptyImage, String btnTitle, int bgColor, View.OnClickListener listener) {
        View emptyView = inflate(R.layout.layout_load_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        View vLoadBack = emptyView.findViewById(R.id.v_loadBack);
        // The padding shifts the whole view below the status bar; for example, a 72 px status bar
        // moves the back control and content down 72 px.
        vLoadBack.setVisibility(mShowNavBack ? View.VISIBLE : View.GONE);
        if(mShowNavBack && fitStatusBarHeight) emptyView.setPadding(0,statusBarHeight,0,0);
        vLoadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // A null or empty description falls back to the shared empty-state string.
        if (!TextUtils.isEmpty(desc)) {
            tvEmpty.setText(desc);
        } else {
            tvEmpty.setText(R.string.common_empty);
        }
        // bgColor is passed as a resource id, so 0 or a negative value keeps the layout's own
        // background.
        if (bgColor > 0) {
            emptyView.setBackgroundResource(bgColor);
        }
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(emptyImage > 0 ? emptyImage : R.drawable.icon_normal_empty);
        View vEmpty = emptyView.findViewById(R.id.v_empty);
        // Only the v_empty area gets the listener, not the whole view; a null listener leaves it
        // without click handling.
        vEmpty.setOnClickListener(listener);
        return emptyView;
    }

    @Override
    public View errorView(String desc, int errImg, boolean showReload, String reloadTip, int bgColor, View.OnClickListener listener) {
        View errorView = inflate(R.layout.layout_load_error);
        TextView tvError = errorView.findViewById(R.id.tv_error);
        TextView tvRefresh = errorView.findViewById(R.id.tv_refresh);
        ImageView ivError = errorView.findViewById(R.id.iv_error);
        View vLoadBack = errorView.findViewById(R.id.v_loadBack);
        vLoadBack.setVisibility(mShowNavBack ? View.VISIBLE : View.GONE);
        if(mShowNavBack && fitStatusBarHeight) errorView.setPadding(0,statusBarHeight,0,0);
        vLoadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // The same rule as in emptyView applies: a positive value is taken as a background
        // resource id.
        if (bgColor > 0) {
            errorView.setBackgroundResource(bgColor);
        }
        if (!TextUtils.isEmpty(desc)) {
            tvError.setText(desc);
        } else {
            tvError.setText(R.string.common_request_failure);
        }
        // reloadTip replaces the layout's reload text only when the reload control is shown and
        // the tip is non-empty; otherwise the layout text stays.
        tvRefresh.setVisibility(showReload ? View.VISIBLE : View.GONE);
        if (showReload && !TextUtils.isEmpty(reloadTip)) {
            tvRefresh.setText(reloadTip);
        }
        if (errImg > 0) {
            ivError.setImageResource(errImg);
        } else {
            ivError.setImageResource(R.drawable.icon_normal_error);
        }
        View vError = errorView.findViewById(R.id.v_error);
        vError.setOnClickListener(listener);
        return errorView;
    }

    @Override
    public View loadingView(String desc, @DrawableRes int loadingImage, @DrawableRes int bgColor) {
        View loadingView = inflate(R.layout.layout_load_loading);
        ImageView ivLoading = loadingView.findViewById(R.id.iv);
        // 拦截点击，避免加载时触发下层视图
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View vLoadBack = loadingView.findViewById(R.id.v_loadBack);
        vLoadBack.setVisibility(mShowNavBack ? View.VISIBLE : View.GONE);
        if(mShowNavBack && fitStatusBarHeight) loadingView.setPadding(0,statusBarHeight,0,0);
        vLoadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        return loadingView;
    }

    /**
     * This flag is never reset in this class, so once set it applies to every view this helper
     * builds afterwards.
     */
    public void showNavBack(){
        mShowNavBack = true;
    }

    @Override
    public void showProgress(String message, boolean cancelable) {
        // The null is cast so the call resolves to the three-argument overload rather than
        // recursing.
        showProgress(message, cancelable,(DialogInterface.OnCancelListener) null);
    }

    @Override
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // The first call creates and adds a dialog; later calls only update the message and
        // cancelable flag on that same instance until hideProgress runs.
        if (progressDialog == null) {
            // The cast requires the helper's Activity to be a FragmentActivity; any other Activity
            // throws ClassCastException here.
            progressDialog = ProgressDialog.show((FragmentActivity) activity, message, cancelable);
        } else {
            progressDialog.setMessage(message, cancelable);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            // Dismissing with state loss allowed works even after the Activity has saved its
            // state; clearing the field makes the next showProgress build a fresh dialog.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    public void showSnackbar(CharSequence desc) {
        View root = activity.getWindow().getDecorView().getRootView();
        // The snackbar is rebuilt when none exists or when the cached one is attached to another
        // window's root, so text is never set on a snackbar from another screen.
        if (mSnackbar == null || mSnackbar.getView().getRootView() != root) {
            mSnackbar = Snackbar.make(root, desc, Snackbar.LENGTH_SHORT);
            mSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    // The identity check keeps a late dismissal of an older snackbar from clearing
                    // a newer one that has already replaced it.
                    if (mSnackbar == transientBottomBar) {
                        mSnackbar = null;
                    }
                }
            });
        } else {
            mSnackbar.setText(desc);
        }
        mSnackbar.show();
    }

    @Override
    public void showToast(CharSequence desc) {
        // One shared toast is reused, so quick repeated calls replace its text instead of queueing
        // separate toasts. The application context keeps the static toast from holding on to the
        // Activity.
        if (mToast == null) {
            mToast = Toast.makeText(activity.getApplicationContext(), desc, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else
            mToast.setText(desc);
        mToast.show();
    }

    public void showSuccessToast(CharSequence desc) {
        if (mSuccessToast == null) {
            mSuccessToast = Toast.makeText(activity.getApplicationContext(), desc, Toast.LENGTH_SHORT);
            mSuccessToast.setGravity(Gravity.CENTER, 0, 0);
        }
        // A new success layout is inflated on every call and set on the reused toast, so each call
        // shows only the latest text.
        View successView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_success_toast, null);
        TextView tvToast = successView.findViewById(R.id.tv_toast);
        tvToast.setText(desc);
        mSuccessToast.setView(successView);
        mSuccessToast.show();
    }
}
