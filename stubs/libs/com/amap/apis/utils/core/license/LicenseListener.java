// Stand-in for the AMap licence SDK's callback com.amap.apis.utils.core.license.LicenseListener (no reachable
// registry serves it); the app calls none of its members, so it has the one result the stand-in client reports.
package com.amap.apis.utils.core.license;

public interface LicenseListener {
    void onResult(boolean granted, String message);
}
