package com.norronor.app.ui.serve.ble;

import com.clj.fastble.data.BleDevice;

import java.util.Comparator;

// Orders devices by absolute RSSI, so the strongest signal comes first
public final class BluetoothDialog$addData$$inlined$sortBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The comparison uses absolute RSSI values. A reading of -40 is compared as 40 and -70 as
        // 70.
        return Integer.compare(Math.abs(((BleDevice) first).getRssi()), Math.abs(((BleDevice) second).getRssi()));
    }
}
