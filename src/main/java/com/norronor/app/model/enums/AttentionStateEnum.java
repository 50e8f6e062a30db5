package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AttentionStateEnum {
    MyConcern("my_concern", "我关注的"),
    FollowMe("follow_me", "关注我的");
    
    public static final Companion Companion = new Companion(null);
    public final String desc;
    public final String state;

    AttentionStateEnum(String state, String desc) {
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
         * With two constants the scan checks at most two states: "my_concern" returns MyConcern,
         * while "follow" returns null.
         */
        public final AttentionStateEnum of(String str) {
            AttentionStateEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                AttentionStateEnum attentionStateEnum = values[i];
                i++;
                if (Intrinsics.areEqual(attentionStateEnum.getState(), str)) {
                    return attentionStateEnum;
                }
            }
            return null;
        }
    }
}
