// Stand-in for the AMap licence client com.amap.api.col.core.LicenseClient (no reachable registry serves it):
// it holds no licence, so every id reads null and setupLicense refuses through the listener.
package com.amap.api.col.core;

import android.content.Context;

import com.amap.apis.utils.core.license.LicenseListener;

public class LicenseClient {
    public LicenseClient(Context context) {}

    public String getDeviceId() { return null; }

    public String getLicenseId() { return null; }

    public String getTerminalId() { return null; }

    public void setupLicense(String channel, String key, String issUrl, LicenseListener listener) {
        if (listener != null) listener.onResult(false, "no licence client");
    }
}
