/*
 * Lists the device service modules, giving each a state key, a string resource for its label and a
 * drawable for its icon. The static of and Companion.of are the same lookup: a linear scan in
 * declaration order that returns the first constant whose state equals the argument, or null when
 * none does. Declaration order is also the order values() yields, so any code that lists modules
 * from values() follows it.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceModuleEnum {
    CastNavi("serve_device_module_cast_navi", R.string.serve_device_cast_navi, R.drawable.serve_device_module_cast_navi),
    MapNavi("serve_device_module_map_navi", R.string.serve_device_map_navi, R.drawable.serve_device_module_map_navi),
    /**
     * The DriverData and VehicleData keys do not share the serve_device_module_ prefix of their
     * drawables. of must be given the key exactly as written, e.g. "serve_device_vehicle_check"
     * for VehicleData.
     */
    DriverData("serve_device_driver_data", R.string.serve_device_driver_data, R.drawable.serve_device_module_driver_data),
    VehicleData("serve_device_vehicle_check", R.string.serve_device_vehicle_data, R.drawable.serve_device_module_vehicle_data),
    DeviceCheck("serve_device_module_checking", R.string.serve_device_checking, R.drawable.serve_device_module_checking),
    Robbery("serve_device_module_robbery", R.string.serve_device_robbery, R.drawable.serve_device_module_robbery),
    /**
     * RouteHelp uses the serve_comm_ naming of the common service entries for both its key and its
     * resources.
     */
    RouteHelp("serve_comm_route_help", R.string.serve_comm_route_help, R.drawable.serve_comm_route_help),
    Dvr("serve_device_module_dvr", R.string.serve_device_dvr, R.drawable.serve_device_module_dvr),
    FaultSearch("serve_device_module_fault", R.string.serve_device_fault, R.drawable.serve_device_module_fault),
    TireMonitor("serve_device_module_tire_monitor", R.string.serve_device_tire_monitor, R.drawable.serve_device_module_tire_monitor),
    /**
     * This ElectronicFence has the key "serve_device_module_dzwl". DeviceTBoxModuleEnum's
     * ElectronicFence uses "electric_fence" with the same label and icon, so neither lookup
     * accepts the other's key.
     */
    ElectronicFence("serve_device_module_dzwl", R.string.serve_device_dzwl, R.drawable.serve_device_module_dzwl),
    FirmwareUpdate("serve_device_module_firmware_update", R.string.serve_device_firmware_update, R.drawable.serve_device_module_firmware_update);
    
    public static final Companion Companion = new Companion(null);

    public static DeviceModuleEnum of(String str) {
        return Companion.of(str);
    }
    public final int descRes;
    public final int icon;
    public final String state;

    DeviceModuleEnum(String state, int descRes, int icon) {
        this.state = state;
        this.descRes = descRes;
        this.icon = icon;
    }

    public final int getDescRes() {
        return this.descRes;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getState() {
        return this.state;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final DeviceModuleEnum of(String str) {
            DeviceModuleEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                DeviceModuleEnum deviceModuleEnum = values[i];
                i++;
                if (Intrinsics.areEqual(deviceModuleEnum.getState(), str)) {
                    return deviceModuleEnum;
                }
            }
            return null;
        }
    }
}
