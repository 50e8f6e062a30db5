// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
