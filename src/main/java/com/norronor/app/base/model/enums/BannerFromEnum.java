/*
 * Maps the banner source name ShortTextDetail to an enum constant, with a companion lookup that
 * turns a stored string back into its constant.
 */
package com.norronor.app.base.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BannerFromEnum {
    ShortTextDetail("ShortTextDetail"),;

    public final String state;

    BannerFromEnum(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the constants in order and compares with a null-safe equality, so
         * of("ShortTextDetail") returns ShortTextDetail. An unknown or null string returns null
         * rather than throwing.
         */
        public final BannerFromEnum of(String state) {
            BannerFromEnum[] values = values();
            for (BannerFromEnum bannerType : values) {
                if (Intrinsics.areEqual(bannerType.getState(), state)) {
                    return bannerType;
                }
            }
            return null;
        }
    }
}
