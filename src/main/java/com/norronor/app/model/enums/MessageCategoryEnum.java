/*
 * Splits messages into three top-level categories: interaction, system and private message. Each
 * is a lowercase code with a Chinese label, and codes are resolved through the Companion object's
 * instance method of.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 消息类别
 */
public enum MessageCategoryEnum {
    Interaction("interaction", "互动通知"),
    System("system", "系统消息"),
    Private_message("private_message", "私信"),
    ;

    /**
     * The enum has no static shortcut, so the lookup is reached as
     * MessageCategoryEnum.Companion.of(code); for example, Companion.of("system") gives System.
     */
    public static final Companion Companion = new Companion();
    public final String state;
    public final String desc;

    MessageCategoryEnum(String state, String desc) {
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
         * Returns the first category whose state passes Objects.equals, or null if none.
         */
        public final MessageCategoryEnum of(String state) {
            for (MessageCategoryEnum item : MessageCategoryEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
