// Stand-in for com.huawei.hms.framework.network.grs.GrsApp (no reachable registry serves Huawei's GRS SDK): no brand folder and no app config name.
package com.huawei.hms.framework.network.grs;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {}

    public static GrsApp getInstance() { return INSTANCE; }

    public String getBrand(String separator) { return ""; }

    public String getAppConfigName() { return null; }
}
