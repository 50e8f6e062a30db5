/*
 * Navigation modes keyed by strings. Companion.of reverses the mapping so that a stored or
 * received key resolves back to its constant.
 */
package com.norronor.library_amap.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MapNaviTypeEnum {

    CastNavi("castNavi"),
    PreNavi("preNavi"),
    MirrorProjection("mirrorProjection"),
    NormalNavi("normalNavi");

    public final String type;

    public final String getType() {
        return type;
    }

    MapNaviTypeEnum(String type) {
        this.type = type;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Matching is exact and case-sensitive through Intrinsics.areEqual, which also accepts
         * null. For example, of("preNavi") gives PreNavi, while of("PreNavi") or of(null) returns
         * null.
         */
        public final MapNaviTypeEnum of(String type) {
            for (MapNaviTypeEnum element : MapNaviTypeEnum.values()) {
                if (Intrinsics.areEqual(element.getType(), type)) {
                    return element;
                }
            }
            return null;
        }
    }
}
