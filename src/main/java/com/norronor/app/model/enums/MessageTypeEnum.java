/*
 * Classifies chat message items as emotion, image, text content, time or system entries, each by a
 * lowercase type string with a Chinese label. The Companion object's instance method of maps a
 * type string back to its constant.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

public enum MessageTypeEnum {
    MessageEmotion("emotion", "特殊表情"),
    MessageImage("image", "图片"),
    MessageContent("content", "文本"),
    MessageTime("time", "时间"),
    MessageSystem("system", "系统消息"),
    ;

    /**
     * This enum has no static of, so callers go through Companion; for example,
     * Companion.of("image") returns MessageImage.
     */
    public static final Companion Companion = new Companion();
    public final String type;
    public final String desc;

    MessageTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first message type whose type passes Objects.equals, or null if unmatched.
         */
        public final MessageTypeEnum of(String type) {
            for (MessageTypeEnum item : MessageTypeEnum.values()) {
                if (Objects.equals(item.getType(), type)) {
                    return item;
                }
            }
            return null;
        }
    }

}
