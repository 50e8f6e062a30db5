/*
 * Lists the states an action can be in, pairing each state string such as "in_progress" with
 * Chinese display text. of maps a state string back to its constant by a linear scan of values(),
 * matching exactly and case-sensitively. It returns null for an unknown or null string, so callers
 * must handle null.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ActionStateEnum {
    WaitingStart("waiting_start", "未开始"),
    InProgress("in_progress", "进行中"),
    End("end", "已结束"),
    Cancel("cancel", "已取消");
    
    public static final Companion Companion = new Companion(null);
    public static ActionStateEnum of(String str) { return Companion.of(str); }
    public final String desc;
    public final String state;

    ActionStateEnum(String state, String desc) {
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

        public final ActionStateEnum of(String str) {
            ActionStateEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                ActionStateEnum actionStateEnum = values[i];
                i++;
                // areEqual accepts a null str and compares with equals, so "End" or "END" do not
                // match "end".
                if (Intrinsics.areEqual(actionStateEnum.getState(), str)) {
                    return actionStateEnum;
                }
            }
            return null;
        }
    }
}
