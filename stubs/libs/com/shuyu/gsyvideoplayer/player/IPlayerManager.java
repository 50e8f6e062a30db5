// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void stop();
}
