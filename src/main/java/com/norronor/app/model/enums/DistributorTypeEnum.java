/*
 * Names two service request types, maintenance and test-drive booking, by state string and Chinese
 * label. Companion.of maps a state string back to its constant and returns null when none matches,
 * including for null.
 */
package com.norronor.app.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DistributorTypeEnum {
    Maintenance("maintenance", "维修保养"),
    TestDrive("test_drive", "预约试驾");
    
    public static final Companion Companion = new Companion(null);
    public final String desc;
    public final String state;

    DistributorTypeEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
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
         * The scan compares state, not desc, so passing the label "维修保养" returns null, while
         * "test_drive" returns TestDrive.
         */
        public final DistributorTypeEnum of(String str) {
            DistributorTypeEnum[] values = DistributorTypeEnum.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                DistributorTypeEnum distributorTypeEnum = values[i];
                i++;
                if (Intrinsics.areEqual(distributorTypeEnum.getState(), str)) {
                    return distributorTypeEnum;
                }
            }
            return null;
        }
    }
}
