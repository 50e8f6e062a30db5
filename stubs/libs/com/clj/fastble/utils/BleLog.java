// Stand-in for FastBle (com.clj.fastble:FastBleLib, served by no reachable registry), over Android's BluetoothAdapter.
package com.clj.fastble.utils;

import android.util.Log;

public final class BleLog {
    public static boolean isPrint = true;
    private static final String TAG = "FastBle";

    public static void i(String msg) {
        if (isPrint && msg != null) Log.i(TAG, msg);
    }
}
