/*
 * Pairs and unpairs a Bluetooth device by looking up public methods on the given class and
 * invoking them on the device.
 */
package com.norronor.util;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 蓝牙配对工具: calls the device's pairing methods by reflection (removeBond is hidden API).
 */
public class BluetoothClsUtils {

    /**
     * 设置配对PIN码
     */
    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String pin) throws Exception {
        // The pin is encoded with the platform's default charset.
        Method setPinMethod = btClass.getMethod("setPin", byte[].class);
        return (Boolean) setPinMethod.invoke(btDevice, pin.getBytes());
    }

    /**
     * 发起配对
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        return (Boolean) createBondMethod.invoke(btDevice);
    }

    /**
     * 取消配对
     */
    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        // Any reflection failure, such as a method missing from btClass, is thrown to the caller.
        return (Boolean) removeBondMethod.invoke(btDevice);
    }
}
