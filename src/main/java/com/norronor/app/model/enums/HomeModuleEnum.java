/*
 * Defines the home screen navigation modules. Each ties a string key to an Android string resource
 * for its label and a drawable resource for its icon. The static of resolves a key back to its
 * module, and values() returns the modules in the order declared here.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;

import java.util.Objects;

/**
 * 首页导航模块
 */
public enum HomeModuleEnum {
    /**
     * Each constant passes the key, the label resource id and the icon resource id in that order.
     * StoreAction takes its label from user_integral_store rather than from a home_module_ string.
     */
    GroupCreate("home_module_group_create", R.string.home_module_group_create,R.drawable.home_module_group_create),
    MolvRouteBook("home_module_molv_route_book",R.string.home_module_molv_route_book, R.drawable.home_module_molv_route_book),
    MolvMap("home_module_molv_map",R.string.home_module_molv_map, R.drawable.home_module_molv_map),
    MoyouAction("home_module_moyou_action",R.string.home_module_moyou_action, R.drawable.home_module_moyou_action),
    DeviceWB("home_module_wb", R.string.home_module_wb,R.drawable.home_module_wb),
    DeviceTb("home_module_td",R.string.home_module_td, R.drawable.home_module_td),
    StoreAction("home_module_store_action",R.string.user_integral_store, R.drawable.home_module_store_action),
    NearlyCarfriend("home_module_nearly_carfriend",R.string.home_module_nearly_carfriend, R.drawable.home_module_nearly_carfriend),
    IntegralRaffle("home_module_integral_raffle", R.string.home_module_integral_raffle,R.drawable.home_module_integral_raffle),
    JointGuarantee("home_module_joint_guarantee",R.string.home_module_joint_guarantee, R.drawable.home_module_joint_guarantee),
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static shortcut to Companion.of; for example, of("home_module_wb") returns DeviceWB, while
     * an unknown or null key returns null.
     */
    public static HomeModuleEnum of(String state) {
        return Companion.of(state);
    }
    public final String state;
    public final int descRes;
    public final int icon;

    /**
     * The desc parameter is stored as descRes, a resource id rather than text, so it must be
     * resolved through Android resources before display.
     */
    HomeModuleEnum(String state, int desc, int icon) {
        this.state = state;
        this.descRes = desc;
        this.icon = icon;
    }

    public final int getDescRes() {
        return descRes;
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
         * Returns the first module whose state passes Objects.equals, or null; an unknown key yields no
         * module.
         */
        public static final HomeModuleEnum of(String state) {
            for (HomeModuleEnum item : HomeModuleEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
