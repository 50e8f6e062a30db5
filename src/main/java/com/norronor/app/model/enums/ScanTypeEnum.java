/*
 * Names the scan modes (direct scan, Wi-Fi provisioning and Bluetooth provisioning) and turns a
 * mode into a short parameter string.
 */
package com.norronor.app.model.enums;

/**
 * 扫码类型
 */
public enum ScanTypeEnum {
    ScanDirect("scanDirect"),
    ScanWifiConfig("scanWifiConfig"),//wifi配网
    ScanBleConfig("scanBleConfig"),//蓝牙配网
    ;

    public static final Companion Companion = new Companion();
    public final String type;

    ScanTypeEnum(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Null and ScanDirect both give an empty string. Only the two provisioning modes map to
         * "wifi" and "bluetooth", and this mapping does not use the type field.
         */
        public static final String getParamByType(ScanTypeEnum type) {
            if (type == null) {
                return "";
            }
            switch (type) {
                case ScanWifiConfig:
                    return "wifi";
                case ScanBleConfig:
                    return "bluetooth";
                default:
                    return "";
            }
        }
    }
}
