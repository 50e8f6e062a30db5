package com.norronor.common;

/**
 * 类描述：设备参数管理key
 */
public class DeviceParamKeys {
    /**
     * 胎压单位
     */
    public static final int KEY_15 = 0x15;
    /**
     * 前轮胎压
     */
    public static final int KEY_1E = 0x1E;
    /**
     * 后轮胎压
     */
    public static final int KEY_1F = 0x1F;

    /**
     * 前轮温度
     */
    public static final int KEY_20 = 0x20;
}
