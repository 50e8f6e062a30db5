package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 消息推送状态
 */
public enum MessagePushNotifyEnum {
    /**
     * These codes mix snake case and camel case ("orderCancel"); of() needs the exact string.
     */
    PraiseTravels("praise_travels"),//点赞游记
    CollectTravels("collect_travels"),//收藏游记
    PraiseTravelsComment("praise_travels_comment"),//点赞游记评论
    OrderCancel("orderCancel"),//取消订单
    AddFollow("add_follow"),//新增关注
    ;

    public static final Companion Companion = new Companion();
    public final String state;

    MessagePushNotifyEnum(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first push type whose state passes Objects.equals, or null when the code is unknown.
         */
        public final MessagePushNotifyEnum of(String state) {
            for (MessagePushNotifyEnum item : MessagePushNotifyEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
