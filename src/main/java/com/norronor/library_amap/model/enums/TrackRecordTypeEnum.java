/*
 * Track recording start and end markers keyed by strings. Companion.of maps a key back to its
 * constant.
 */
package com.norronor.library_amap.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TrackRecordTypeEnum {

    StartTrack("start_track"),
    EndStack("end_stack");

    public final String type;

    public final String getType() {
        return type;
    }

    TrackRecordTypeEnum(String type) {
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
         * Compares the exact key text, so of("end_stack") yields EndStack while of("end_track")
         * returns null. Callers must handle the null result.
         */
        public final TrackRecordTypeEnum of(String type) {
            for (TrackRecordTypeEnum element : TrackRecordTypeEnum.values()) {
                if (Intrinsics.areEqual(element.getType(), type)) {
                    return element;
                }
            }
            return null;
        }
    }
}
