/*
 * Pairs message notification codes with a string resource id for the title and a drawable resource
 * id for the list icon. The Companion's static of resolves a code to its entry. Five of the codes
 * (order, systen_notice, official_activity, alarm and private_message) are the same strings that
 * MessageMacroCategoryEnum uses.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;

import java.util.Objects;

/**
 * 消息状态
 */
public enum MessageNotifyEnum {
    MessageOrder("order", R.string.message_system_order, R.drawable.message_list_order),
    MessageSystemNotify("systen_notice", R.string.message_system_notify,R.drawable.message_list_system),
    MessageOfficeAction("official_activity",R.string.message_office_action,R.drawable.message_list_action),
    MessageAlarmNotify("alarm",R.string.message_alarm_notify,R.drawable.message_list_alarm),
    /**
     * Both tip-off entries share the same title and icon resources, so only their codes tell them
     * apart.
     */
    MessageTravelsTipOff("travels_tip_off",R.string.message_report_deal,R.drawable.message_list_system),
    MessagePersonTipOff("personal_tip_off",R.string.message_report_deal,R.drawable.message_list_system),
    /**
     * MessageChat passes 0 as its icon rather than a drawable id, so getIcon returns 0 for this
     * entry.
     */
    MessageChat("private_message",R.string.user_person_page_private_letter,0),
    ;

    public static final Companion Companion = new Companion();
    public final String state;
    public final int desc;
    public final int icon;

    MessageNotifyEnum(String state, int desc,int icon) {
        this.state = state;
        this.desc = desc;
        this.icon = icon;
    }

    public final int getDesc() {
        return desc;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getState() {
        return state;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first entry whose state passes Objects.equals, or null for any code not listed.
         */
        public static final MessageNotifyEnum of(String state) {
            for (MessageNotifyEnum item : MessageNotifyEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
