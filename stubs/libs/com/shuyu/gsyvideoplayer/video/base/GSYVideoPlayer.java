// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

/**
 * A video view without a decoder: it keeps the url, the state (start, pause, resume, release,
 * full screen) and tells the callback, so the screens around it work; the picture is the thumb.
 * The layout is getLayoutId(); the views it names (title, back, fullscreen, thumb) are looked up by
 * id name, and plain views stand in where the layout has none.
 */
public abstract class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLooping;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected File mCachePath;
    protected VideoAllCallBack mVideoAllCallBack;
    /**
     * Stored but never called in this stub; the library calls it when the lock button is clicked.
     */
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mTitleTextView = find("title", new TextView(context));
        mBackButton = find("back", new ImageView(context));
        mFullscreenButton = find("fullscreen", new ImageView(context));
        mThumbImageViewLayout = find("thumb", this);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName, T fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return view != null ? (T) view : fallback;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (title != null) mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != this) mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /**
     * Gives only the value last set by seekTo, or zero after release; nothing here advances it,
     * while the library reads the decoder's position.
     */
    public long getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    public void seekTo(long position) {
        mCurrentPosition = position;
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** Starts playing the url: this becomes the current player and the callback hears prepared. */
    public void startPlayLogic() {
        GSYVideoPlayer current = GSYVideoManager.instance().listener();
        if (current != null && current != this) current.release();
        GSYVideoManager.instance().setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        // Playing starts on the next main-thread pass with nothing decoded, so nothing here calls
        // onAutoCompletion or the progress listener and mLooping has no effect; the library drives
        // these as the media plays.
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        });
    }

    /** Called when the video has played to its end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    /**
     * Changes only the state; the library also pauses the decoder.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(null);
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = mIsTouchWiget && absDeltaX >= absDeltaY;
        mChangeVolume = mIsTouchWiget && absDeltaX < absDeltaY;
        mBrightness = false;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The separate full-screen player; this stand-in plays full screen in place, so none. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    /** The player on screen: the full-screen one while it exists, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return getFullWindowPlayer() != null ? getFullWindowPlayer() : this;
    }

    /** Full screen in place: the activity's bars hide, the callback hears it. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    public void quitWindowFullscreen() {
        mIfCurrentIsFullscreen = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Rotated to landscape: full screen; back to portrait: leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
            boolean hideActionBar, boolean hideStatusBar) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && !mIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        else if (!land && mIfCurrentIsFullscreen) quitWindowFullscreen();
    }
}
