/*
 * Picks the control layout on demand: the landscape one when this player is the full-screen
 * instance and the normal one otherwise. The three constructors only pass their arguments to
 * StandardGSYVideoPlayer.
 */
package com.norronor.app.base.framework.common;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norronor.app.base.R;

/**
 * Player whose full-screen copy uses the landscape control layout; inline it uses the normal one.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer
{

    public LandLayoutVideo( Context context , Boolean fullFlag )
    {
        super( context , fullFlag );
    }

    public LandLayoutVideo( Context context )
    {
        super( context );
    }

    public LandLayoutVideo( Context context , AttributeSet attrs )
    {
        super( context , attrs );
    }

    @Override
    public int getLayoutId()
    {
        // The flag is read on every call, so the layout follows the full-screen state at the time
        // of the call.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }
}
