package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 游记素材类型
 */
public enum MaterialTypeEnum {
    /**
     * These codes are what of() resolves; "video" is also used by DvrMediaTypeEnum.Video, a
     * separate lookup.
     */
    Picture("picture", "图片"),
    Video("video", "视频"),
    ;

    public static final Companion Companion = new Companion();
    public static MaterialTypeEnum of(String state) { return Companion.of(state); }
    public final String state;
    public final String desc;

    MaterialTypeEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getState() {
        return state;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first type whose state passes Objects.equals, or null when nothing matches.
         */
        public final MaterialTypeEnum of(String state) {
            for (MaterialTypeEnum item : MaterialTypeEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
