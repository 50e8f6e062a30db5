// Stand-in for FastBle (com.clj.fastble:FastBleLib, served by no reachable registry), over Android's BluetoothAdapter.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for BLE devices with the BluetoothAdapter: each new device is reported once (by address)
 * while scanning, the scan stops after the scan timeout or cancelScan and then reports all found.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final long DEFAULT_SCAN_TIME = 10000;

    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private long scanTimeout = DEFAULT_SCAN_TIME;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private BleScanCallback scanCallback;
    private final List<BleDevice> results = new ArrayList<>();
    private final Runnable timeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (context != null || app == null) return;
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        // There is no upper cap here; the library limits the count to 10.
        reConnectCount = Math.max(count, 0);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) return;
        if (!isBlueEnable() || leScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        results.clear();
        scanCallback = callback;
        leScanCallback = (device, rssi, scanRecord) -> mainHandler.post(() -> {
            if (scanCallback != callback) return;
            for (BleDevice found : results) {
                if (found.getMac().equals(device.getAddress())) return;
            }
            BleDevice bleDevice = new BleDevice(device, rssi, scanRecord, SystemClock.elapsedRealtimeNanos());
            results.add(bleDevice);
            BleLog.i("device found: " + bleDevice.getMac());
            callback.onScanning(bleDevice);
        });
        boolean started = bluetoothAdapter.startLeScan(leScanCallback);
        if (!started) leScanCallback = null;
        callback.onScanStarted(started);
        if (started) mainHandler.postDelayed(timeout, scanTimeout);
    }

    public void cancelScan() {
        mainHandler.removeCallbacks(timeout);
        if (leScanCallback == null) return;
        bluetoothAdapter.stopLeScan(leScanCallback);
        leScanCallback = null;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) callback.onScanFinished(new ArrayList<>(results));
    }
}
