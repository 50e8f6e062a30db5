// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/** The one shared player: which view plays now, and the options for the decoder. */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    public IPlayerManager playerManager;
    /**
     * Nothing in this stub reads these options, because no decoder runs. In the library they reach
     * the decoder.
     */
    public List<VideoOptionModel> optionModelList = new ArrayList<>();
    protected Context context;
    protected GSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    /** The player now playing; its manager stops it. */
    public void setListener(GSYVideoPlayer player) {
        listener = player;
        playerManager = player == null ? null : player::release;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /** Leaves full screen if the current player is full screen; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = instance().listener;
        if (player == null || !player.isIfCurrentIsFullscreen()) return false;
        player.quitWindowFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer player = instance().listener;
        if (player != null) player.release();
    }
}
