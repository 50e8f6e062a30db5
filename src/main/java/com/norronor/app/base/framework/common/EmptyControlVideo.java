/*
 * A video player view using the no-control layout common_video_layout_empty_control. It rewinds
 * and pauses at the end instead of resetting, ignores drag gestures for seek, volume and
 * brightness, and routes surface taps to a stored listener. Each init reapplies the shared player
 * options on GSYVideoManager.
 */
package com.norronor.app.base.framework.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norronor.app.base.R;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

import library.common.util.APKUtils;

/**
 * 无操作界面的Video
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer
{

    /**
     * Set by setOnClickListener and called only for taps on the surface container; while null,
     * taps are ignored.
     */
    public OnClickListener onClickListener;

    /**
     * Replaces the player option list on GSYVideoManager.instance() with a single entry and sets show type 4;
     * called from every init.
     */
    public static void init()
    {
        List<VideoOptionModel> cacheList = new ArrayList<>();
        cacheList.add( new VideoOptionModel( 1 , "dns_cache_clear" , 1 ) );
        GSYVideoManager.instance().optionModelList = cacheList;

        GSYVideoType.setShowType( 4 );
    }

    public EmptyControlVideo( Context context , Boolean fullFlag )
    {
        super( context , fullFlag );
    }

    public EmptyControlVideo( Context context )
    {
        super( context );
    }

    public EmptyControlVideo( Context context , AttributeSet attrs )
    {
        super( context , attrs );
    }

    @Override
    public void onAutoCompletion()
    {
        this.setStateAndUi( CURRENT_STATE_AUTO_COMPLETE );
        // Resets the saved and current positions so a later play starts from zero, then pauses
        // rather than releasing the player.
        this.mSaveChangeViewTIme = 0;
        this.mCurrentPosition = 0;
        seekTo( 0 );
        onVideoPause();

        // The completion callback fires only when this view is the current media listener.
        if ( this.mVideoAllCallBack != null && this.isCurrentMediaListener() )
        {
            this.mVideoAllCallBack.onAutoComplete( this.mOriginUrl , this.mTitle , this );
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic( float absDeltaX , float absDeltaY )
    {
        super.touchSurfaceMoveFullLogic( absDeltaX , absDeltaY );
        // Clearing the flags after the base gesture logic stops drags from changing position,
        // volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.common_video_layout_empty_control;
    }

    @Override
    public void init( Context context )
    {
        super.init( context );

        // Reapplies the global option list each time a view is initialised.
        init();

        findViewById( R.id.surface_container ).setOnClickListener( new OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                if ( onClickListener != null )
                {
                    onClickListener.onClick( view );
                }
            }
        } );
    }

    @Override
    public void setOnClickListener( View.OnClickListener l )
    {
        // Not passed to super, so the view itself gets no click listener.
        this.onClickListener = l;
    }

    public void setUrl( String url , boolean cache )
    {
        // Cache files go under the "video" disk cache directory when cache is true, with no title.
        setUp( url , cache , APKUtils.getDiskCacheDir( getContext() , "video" ) , null );
    }
}
