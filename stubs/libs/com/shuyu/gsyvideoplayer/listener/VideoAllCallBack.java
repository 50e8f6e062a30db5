// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
    void onPrepared(String url, Object... objects);
    void onAutoComplete(String url, Object... objects);
    void onPlayError(String url, Object... objects);
    void onEnterFullscreen(String url, Object... objects);
    void onQuitFullscreen(String url, Object... objects);
}
