/*
 * Maps integral record states to entries holding a state key and a desc string. A key is resolved
 * through the Companion instance, since the enum declares no static of shortcut.
 */
package com.norronor.category.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum IntegralStateEnum {

    ALL("","全部"),
    Income("income","收入"),
    Payout("payout","支出");

    public final String state;
    public final String desc;

    IntegralStateEnum( String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getState() {
        return state;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first entry whose state equals type under null-safe equality, so
         * of("income") gives Income and of(null) gives null.
         */
        public final IntegralStateEnum of(String type) {
            IntegralStateEnum result = null;
            for (IntegralStateEnum it : IntegralStateEnum.values()) {
                if (Intrinsics.areEqual(it.getState(),type)) {
                    result = it;
                    break;
                }
            }
            return result;
        }


    }

}
