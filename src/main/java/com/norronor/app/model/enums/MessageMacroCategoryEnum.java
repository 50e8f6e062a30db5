/*
 * Lists the finer message categories: comments, mentions, likes, collections, follows, orders,
 * official activities, alarms, system notices and private messages. Each is a lowercase code with
 * a Chinese label, and the static of resolves a code back to its constant.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 消息宏观类别
 */
public enum MessageMacroCategoryEnum {
    Comment("comment", "评论"),
    At("at", "@"),
    Praise("praise", "点赞"),
    Collect("collect", "收藏"),
    Followed("followed", "关注"),
    Order("order", "订单通知"),
    OfficialActivity("official_activity", "官方活动"),
    Alarm("alarm", "报警通知"),
    /**
     * The code is spelled "systen_notice", and lookups must pass that exact spelling, so
     * of("system_notice") returns null.
     */
    SystenNotice("systen_notice", "系统通知"),
    PrivateMessage("private_message", "私信"),
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut to Companion.of; for example, of("at") returns At.
     */
    public static MessageMacroCategoryEnum of(String state) {
        return Companion.of(state);
    }
    public final String state;
    public final String desc;

    MessageMacroCategoryEnum(String state, String desc) {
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
         * Returns the first category whose state passes Objects.equals, or null for unknown codes.
         */
        public static final MessageMacroCategoryEnum of(String state) {
            for (MessageMacroCategoryEnum item : MessageMacroCategoryEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
