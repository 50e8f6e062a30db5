/*
 * License states, each carrying an int type. Companion.of maps an int back to its constant by a
 * linear scan over values().
 */
package com.norronor.library_amap.model.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MapLicenseEnum {

    NoRegister(0),

    AuthSuccess(1),

    PermissionExpired(2),

    ParameterError(3);

    public final int type;

    public final int getType() {
        return type;
    }

    MapLicenseEnum(int type) {
        this.type = type;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-arg constructor and ignores its marker argument.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the constant whose type matches; for example, of(2) gives PermissionExpired. Any
         * value outside 0 to 3 returns null, so callers must check.
         */
        public final MapLicenseEnum of(int type) {
            for (MapLicenseEnum element : MapLicenseEnum.values()) {
                if (element.getType() == type) {
                    return element;
                }
            }
            return null;
        }
    }
}
