/*
 * Names the tabs of the action list, pairing each query string such as "nearby" with Chinese tab
 * text. Companion.of finds the constant whose state equals the given string, scanning in
 * declaration order, and returns null when none matches.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ActionTabEnum {
    RecommendAction("recommend", "推荐活动"),
    NearbyAction("nearby", "附近活动"),
    /**
     * CareAction and MyCareAction carry the same desc but different state values, so lookups must
     * go by state, not desc.
     */
    CareAction("following", "我关注的"),
    CollectAction("collect", "我收藏的"),
    NewAction("latest", "最新活动"),
    MyJoinAction("personal", "我参与的"),
    MyCareAction("my", "我关注的");
    
    public static final Companion Companion = new Companion(null);
    public final String desc;
    public final String state;

    ActionTabEnum(String state, String desc) {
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

        public final ActionTabEnum of(String str) {
            ActionTabEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                ActionTabEnum actionTabEnum = values[i];
                i++;
                if (Intrinsics.areEqual(actionTabEnum.getState(), str)) {
                    return actionTabEnum;
                }
            }
            return null;
        }
    }
}
