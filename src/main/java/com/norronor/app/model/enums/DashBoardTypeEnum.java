/*
 * Distinguishes the vehicle and singleDevice dashboard types;
 * DeviceTypeCodeEnum.isShowDeviceSetting branches on it.
 */
package com.norronor.app.model.enums;

public enum DashBoardTypeEnum {
    Vehicle("vehicle"),
    SingleDevice("singleDevice");
    
    public final String type;

    DashBoardTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
