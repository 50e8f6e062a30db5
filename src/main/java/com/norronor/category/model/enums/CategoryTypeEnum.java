/*
 * Maps category type keys to enum entries, each carrying a state key and a desc string, with of
 * resolving a key back to its entry.
 */
package com.norronor.category.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CategoryTypeEnum {

    Mall ("mall", "商城"),
    IntegralMall("integralMall","积分商城");

    public final String state;
    public final String desc;

    CategoryTypeEnum( String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getState() {
        return state;
    }

    /**
     * Built with a null marker, which the one-argument Companion constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    public static CategoryTypeEnum of(String type) { return Companion.of(type); }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans entries in declaration order with null-safe, case-sensitive equality on state, so
         * of("mall") returns Mall while of("Mall") or an unknown key returns null.
         */
        public final CategoryTypeEnum of(String type) {
            CategoryTypeEnum result = null;
            for (CategoryTypeEnum it : CategoryTypeEnum.values()) {
                if (Intrinsics.areEqual(it.getState(),type)) {
                    result = it;
                    break;
                }
            }
            return result;
        }


    }

}
