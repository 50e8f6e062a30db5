/*
 * Maps the sex codes "0", "1" and "2" to Woman, Man and Unknow, with Unknow's label left empty.
 * wechatFormat converts an int sex value into one of these state codes.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 用户性别
 */
public enum SexTypeEnum {
    Woman("0", "女"),
    Man("1", "男"),
    Unknow("2", ""),
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut to Companion.of; for example, of("2") returns Unknow.
     */
    public static SexTypeEnum of(String state) {
        return Companion.of(state);
    }
    public static String wechatFormat(int sexType) { return Companion.wechatFormat(sexType); }
    public final String state;
    public final String desc;

    SexTypeEnum(String state, String desc) {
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
         * Returns the first sex type whose state passes Objects.equals, or null.
         */
        public final SexTypeEnum of(String state) {
            for (SexTypeEnum item : SexTypeEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }

        /**
         * Translates an int into a state string: 1 gives Man's "1", and 2 gives Woman's "0". Any
         * other int, including 0, leaves the result as an empty string.
         */
        public final String wechatFormat(int sexType) {
            String res = "";

            switch (sexType) {
                case 1:
                    res = Man.getState();
                    break;
                case 2:
                    res = Woman.getState();
                    break;
            }

            return res;
        }
    }
}
