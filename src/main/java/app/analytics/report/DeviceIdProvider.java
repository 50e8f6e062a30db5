/*
 * Gives subclasses a device id that is read once through reflection and cached in the DeviceInfo
 * of the shared ConfigManager, so every provider sees the same cached value; subclasses supply
 * only the id type.
 */
package app.analytics.report;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class DeviceIdProvider {

    // Reads the device UDID through the vendor BuildEx API by reflection; empty when unavailable.
    private String getUdid() {
        String udid = "";
        try {
            Class<?> cl = Class.forName("com.huawei.android.os.BuildEx");
            Method getUdidMethod = cl.getMethod("getUDID");
            Object invoke = getUdidMethod.invoke(null);
            return (String) invoke;
        } catch (AndroidRuntimeException | NoSuchMethodException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException | ClassNotFoundException e) {

        }
        return udid;
    }

    public abstract int getIdType();

    /**
     * Final, so all subclasses share one cache: an empty or null cached id triggers a fresh
     * lookup, so a lookup that failed and left it empty is retried on the next call.
     */
    public final String getDeviceId() {
        DeviceInfo info = ConfigManager.getInstance().config;
        if (TextUtils.isEmpty(info.deviceId)) {
            info.deviceId = getUdid();
        }
        return info.deviceId;
    }
}
