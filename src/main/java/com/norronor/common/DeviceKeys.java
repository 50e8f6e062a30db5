/*
 * Holds string keys for device state values. Some values repeat across groups, so one map cannot
 * keep entries for both keys.
 */
package com.norronor.common;

/**
 * 类描述：车辆状态管理key
 */
public class DeviceKeys {
    public static final String KEY_MODE_NUMBER = "d_01";
    public static final String KEY_HARD_WARE = "d_02";
    //蓝牙或wifi通用key 固件版本号
    public static final String KEY_ARM_VERSION_CODE = "d_04";
    //蓝牙或wifi通用key 设备编号
    public static final String KEY_DEVICE_ID = "d_07";

    /**
     * This has the same value as KEY_MODE_NUMBER, so both keys address one entry.
     */
    public static final String REAL_DATA_INCH_METRIC = "d_01";
    public static final String REAL_DATA_IGN = "d_14";
    public static final String REAL_DATA_TCS = "d_1B";

    public static final String REAL_DATA_CLOCK_TIME = "d_19";
}
