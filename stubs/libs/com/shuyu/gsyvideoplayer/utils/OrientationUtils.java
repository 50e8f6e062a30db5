// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Turns the activity to landscape for full screen and back to portrait; off while not enabled. */
public class OrientationUtils {
    private Activity mActivity;
    private final GSYVideoPlayer mVideoPlayer;
    /**
     * The enable and pause flags are only stored. This stub has no sensor listener, unlike the
     * library, so the screen turns only through resolveByClick.
     */
    private boolean mEnable = true;
    private boolean mIsPause;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    /** Switches between landscape and portrait, as the full-screen button asks. */
    public void resolveByClick() {
        if (mActivity == null) return;
        mIsLand = !mIsLand;
        mActivity.setRequestedOrientation(mIsLand ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns 0 when it already was. */
    public int backToProtVideo() {
        if (!mIsLand || mActivity == null) return 0;
        mIsLand = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
