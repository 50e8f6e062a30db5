/*
 * Maps the device state codes "0" and "1" to SLEEP and NORMAL, each with a Chinese label. The
 * static of on the enum resolves a code back to a constant by forwarding to the Companion's static
 * lookup.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 设备状态
 */
public enum EquipmentTypeEnum {
    SLEEP("0","设备休眠"),
    NORMAL("1","设备正常"),
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut, so callers can write EquipmentTypeEnum.of("1") to get NORMAL; an unlisted
     * code such as "2" yields null.
     */
    public static EquipmentTypeEnum of(String state) {
        return Companion.of(state);
    }
    public final String state;
    public final String desc;

    EquipmentTypeEnum(String state, String desc) {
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
         * Returns the first constant whose state passes Objects.equals, or null for an unmatched or missing
         * state.
         */
        public static final EquipmentTypeEnum of(String state) {
            for (EquipmentTypeEnum item : EquipmentTypeEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
