// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, served by no reachable registry): a plain view, decodes nothing.
package com.shuyu.gsyvideoplayer.model;

/** One player option (category, name, value) handed to the decoder. */
public class VideoOptionModel {
    public final int category;
    public final String name;
    public final int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }
}
