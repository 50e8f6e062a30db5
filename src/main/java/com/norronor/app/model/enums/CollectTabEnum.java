/*
 * Names the collection tabs for route books, notes and actions, each with a state string and a
 * Chinese label. Companion.of maps a state string back to its constant and returns null when
 * nothing matches.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CollectTabEnum {
    RouteBook("routebook", "路书"),
    Note("note", "游记"),
    Action("action", "活动");
    
    public static final Companion Companion = new Companion(null);
    public final String desc;
    public final String state;

    CollectTabEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getState() {
        return this.state;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matching is exact: "routebook" finds RouteBook, but "route_book" or "RouteBook" returns
         * null.
         */
        public final CollectTabEnum of(String str) {
            CollectTabEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                CollectTabEnum collectTabEnum = values[i];
                i++;
                if (Intrinsics.areEqual(collectTabEnum.getState(), str)) {
                    return collectTabEnum;
                }
            }
            return null;
        }
    }
}
