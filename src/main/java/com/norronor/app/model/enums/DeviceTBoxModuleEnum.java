/*
 * Lists the modules offered for a TBox device, electronic fence and vehicle find, with state keys
 * plus label and icon resources borrowed from the general device modules. of, whether called
 * statically or through Companion, returns the constant whose state equals the argument, or null.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceTBoxModuleEnum {
    ElectronicFence("electric_fence", R.string.serve_device_dzwl, R.drawable.serve_device_module_dzwl),
    /**
     * VehicleFind reuses the map navigation icon, and its key is "positioning", so
     * of("positioning") returns it.
     */
    VehicleFind("positioning", R.string.serve_car_find_right_now, R.drawable.serve_device_module_map_navi);
    
    public static final Companion Companion = new Companion(null);

    public static DeviceTBoxModuleEnum of(String str) {
        return Companion.of(str);
    }
    public final int descRes;
    public final int icon;
    public final String state;

    DeviceTBoxModuleEnum(String state, int descRes, int icon) {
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

        /**
         * A null argument matches nothing and returns null rather than throwing.
         */
        public static final DeviceTBoxModuleEnum of(String str) {
            DeviceTBoxModuleEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                DeviceTBoxModuleEnum deviceTBoxModuleEnum = values[i];
                i++;
                if (Intrinsics.areEqual(deviceTBoxModuleEnum.getState(), str)) {
                    return deviceTBoxModuleEnum;
                }
            }
            return null;
        }
    }
}
