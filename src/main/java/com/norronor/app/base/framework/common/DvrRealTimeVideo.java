/*
 * A video player view built on StandardGSYVideoPlayer that overlays a live clock and an optional
 * elapsed recording counter. At the end of a video it rewinds and pauses instead of resetting, and
 * it disables drag gestures for seek, volume and brightness. init(Context) applies global player
 * options, finds the two text views and starts the once-a-second clock. setRecordTimeVisible
 * starts or stops a second task on the same Timer. Both tasks run on the Timer thread and post
 * their text updates to the main looper through handler, and onDestroy cancels the Timer, stopping
 * both.
 */
package com.norronor.app.base.framework.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norronor.app.base.R;
import com.norronor.app.base.util.DateUtil;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.common.util.APKUtils;

public class DvrRealTimeVideo extends StandardGSYVideoPlayer
{
    /**
     * Shared by the clock task and the record task; null after onDestroy.
     */
    public Timer timer;
    public Handler handler;
    public TextView tvCurTime;
    public TextView tvRecordTime;
    public OnClickListener onClickListener;
    /**
     * Kept so the record counter can be cancelled when hidden; null while no counter is running.
     */
    public TimerTask recordTimerTask;

    /**
     * Replaces the player option list on GSYVideoManager.instance() with a single entry and sets show type 4;
     * runs on every init, so it overrides any options set before.
     */
    public static void init()
    {
        List<VideoOptionModel> cacheList = new ArrayList<>();
        cacheList.add( new VideoOptionModel( 1 , "dns_cache_clear" , 1 ) );
        GSYVideoManager.instance().optionModelList = cacheList;

        GSYVideoType.setShowType( 4 );
    }

    public DvrRealTimeVideo( Context context , Boolean fullFlag )
    {
        super( context , fullFlag );
    }

    public DvrRealTimeVideo( Context context )
    {
        super( context );
    }

    public DvrRealTimeVideo( Context context , AttributeSet attrs )
    {
        super( context , attrs );
    }

    @Override
    public void onAutoCompletion()
    {
        // Returns to position zero and pauses rather than releasing, so play can start again from
        // the beginning; the completion callback fires only when this view is the current media
        // listener.
        this.setStateAndUi( CURRENT_STATE_AUTO_COMPLETE );
        this.mSaveChangeViewTIme = 0L;
        this.mCurrentPosition = 0L;
        seekTo( 0L );
        onVideoPause();

        if ( this.mVideoAllCallBack != null && this.isCurrentMediaListener() )
        {
            this.mVideoAllCallBack.onAutoComplete( this.mOriginUrl , this.mTitle , this );
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic( float absDeltaX , float absDeltaY )
    {
        super.touchSurfaceMoveFullLogic( absDeltaX , absDeltaY );
        // The base class picks the gesture a drag means, and clearing the flags afterwards stops
        // full-screen drags from changing position, volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dvr_real_time_video;
    }

    @Override
    public void init( Context context )
    {
        super.init( context );

        // Calls the static option setup so every new player reapplies it.
        init();

        timer = new Timer();
        // Timer tasks run off the main thread, so text updates are posted through a Handler on the
        // main looper.
        handler = new Handler( context.getMainLooper() );
        tvCurTime = findViewById( R.id.tvCurTime );
        tvRecordTime = findViewById( R.id.tvRecordTime );
        // Taps on the video surface reach the listener stored by setOnClickListener, and are
        // ignored while it is null.
        findViewById( R.id.surface_container ).setOnClickListener( ( view ) ->
        {
            if ( this.onClickListener != null ) this.onClickListener.onClick( view );
        } );

        loopRefreshCurTime();
    }

    @Override
    public void setOnClickListener( View.OnClickListener l )
    {
        // Does not call super, so the listener is not attached to this view itself and is reached
        // only through the surface container.
        this.onClickListener = l;
    }

    /**
     * Showing starts a fresh counter from zero; hiding cancels the running one.
     */
    public void setRecordTimeVisible( Boolean aBoolean )
    {
        if ( aBoolean )
        {
            tvRecordTime.setVisibility( VISIBLE );
            loopRefreshRecordTime();
        }
        else
        {
            tvRecordTime.setVisibility( GONE );
            if ( recordTimerTask != null )
            {
                recordTimerTask.cancel();
                recordTimerTask = null;
            }
        }
    }

    private void loopRefreshRecordTime()
    {
        // The start time is captured once in a one-element array so the anonymous task can read
        // it; each tick shows now minus start, so a tick 65000 ms after start passes 65000 to
        // DateUtil.formatHourMinSecond.
        final long[] lastTime = { System.currentTimeMillis() };

        recordTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                handler.post( () ->
                {
                    long currentTime = System.currentTimeMillis();
                    String time = DateUtil.formatHourMinSecond( currentTime - lastTime[ 0 ] );
                    tvRecordTime.setText( time );
                } );
            }
        };

        // Runs at once, then every 1000 ms.
        timer.schedule( recordTimerTask, 0, 1000 );
    }

    private void loopRefreshCurTime()
    {
        timer.schedule( new TimerTask()
        {
            @Override
            public void run()
            {
                // Rewrites the wall-clock text every second, starting immediately.
                handler.post( ()-> tvCurTime.setText( DateUtil.getNowDate( "yyyy/MM/dd HH:mm:ss" ) ) );
            }
        } , 0 , 1000 );
    }

    public void setUrl( String url , boolean cache )
    {
        // Cache files go under the "video" disk cache directory when cache is true; the title
        // argument is null.
        setUp( url , cache , APKUtils.getDiskCacheDir( getContext() , "video" ) , null );
    }

    public void onDestroy()
    {
        // purge drops cancelled tasks and cancel stops the Timer thread and all scheduled tasks; a
        // cancelled Timer cannot schedule again.
        timer.purge();
        timer.cancel();
        timer = null;
    }
}
