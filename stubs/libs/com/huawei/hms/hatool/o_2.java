// Stand-in for a class of Huawei's HiAnalytics tool com.huawei.hms.hatool (no reachable registry serves it): B0 does nothing.
package com.huawei.hms.hatool;

public final class o_2 {
    private o_2() {}

    public static void B0(Object value) {}
}
