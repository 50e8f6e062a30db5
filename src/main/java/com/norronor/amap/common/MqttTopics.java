/*
 * Builds the MQTT topic strings used for publishing and subscribing. Two topics are keyed by the
 * stored IM user id and seven by the stored team id. Each string is a mutable static field, set
 * once from LocalStorage when the class is first loaded. The getters and setters on INSTANCE read
 * and replace those same static fields, so a change made through one instance is seen everywhere.
 * A topic keeps the id that was stored at load time until its setter is called with a rebuilt
 * string.
 */
package com.norronor.amap.common;

import com.norronor.app.base.util.LocalStorage;

/**
 * @package: com.norronor.amap.common
 * @desc: mqtt topic 定义
 */
public final class MqttTopics {

    /**
     * Shared handle for the getters and setters; every field they touch is static, so the instance
     * itself holds no state.
     */
    public static final MqttTopics INSTANCE = new MqttTopics();

    /**
     *  更新位置信息 topic
     */
    public static String topic_updateLocation = "sampleapp/telemetry/travel_team/" + LocalStorage.INSTANCE.getString("key_im_user_id") + "/member/location";

    /**
     *  发送im消息 topic
     */
    public static String topic_imChat = "sampleapp/im_room/member/" + LocalStorage.INSTANCE.getString("key_im_user_id") + "/message/asyn";



    /**
     *  队伍改变topic  根据队伍ID创建
     */
    public static String topic_teamUpdateInfo = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/update_info";


    /**
     *  更新路线  根据队伍ID创建
     */
    public static String topic_teamUpdateRoute = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/update_route";

    /**
     *  队伍解散  根据队伍ID创建
     */
    public static String topic_teamBreakUp = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/break_up";

    /**
     *  队伍加入人员变动topic  根据队伍ID创建
     */
    public static String topic_teamMemberJoin = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/member/join";

    /**
     *  队伍离开人员变动topic  根据队伍ID创建
     */
    public static String topic_teamMemberLeave = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/member/leave";

    /**
     *  队伍人员位置变动topic  根据队伍ID创建
     */
    public static String topic_teamMemberPositionChange = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/member/position_change";

    /**
     * 接收更新位置信息 topic
     */
    public static String topic_teamMemberLocationChange = "sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/member/location_change";

    /**
     * Each getter returns the current static value, which reflects any earlier setter call rather
     * than the string computed at class load.
     */
    public final String getTopic_imChat() {
        return topic_imChat;
    }

    public final String getTopic_teamBreakUp() {
        return topic_teamBreakUp;
    }

    public final String getTopic_teamMemberJoin() {
        return topic_teamMemberJoin;
    }

    public final String getTopic_teamMemberLeave() {
        return topic_teamMemberLeave;
    }

    public final String getTopic_teamMemberLocationChange() {
        return topic_teamMemberLocationChange;
    }

    public final String getTopic_teamMemberPositionChange() {
        return topic_teamMemberPositionChange;
    }

    public final String getTopic_teamUpdateInfo() {
        return topic_teamUpdateInfo;
    }

    public final String getTopic_teamUpdateRoute() {
        return topic_teamUpdateRoute;
    }

    /**
     * With a stored user id of 42 this returns sampleapp/telemetry/travel_team/42/member/location,
     * unless setTopic_updateLocation has replaced it. A null from LocalStorage would appear in the
     * topic as the text null.
     */
    public final String getTopic_updateLocation() {
        return topic_updateLocation;
    }

    /**
     * Setters take a complete topic string, not an id. To follow a new user or team, the caller
     * must rebuild the full path in the same format as the initializers.
     */
    public final void setTopic_imChat(String topic_imChat) {
        MqttTopics.topic_imChat = topic_imChat;
    }

    public final void setTopic_teamBreakUp(String topic_teamBreakUp) {
        MqttTopics.topic_teamBreakUp = topic_teamBreakUp;
    }

    public final void setTopic_teamMemberJoin(String topic_teamMemberJoin) {
        MqttTopics.topic_teamMemberJoin = topic_teamMemberJoin;
    }

    public final void setTopic_teamMemberLeave(String topic_teamMemberLeave) {
        MqttTopics.topic_teamMemberLeave = topic_teamMemberLeave;
    }

    public final void setTopic_teamMemberLocationChange(String topic_teamMemberLocationChange) {
        MqttTopics.topic_teamMemberLocationChange = topic_teamMemberLocationChange;
    }

    public final void setTopic_teamMemberPositionChange(String topic_teamMemberPositionChange) {
        MqttTopics.topic_teamMemberPositionChange = topic_teamMemberPositionChange;
    }

    /**
     * Team-keyed topics like this one hold the team id read at class load. After switching teams,
     * each of the seven team setters needs a new string before these topics point at the new team.
     */
    public final void setTopic_teamUpdateInfo(String topic_teamUpdateInfo) {
        MqttTopics.topic_teamUpdateInfo = topic_teamUpdateInfo;
    }

    public final void setTopic_teamUpdateRoute(String topic_teamUpdateRoute) {
        MqttTopics.topic_teamUpdateRoute = topic_teamUpdateRoute;
    }

    public final void setTopic_updateLocation(String topic_updateLocation) {
        MqttTopics.topic_updateLocation = topic_updateLocation;
    }
}
