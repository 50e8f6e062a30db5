/*
 * Single-point and multi-point search types keyed by lowercase strings. Companion.of turns a key
 * back into its constant.
 */
package com.norronor.library_amap.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MapSearchTypeEnum {

    SinglePoint("single_point"),
    MultiPoint("multi_point");

    public final String type;

    public final String getType() {
        return type;
    }

    MapSearchTypeEnum(String type) {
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
         * Scans both constants in declaration order and returns null when nothing matches. For
         * example, of("multi_point") gives MultiPoint, but of("multiPoint") gives null.
         */
        public final MapSearchTypeEnum of(String type) {
            for (MapSearchTypeEnum element : MapSearchTypeEnum.values()) {
                if (Intrinsics.areEqual(element.getType(), type)) {
                    return element;
                }
            }
            return null;
        }
    }
}
