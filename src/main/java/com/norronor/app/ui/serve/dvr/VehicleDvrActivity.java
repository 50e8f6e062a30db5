/*
 * Drives the dash-cam screen by passing clicks and calendar picks to a view delegate that owns the
 * video player, the calendar and a list adapter. It also keeps that player in step with the
 * activity lifecycle. onCreate sets the click listeners, loads a fixed list into the delegate's
 * adapter, then registers itself as the calendar listener. The pause flag that onPause sets and
 * onResume clears is read by onConfigurationChanged, so a rotation reaches the player only while
 * it plays unpaused.
 */
package com.norronor.app.ui.serve.dvr;

import android.content.Context;
import android.content.res.Configuration;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import java.util.Arrays;
import com.xiangshuai.am.R;
import com.norronor.app.base.framework.BaseActivity;
import com.norronor.app.model.enums.DvrMediaTypeEnum;
import com.norronor.app.ui.serve.dvr.media.DvrMediaActivity;

import app.util.StringHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * 描述： 行车记录仪
 */
public final class VehicleDvrActivity extends BaseActivity<VehicleDvrDelegate> implements CalendarView.OnCalendarSelectListener {
    /**
     * Static shortcut so callers can write VehicleDvrActivity.start(context); it takes the same
     * path as the Companion.
     */
    public static final void start(Context context) {
        Companion.start(context);
    }

    public static final Companion Companion = new Companion();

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

        // Without this registration onCalendarSelect is never called, so picking a day would
        // neither update the shown date nor close the calendar.
        viewDelegate.getViewBinding().calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    public Class<VehicleDvrDelegate> getDelegateClass() {
        return VehicleDvrDelegate.class;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (viewDelegate.getOrientationUtils() != null) {

            // Returns to portrait before the full-screen check below, and is skipped while the
            // delegate has no orientation helper.
            viewDelegate.getOrientationUtils().backToProtVideo();

        }
        // Back first leaves full-screen playback; the default back handling runs only when
        // backFromWindowFull reports nothing was exited.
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
            // Forwarded only while isPlay() is true and isPause() is false; in any other state a
            // rotation leaves the player untouched.
            viewDelegate.getViewBinding().videoView.onConfigurationChanged(this, configuration, viewDelegate.getOrientationUtils(), true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewDelegate.getCurPlay().onVideoPause();
        // The flag stored in the delegate is what onConfigurationChanged checks; when there is an
        // orientation helper it is given the same state.
        viewDelegate.setPause(true);
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().setIsPause(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reverses onPause by resuming playback and clearing both pause flags, so later rotations
        // are forwarded to the player again.
        viewDelegate.getCurPlay().onVideoResume();
        viewDelegate.setPause(false);
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().setIsPause(false);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released only when the delegate reports playback, and the video view and
        // orientation listener are torn down before super.onDestroy runs.
        if (viewDelegate.isPlay()) {
            viewDelegate.getCurPlay().release();
        }
        if (viewDelegate.getOrientationUtils() != null) {
            viewDelegate.getOrientationUtils().releaseListener();
        }

        viewDelegate.getViewBinding().videoView.onDestroy();

        super.onDestroy();
    }

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 初始化
     * /////////////////////////////////////////////////////////////////////////
     */

    private final void initData() {
        // Six entries alternate a month label with an empty string, and the adapter renders each
        // label as a date header and each empty entry as a grid of clip times.
        List<String> dataSource = Arrays.asList(new String[]{"2023-07", "", "2023-08", "", "2023-09", ""});
        this.viewDelegate.getDvrAdapter().setDataSource(dataSource);
    }

    private final void setListeners() {
        viewDelegate.setOnClickListener((view) -> {
            // Both the current-date bar and the calendar container toggle the same flag, so one
            // tap opens the calendar and the next closes it.
            this.viewDelegate.setCalendarViewVisible(!this.viewDelegate.isCalendarViewVisible());
        }, R.id.llCurDate,R.id.llCalendarView);

        viewDelegate.setOnClickListener((view) -> {}, R.id.tvScreenCapture);

        viewDelegate.setOnClickListener((view) -> {
            this.viewDelegate.changeRecordingType();
        }, R.id.tvVideoRecord);

        viewDelegate.setOnClickListener((view) -> {
            // The video list and the photo list open the same activity and differ only in the enum
            // passed.
            DvrMediaActivity.Companion.start(this,DvrMediaTypeEnum.Video);
        }, R.id.tvVideoList);

        viewDelegate.setOnClickListener((view) -> {
            DvrMediaActivity.Companion.start(this, DvrMediaTypeEnum.Photo);
        }, R.id.tvPhotoList);
    }


    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 接口实现
     * /////////////////////////////////////////////////////////////////////////
     */


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only taps act, and selections with isClick false are ignored. For example, a tapped day
        // sends its year, month and day to the delegate, and because the calendar is open at that
        // moment the toggle hides it.
        if (isClick) {
            this.viewDelegate.setCurDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            this.viewDelegate.setCalendarViewVisible(!this.viewDelegate.isCalendarViewVisible());
        }
    }

    public static final class Companion {
        public final void start(Context context) {
            // The launch is handed to StringHelper.startActivityFor along with the context and
            // this class.
            StringHelper.startActivityFor(context, "context", context, VehicleDvrActivity.class);
        }

        public Companion() {
        }

    }
}
