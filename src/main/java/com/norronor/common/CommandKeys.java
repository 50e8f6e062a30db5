/*
 * Holds the command codes used in device frames as ints from 0x00 to 0xFF. Suffixed constants such
 * as CMD_1D_01 or CMD_A0_05 repeat low values like 0x00 to 0x07, and some equal top-level codes
 * (CMD_A0_06 and CMD_06 are both 6). They can therefore only be told apart together with their
 * parent command, and they cannot share one switch with it.
 */
package com.norronor.common;

public class CommandKeys {
    /**
     * 应答
     */
    public static final int CMD_04 = 0x04;

    /**
     * 蓝牙密码
     */
    public static final int CMD_09 = 0x09;

    /**
     * ssid
     */
    public static final int CMD_0A = 0x0A;

    /**
     * 设备初始化
     */
    public static final int CMD_1C = 0x1C;

    /**
     * 心跳
     */
    public static final int CMD_1B = 0x1B;

    /**
     * 返回设备名称
     */
    public static final int CMD_FC = 0xFC;
    /**
     * WIFI SOCKET
     */
    public static final int CMD_FD = 0xFD;

    /**
     * 擦除摄像记录
     */
    public static final int CMD_A5 = 0xA5;

    public static final int CMD_00 = 0x00;

    public static final int CMD_01 = 0x01;

    public static final int CMD_02 = 0x02;

    public static final int CMD_05 = 0x05;

    public static final int CMD_06 = 0x06;

    public static final int CMD_34 = 0x34;

    public static final int CMD_32 = 0x32;

    public static final int CMD_33 = 0x33;

    public static final int CMD_1D = 0x1D;

    /**
     * These are sub-codes read after a CMD_1D command and overlap CMD_00, CMD_01 and CMD_02 in
     * value.
     */
    public static final int CMD_1D_00 = 0x00;
    public static final int CMD_1D_01 = 0x01;
    public static final int CMD_1D_02 = 0x02;

    /**
     * Codes above 0x7F are positive ints here, so comparing them with a signed Java byte needs the
     * byte masked with 0xFF first.
     */
    public static final int CMD_A0 = 0xA0;

    public static final int CMD_A6 = 0xA6;

    public static final int CMD_A1 = 0xA1;

    public static final int CMD_A2 = 0xA2;

    public static final int CMD_A3 = 0xA3;

    public static final int CMD_A0_01 = 0x01;

    public static final int CMD_A0_00 = 0x00;

    public static final int CMD_A0_07 = 0x07;

    public static final int CMD_A0_06 = 0x06;

    public static final int CMD_A0_05 = 0x05;

    public static final int CMD_A0_03 = 0x03;

    public static final int CMD_A0_02 = 0x02;
    /**
     * 修改车辆信息
     */
    public static final int CMD_B0 = 0xB0;
}
