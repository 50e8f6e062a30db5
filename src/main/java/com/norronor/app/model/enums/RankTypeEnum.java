/*
 * Lists the three ranking kinds (mileage, fuel use and driving duration), each a lowercase code
 * with a Chinese label. Codes are resolved through the Companion object's instance method of,
 * since the enum has no static shortcut.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 排行榜类型
 */
public enum RankTypeEnum {
    Mileage("mileage", "里程榜"),
    Oil("oil", "油耗榜"),
    Drive("drive", "驾驶时长"),
    ;

    /**
     * Lookups go through this object; for example, Companion.of("oil") returns Oil, while
     * Companion.of("Oil") returns null.
     */
    public static final Companion Companion = new Companion();
    public final String state;
    public final String desc;

    RankTypeEnum(String state, String desc) {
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
         * Returns the first rank type whose state passes Objects.equals, or null.
         */
        public final RankTypeEnum of(String state) {
            for (RankTypeEnum item : RankTypeEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
