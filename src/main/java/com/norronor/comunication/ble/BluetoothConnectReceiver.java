/*
 * Answers Bluetooth pairing requests on Android 10 and later: when a BLE config exists and
 * auto-pair is on, it stops the broadcast from going further and replies with the configured pass
 * as the pin, logging the result.
 */
package com.norronor.comunication.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.norronor.common.DeviceConfig;
import com.norronor.util.BluetoothClsUtils;
import com.norronor.util.YMLogUtils;

/**
 * bluetooth pin code verification broadcast
 */
public class BluetoothConnectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // the bluetooth pin needs to be manually verified only for android 10 and later
        if (action.equals("android.bluetooth.device.action.PAIRING_REQUEST")) {
            if (Build.VERSION.SDK_INT >= 29) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    if (DeviceConfig.getInstance().getBleConfig() != null && DeviceConfig.getInstance().getBleIsAutoPair()) {
                        // abortBroadcast keeps lower-priority receivers of this ordered broadcast
                        // from also handling the request.
                        abortBroadcast();

                        boolean setPin = BluetoothClsUtils.setPin(device.getClass(), device, DeviceConfig.getInstance().getBleConfig().getPass());
                        YMLogUtils.writeLog("BluetoothConnectReceiver", "set pin result is " + setPin);
                        YMLogUtils.writeLog("BluetoothConnectReceiver", "device config is present for " + device.getAddress());
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing device extra or config value, is only
                    // printed, so onReceive returns normally.
                    e.printStackTrace();
                }
            }
        }
    }
}
