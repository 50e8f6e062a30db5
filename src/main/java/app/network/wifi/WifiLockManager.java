/*
 * Creates a Wi‑Fi lock from the system WifiManager. NetworkOperator acquires it when the matching
 * network appears and releases it when that network does not return.
 */
package app.network.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * <p class="note">Wifi 锁，防止系统自动断开 Wifi</p>
 */
public class WifiLockManager {

    public WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;

    public WifiLockManager(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(4, "WifiLocKManager");
    }
}
