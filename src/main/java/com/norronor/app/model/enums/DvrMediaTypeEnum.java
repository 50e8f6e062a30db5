/*
 * Defines the media type constants, each pairing a lowercase code string with a Chinese label, and
 * resolves a code back to its constant through the Companion object's instance method of.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 行车记录仪媒体类型
 */
public enum DvrMediaTypeEnum {
    MediaLoop("video_loop", "循环视频"),
    MediaExigency("video_exigency", "紧急视频"),
    Video("video", "视频"),
    Photo("photo", "图片"),
    ;

    /**
     * Because of is an instance method, lookups go through this shared object; for example,
     * Companion.of("photo") returns Photo.
     */
    public static final Companion Companion = new Companion();
    public final String code;
    public final String desc;

    DvrMediaTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final String getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first constant whose code passes Objects.equals against state, or null when none
         * does; callers must handle null.
         */
        public final DvrMediaTypeEnum of(String state) {
            for (DvrMediaTypeEnum item : DvrMediaTypeEnum.values()) {
                if (Objects.equals(item.getCode(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
