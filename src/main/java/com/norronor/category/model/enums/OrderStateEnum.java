/*
 * Maps order state keys to entries, where All carries a null state, and of resolves a key back to
 * its entry through the Companion.
 */
package com.norronor.category.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum OrderStateEnum {

    All(null),
    WaitPay("waitPay"),
    WaitDelivery("waitDelivery"),
    WaitReceive("waitReceive"),
    Complete("complete"),
    Cancel("cancel"),
    Closed("closed");

    public final String state;

    OrderStateEnum(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

    public static final Companion Companion = new Companion(null);

    public static OrderStateEnum of(String type) { return Companion.of(type); }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Equality is null-safe, so of(null) returns All, the entry whose state is null;
         * of("complete") returns Complete, and an unknown key returns null.
         */
        public final OrderStateEnum of(String type) {
            OrderStateEnum result = null;
            for (OrderStateEnum it : OrderStateEnum.values()) {
                if (Intrinsics.areEqual(it.getState(),type)) {
                    result = it;
                    break;
                }
            }
            return result;
        }


    }

}
