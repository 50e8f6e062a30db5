/*
 * Represents a robbery status as normal, pending processing, processing or locked, each a
 * lowercase code with a Chinese label. The static of resolves a code back to its constant.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

public enum RobberyStateEnum {
    Normal("normal", "正常"),
    PendingProcessing("pending_processing", "待处理"),
    Processing("processing", "处理中"),
    Locked("locked", "已锁车"),
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut to Companion.of; for example, of("locked") returns Locked. The code
     * "pending_processing" resolves here to PendingProcessing but to Pending in RescueStateEnum,
     * since each enum searches only its own constants.
     */
    public static RobberyStateEnum of(String state) {
        return Companion.of(state);
    }
    public final String state;
    public final String desc;

    RobberyStateEnum(String state, String desc) {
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
         * Returns the first state whose code passes Objects.equals, or null.
         */
        public static final RobberyStateEnum of(String state) {
            for (RobberyStateEnum item : RobberyStateEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
