/*
 * Describes the common service entries, each as a state key plus a string resource for its label
 * and a drawable resource for its icon, both taken from the app's R class. Companion.of turns a
 * key back into its entry, so a key stored or received elsewhere can recover the label and icon;
 * unknown keys give null. Here the state strings match the resource names, but nothing ties them
 * together, so renaming one does not rename the other.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CommModuleEnum {
    Action("serve_comm_action", R.string.serve_comm_action, R.drawable.serve_comm_action),
    Hotel("serve_comm_hotel", R.string.serve_comm_hotel, R.drawable.serve_comm_hotel),
    Scenic("serve_comm_scenic", R.string.serve_comm_scenic, R.drawable.serve_comm_scenic),
    Discounts("serve_comm_discounts", R.string.serve_comm_discounts, R.drawable.serve_comm_discounts),
    JYK("serve_comm_jyk", R.string.serve_comm_jyk, R.drawable.serve_comm_jyk),
    VIP("serve_comm_vip", R.string.serve_comm_vip, R.drawable.serve_comm_vip);
    
    public static final Companion Companion = new Companion(null);
    /**
     * descRes and icon are resource ids, not text or images, so they must be resolved through
     * Resources or a view before display.
     */
    public final int descRes;
    public final int icon;
    public final String state;

    CommModuleEnum(String state, int descRes, int icon) {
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

        public final CommModuleEnum of(String str) {
            CommModuleEnum[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                CommModuleEnum commModuleEnum = values[i];
                i++;
                if (Intrinsics.areEqual(commModuleEnum.getState(), str)) {
                    return commModuleEnum;
                }
            }
            return null;
        }
    }
}
