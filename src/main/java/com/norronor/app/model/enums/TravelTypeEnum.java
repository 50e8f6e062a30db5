/*
 * Maps a string code to one of two travel types, each holding that code and a display description.
 * Lookup goes through the single static Companion instance, whose of method scans the constants in
 * declaration order.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Objects;

public enum TravelTypeEnum {
    Long("long", "长文"), Short("short", "短文");

    public static final Companion Companion = new Companion(null);
    public final String state, desc;

    TravelTypeEnum(String state, String desc) {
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
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Compares with Objects.equals, so an unknown code or a null state matches nothing and
         * returns null, which callers must handle.
         */
        public final TravelTypeEnum of(String state) {
            for (TravelTypeEnum tte : TravelTypeEnum.values()) {
                if (Objects.equals(tte.getState(), state)) {
                    return tte;
                }
            }
            return null;
        }
    }
}
