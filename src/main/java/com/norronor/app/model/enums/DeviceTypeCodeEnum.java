/*
 * Maps device type codes such as "tbox" to constants with Chinese names, and answers which
 * capabilities a code has. of converts a code to a constant or null. The is… helpers compare a raw
 * code string against the Dashboard and DrivingRecorder codes, so a null or unknown code just
 * gives false. isShowDeviceSetting combines a code with a DashBoardTypeEnum.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceTypeCodeEnum {
    Dashboard("dashboard", "仪表"),
    TirePressure("tire_pressure", "胎压"),
    DrivingRecorder("driving_recorder", "行车记录仪"),
    TBox("tbox", "TBox");
    
    public static final Companion Companion = new Companion(null);

    public static DeviceTypeCodeEnum of(String str) {
        return Companion.of(str);
    }
    public final String desc;
    public final String typeCode;

    DeviceTypeCodeEnum(String typeCode, String desc) {
        this.typeCode = typeCode;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final DeviceTypeCodeEnum of(String str) {
            DeviceTypeCodeEnum[] values = DeviceTypeCodeEnum.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                DeviceTypeCodeEnum deviceTypeCodeEnum = values[i];
                i++;
                if (Intrinsics.areEqual(deviceTypeCodeEnum.getTypeCode(), str)) {
                    return deviceTypeCodeEnum;
                }
            }
            return null;
        }

        /**
         * Returns true for the dashboard and driving_recorder codes only; tire_pressure and tbox
         * give false.
         */
        public static final boolean isExitWifi(String str) {
            return Intrinsics.areEqual(str, DeviceTypeCodeEnum.Dashboard.getTypeCode()) || Intrinsics.areEqual(str, DeviceTypeCodeEnum.DrivingRecorder.getTypeCode());
        }

        public static final boolean isExitBle(String str) {
            return Intrinsics.areEqual(str, DeviceTypeCodeEnum.Dashboard.getTypeCode());
        }

        /**
         * SingleDevice gives true whatever the code, while Vehicle gives true only for dashboard
         * or driving_recorder; e.g. (tbox, Vehicle) is false but (tbox, SingleDevice) is true. A
         * null type throws.
         */
        public static final boolean isShowDeviceSetting(String str, DashBoardTypeEnum dashBoardTypeEnum) {
            Intrinsics.checkNotNullParameter(dashBoardTypeEnum, "type");
            return (dashBoardTypeEnum == DashBoardTypeEnum.Vehicle && isExitConnectDevice(str)) || dashBoardTypeEnum == DashBoardTypeEnum.SingleDevice;
        }

        /**
         * Tests the same two codes as isExitWifi, so the two results always agree.
         */
        public static final boolean isExitConnectDevice(String str) {
            return Intrinsics.areEqual(str, DeviceTypeCodeEnum.Dashboard.getTypeCode()) || Intrinsics.areEqual(str, DeviceTypeCodeEnum.DrivingRecorder.getTypeCode());
        }
    }
}
