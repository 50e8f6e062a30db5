package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 游记状态
 */
public enum NoteStateEnum {
    /**
     * States are resolved by of(); an unlisted state resolves to null, not a default.
     */
    PendingApproval("pending_approval", "待审核"),
    Approved("approved", "审核通过"),
    Failed("failed", "审核不通过"),
    ;

    public static final Companion Companion = new Companion();
    public static NoteStateEnum of(String state) { return Companion.of(state); }
    public final String state;
    public final String desc;

    NoteStateEnum(String state, String desc) {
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
         * Returns the first state that passes Objects.equals against the given code, or null.
         */
        public final NoteStateEnum of(String state) {
            for (NoteStateEnum item : NoteStateEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
