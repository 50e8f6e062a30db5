/*
 * Holds the global video stream type as a mutable static, starting with StreamType.Image's type.
 */
package com.norronor.common;

import com.norronor.emuns.StreamType;

public class ParamSettings {
    //视频流类型
    public static String deviceStreamType = StreamType.Image.getType();
}
