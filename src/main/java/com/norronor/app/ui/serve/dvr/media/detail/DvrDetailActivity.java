/*
 * Shows the media detail screen. Like the dash-cam screen, it keeps the delegate's video player in
 * step with the activity lifecycle and fills the delegate's adapter at start, but it registers no
 * click or calendar listeners. onPause and onResume flip the delegate's pause flag, which
 * onConfigurationChanged reads before forwarding a rotation to the player. start forwards to the
 * Companion, which launches through StringHelper.
 */
package com.norronor.app.ui.serve.dvr.media.detail;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;
import com.norronor.app.base.framework.BaseActivity;

import app.util.StringHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * 描述： 图片视频详情
 */
public final class DvrDetailActivity extends BaseActivity<DvrDetailDelegate> {
    /**
     * Static shortcut that takes the same path as Companion.start.
     */
    public static final void start(Context context) {
        Companion.start(context);
    }

    public static final DvrDetailActivity.Companion Companion = new DvrDetailActivity.Companion();

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 生命周期
     * /////////////////////////////////////////////////////////////////////////
     */

    @Override
    public void onCreate() {
        super.onCreate();
        setListeners();

        initData();
    }

    @Override
    public Class<DvrDetailDelegate> getDelegateClass() {
        return DvrDetailDelegate.class;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (viewDelegate.getOrientationUtils() != null) {

            // Returns to portrait first, but only when an orientation helper exists.
            viewDelegate.getOrientationUtils().backToProtVideo();

        }
        // Back first leaves full-screen playback; default back handling runs only when
        // backFromWindowFull returns false.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        //如果旋转了就全屏
        if (viewDelegate.isPlay() && !viewDelegate.isPause()) {
            // Forwarded only while isPlay() is true and isPause() is false.
            viewDelegate.getViewBinding().videoView.onConfigurationChanged(this, configuration, viewDelegate.getOrientationUtils(), true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause state is stored in the delegate and, when present, in the orientation helper,
        // so both agree on whether playback is paused.
        viewDelegate.getCurPlay().onVideoPause();
        viewDelegate.setPause(true);
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().setIsPause(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the flags set in onPause, which lets onConfigurationChanged forward rotations
        // again.
        viewDelegate.getCurPlay().onVideoResume();
        viewDelegate.setPause(false);
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().setIsPause(false);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player only if the delegate reports playback, then drops the orientation
        // listener before super.onDestroy.
        if (viewDelegate.isPlay()) {
            viewDelegate.getCurPlay().release();
        }
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().releaseListener();
        }


        super.onDestroy();
    }

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 初始化
     * /////////////////////////////////////////////////////////////////////////
     */

    private final void initData() {
        // Month labels alternate with empty strings, which gives the delegate's adapter six
        // entries.
        List<String> dataSource = Arrays.asList(new String[]{"2023-07", "", "2023-08", "", "2023-09", ""});
        this.viewDelegate.getDvrAdapter().setDataSource(dataSource);
    }

    private final void setListeners() {

    }


    public static final class Companion {
        public final void start(Context context) {
            StringHelper.startActivityFor(context, "context", context, DvrDetailActivity.class);
        }

        public Companion() {
        }

    }
}
