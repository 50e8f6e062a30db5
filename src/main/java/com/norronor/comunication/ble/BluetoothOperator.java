/*
 * Pairs with one BLE device and keeps a GATT link to it, using the config's ssid as the device MAC
 * and its pass as the pin. The constructor registers an adapter-state receiver, looks for a
 * matching bonded LE device, starts pairing if there is none, and schedules reconnectTask, which
 * calls ConnectDevice every 10 seconds. ConnectDevice opens a GATT client and polls once a second
 * while gattCallback moves it through connect, MTU request and service discovery to connectStage
 * 2; it then enables notifications and finds the write characteristic. The timer, callback
 * threads, pairing threads and main handler all share connectStage, disconnected, retryCount and
 * gatt. Notifications go to receiveListener, writeNoRsp sends data, and onDestroy stops
 * everything.
 */
package com.norronor.comunication.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norronor.common.DeviceConfig;
import com.norronor.comunication.callback.BleConnectListener;
import com.norronor.comunication.callback.ConnectStates;
import com.norronor.util.BluetoothClsUtils;
import com.norronor.util.YMLogUtils;
import com.norronor.util.YMSharedPreferenceManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * The underlying control class of bluetooth
 */
public class BluetoothOperator {
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Current GATT client; ConnectDevice replaces it, and the disconnect callback closes and
     * clears it when the event comes from this instance.
     */
    public BluetoothGatt gatt = null;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothDevice device;
    public String deviceId;
    /**
     * MAC of the bonded device that matches the config's ssid; null until it is found or paired,
     * and ConnectDevice does nothing while it is empty.
     */
    public String bondedAddress;
    /**
     * Stored as given, so changes the caller makes to the list show up in later notifications.
     */
    public List<BleConnectListener> connectListeners;
    public OnReceiveListener receiveListener;

    /**
     * Restored to 20 at the start of each attempt and replaced by the value the device grants in
     * onMtuChanged.
     */
    public int mtu = 20;
    /**
     * Set by the state receiver, the disconnect callback or onDestroy so the polling loop in
     * ConnectDevice stops early; cleared when each attempt starts.
     */
    public boolean disconnected;
    //0:uninitialized, 1: is connecting, 2: successfully connected
    public int connectStage = 0;

    /**
     * Shared budget of one-second polls in ConnectDevice; reset to 10 at the start of each attempt
     * and when the link reports connected.
     */
    public int retryCount = 10;
    /**
     * Checked with a post-decrement: failures seen at 5, 4, 3, 2 and 1 each post a retry, and the
     * failure seen at 0 reports ConnectFail and resets the count to 5, so there are six tries in
     * all.
     */
    public int pairAttempts = 5;

    /**
     * Runs reconnectTask on its own thread; ConnectDevice is synchronized because this thread, the
     * disconnect callback and the post-pairing thread can all call it.
     */
    public Timer timer = new Timer();

    //Notification callback after receiving data
    public interface OnReceiveListener {
        /**
         * Called from onCharacteristicChanged with the characteristic's value and its full length.
         */
        void OnReceive(byte[] data, int length);
    }

    @SuppressLint("MissingPermission")
    public BluetoothOperator(Context ctx, String devcieId, List<BleConnectListener> listeners) {
        this.context = ctx;
        this.deviceId = devcieId;
        this.connectListeners = listeners;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before the config check, so onDestroy has a receiver to unregister even when
        // the constructor returns early.
        context.registerReceiver(stateReceiver, filter);

        // With no BLE config nothing else starts: no start event, no pairing and no reconnect
        // timer.
        if (null == DeviceConfig.getInstance().getBleConfig()) {
            return;
        }

        //Start the connection and pair the device
        refreshBleConnectCallback(ConnectStates.ConnectStart);

        //First check if it has been paired
        bondedAddress = getBondedDevice();
        //Pair the device if it is not paired yet
        verifyBluetoothPair();

        if (!bluetoothAdapter.isEnabled()) {
            // enable() returns before the adapter is on; until it is, ConnectDevice returns at its
            // isEnabled check and the timer tries again.
            bluetoothAdapter.enable();
        }

        //Try to connect the device every 10 seconds
        timer.schedule(reconnectTask, 0, 10000);
    }

    @SuppressLint("MissingPermission")
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 0 matches neither case, so an intent without the extra is ignored.
            int mState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (mState) {
                case BluetoothAdapter.STATE_ON:
                    YMLogUtils.writeLog("BluetoothOperator", "bluetooth enabled");
                    break;

                case BluetoothAdapter.STATE_OFF:
                    YMLogUtils.writeLog("BluetoothOperator", "bluetooth turned off");
                    disconnected = true;
                    refreshBleConnectCallback(ConnectStates.ConnectFail);
                    if (gatt != null) {
                        gatt.disconnect();
                    }
                    connectStage = 0;
                    break;
            }
        }
    };

    private void retryPairing() {
        verifyBluetoothPair();
    }

    /**
     * Runs at once and then every 10 s; each run returns right away while connectStage is not 0.
     */
    public TimerTask reconnectTask = new TimerTask() {
        @Override
        public void run() {
            ConnectDevice();
        }
    };

    /**
     * Used to post pairing retries onto the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    //refresh state
    private void refreshBleConnectCallback(ConnectStates connectState) {
        // Each state maps to one listener method, called for every listener in list order on the
        // caller's thread; a state that matches none of the four branches calls nothing.
        for (BleConnectListener listener : connectListeners) {
            if (connectState == ConnectStates.ConnectStart) {
                listener.onStartConnect(deviceId);
            } else if (connectState == ConnectStates.ConnectSuccess) {
                listener.onConnectSuccess(deviceId);
            } else if (connectState == ConnectStates.ConnectFail) {
                listener.onConnectFail(deviceId);
            } else if (connectState == ConnectStates.ConnectDis) {
                listener.onDisConnected(deviceId);
            }
        }
    }

    //detect and verify pairing device
    private void verifyBluetoothPair() {
        //The mobile phone has not been paired yet
        if (bondedAddress == null) {
            YMLogUtils.writeLog("BluetoothOperator", "start pairing：" + DeviceConfig.getInstance().getBleConfig().getSsid());
            //pair
            BluetoothDevice bluetoothDevice = bluetoothPair();

            // The bonded list is checked again rather than relying only on bluetoothPair's return,
            // so a bond that is not yet in the list counts as a failure and is retried.
            if (bluetoothDevice != null && getBondedDevice() != null) {
                // Setting bondedAddress lets ConnectDevice pass its pairing check; it runs on a
                // new thread because it blocks, polling for seconds.
                bondedAddress = bluetoothDevice.getAddress();
                YMLogUtils.writeLog("BluetoothOperator", "the pair is successful and the device is connected：" + DeviceConfig.getInstance().getBleConfig().getSsid());
                //Connect device
                new Thread(this::ConnectDevice).start();
            } else {
                YMLogUtils.writeLog("BluetoothOperator", "failed pairing, number of attempts：" + pairAttempts);
                //Try again until the attempts are used up
                if (pairAttempts-- == 0) {
                    refreshBleConnectCallback(ConnectStates.ConnectFail);
                    pairAttempts = 5;
                } else {
                    // Retried after 8 s on the main looper; only the first call runs on the
                    // constructor's thread.
                    mainHandler.postDelayed(()-> retryPairing(), 8000);
                }
            }
        } else {
            // Already bonded, so the connection is left to the reconnect timer.
            YMLogUtils.writeLog("BluetoothOperator", "product paired, try to connect：" + DeviceConfig.getInstance().getBleConfig().getSsid());
        }
    }

    /**
     * Start bluetooth connection
     */
    @SuppressLint("MissingPermission")
    public synchronized void ConnectDevice() {
        // Each guard simply returns, leaving the next timer tick to try again.
        if (destroyed) {
            return;
        }

        //Bluetooth not turned on
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }

        // A non-zero stage means an attempt is running or the link is already up.
        if (connectStage != 0) {
            return;
        }

        //Not paired
        if (TextUtils.isEmpty(bondedAddress)) {
            return;
        }

        //The configuration is not initialized yet
        if (DeviceConfig.getInstance().getBleUUIDConfig() == null) {
            YMLogUtils.writeLog("BluetoothOperator", "please initialize bleUuidConfig first");
            return;
        }

        // A client left from an earlier attempt is closed so only one exists at a time.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }

        //release the data of the previous connection
        mtu = 20;
        // Ten one-second polls bound the wait, but the callback resets the count to 10 on connect:
        // connecting after 4 polls leaves 6, which becomes 10, allowing up to 14 polls in all.
        retryCount = 10;
        // Stage 1 makes later calls return at the stage check until this attempt ends and sets it
        // back to 0.
        connectStage = 1;
        disconnected = false;

        YMLogUtils.writeLog("BluetoothOperator", "connecting to a device： " + bondedAddress);

        //Create a GATT connection
        device = bluetoothAdapter.getRemoteDevice(bondedAddress);
        // The transport overload exists from API 23 and forces the LE transport.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }

        while (retryCount-- > 0) {
            //It is considered successful only when connectStage == 2, and receiving the successful connection does not
            // mean that you have successfully communicated

            //checked every second
            if (connectStage == 2) {
                // Reached only after onServicesDiscovered set stage 2, so getService looks in the
                // discovered list.
                service = gatt.getService(UUID.fromString(DeviceConfig.getInstance().getBleUUIDConfig().getServiceUuid()));

                if (service != null) {
                    //enable notification
                    BluetoothGattCharacteristic mNotifyCharacteristic = service.getCharacteristic(UUID.fromString(DeviceConfig.getInstance().getBleUUIDConfig().getNotifyUuid()));
                    if (mNotifyCharacteristic != null) {
                        // setCharacteristicNotification only turns on local delivery; writing the
                        // descriptor asks the device to send notifications.
                        gatt.setCharacteristicNotification(mNotifyCharacteristic, true);
                        BluetoothGattDescriptor descriptor = mNotifyCharacteristic.getDescriptor(UUID.fromString(DeviceConfig.getInstance().getBleUUIDConfig().getCharacteristic()));
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(descriptor);
                        }
                    }

                    writeCharacteristic = service.getCharacteristic(UUID.fromString(DeviceConfig.getInstance().getBleUUIDConfig().getWriteUuid()));
                    // Success depends only on the write characteristic: a missing notify
                    // characteristic or descriptor is skipped.
                    if (writeCharacteristic != null) {
                        refreshBleConnectCallback(ConnectStates.ConnectSuccess);

                        // Saved with colons removed, so six two-digit hex groups become one
                        // 12-character string.
                        YMSharedPreferenceManager.Companion.getInstance().putLastConnectedDevice(bondedAddress.replace(":", ""));
                        YMLogUtils.writeLog("BluetoothOperator", "connect successfully, get all data successfully!");
                        return;
                    }
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Stage 2 without the service or write characteristic counts as the wrong device,
                // and after a one-second pause the loop exits to the failure path.
                YMLogUtils.writeLog("BluetoothOperator", "the bluetooth device is incorrect, and the bluetooth connection is disconnected.");
                disconnected = true;
                break;
            } else {
                // A disconnect reported by a callback ends the wait early.
                if (disconnected) {
                    break;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        //Failed to connect
        if (gatt != null) {
            // Reached on timeout, disconnect or wrong device; when the link was up, the
            // STATE_DISCONNECTED callback that follows closes this client and starts another
            // attempt.
            gatt.disconnect();
        }
        // Stage 0 lets the next timer tick or the disconnect callback start a new attempt.
        connectStage = 0;
        refreshBleConnectCallback(ConnectStates.ConnectFail);
        YMLogUtils.writeLog("BluetoothOperator", "device connection timeout");
    }

    @SuppressLint("MissingPermission")
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            //connected
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //Request MTU after connection
                YMLogUtils.writeLog("BluetoothOperator", "connected to device, requesting MTU.");
                retryCount = 10;
                // If this request fails, onMtuChanged discovers no services, so the poll runs out
                // and the attempt fails.
                gatt.requestMtu(247);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //Disconnect
                YMLogUtils.writeLog("BluetoothOperator", "bluetooth connection has been disconnected.");
                // Acts only when the callback belongs to the field, and clears it so ConnectDevice
                // opens a fresh GATT; it is re-entered on a new thread rather than waiting for the timer.
                if (gatt != BluetoothOperator.this.gatt) {
                    gatt.close();
                    return;
                }
                BluetoothOperator.this.gatt.close();
                BluetoothOperator.this.gatt = null;
                disconnected = true;
                connectStage = 0;
                refreshBleConnectCallback(ConnectStates.ConnectDis);
                //Set device connection
                new Thread(BluetoothOperator.this::ConnectDevice).start();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            //If the MTU request is successful, start discovering the services
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only a successful change is stored; the value is read through getMtu.
                BluetoothOperator.this.mtu = mtu;
                //Start finding services
                YMLogUtils.writeLog("BluetoothOperator", "the mtu value is changed to " + mtu + "，start finding service.");
                gatt.discoverServices();

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Asks for the 2M PHY from API 26, where setPreferredPhy exists.
                    gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.getServices().size();
                YMLogUtils.writeLog("BluetoothOperator", "number of gatt services is：" + gatt.getServices().size());
                // Stage 2 is set before notifications are enabled or the write characteristic is
                // found.
                connectStage = 2;
            }
        }

        //the data notified by the device arrives in this function
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] b = characteristic.getValue();

            //the received data is passed to the listener
            if (receiveListener != null) {
                receiveListener.OnReceive(b, b.length);
            }
        }
    };

    //Set notifications for data reception
    public void SetOnReceiveListener(OnReceiveListener listener) {
        this.receiveListener = listener;
    }

    //Bluetooth automatic pairing
    @SuppressLint("MissingPermission")
    public BluetoothDevice bluetoothPair() {
        // Before Android 10 the pin is set here; from Android 10 on, BluetoothConnectReceiver
        // supplies it when the pairing request arrives. Returns the device once createBond has
        // been called, or null when there is no config or any step throws.
        String address;
        String pin;

        try {
            if (DeviceConfig.getInstance().getBleConfig() == null) {
                return null;
            }
            address = DeviceConfig.getInstance().getBleConfig().getSsid();
            pin = DeviceConfig.getInstance().getBleConfig().getPass();

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // An ongoing scan is cancelled first because discovery interferes with bonding.
            adapter.cancelDiscovery();
            if (!adapter.isEnabled()) {
                adapter.enable();
            }

            if (!BluetoothAdapter.checkBluetoothAddress(address)) {
                YMLogUtils.writeLog("BluetoothOperator", "invalid bluetooth address");
            }

            //Get this bluetooth device
            BluetoothDevice device = adapter.getRemoteDevice(address);

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                BluetoothClsUtils.setPin(device.getClass(), device, pin);
            }

            BluetoothClsUtils.createBond(device.getClass(), device);

            return device;
        } catch (Exception e) {
            YMLogUtils.writeLog("BluetoothOperator", "set pin failed!");
            e.printStackTrace();
        }
        return null;
    }

    //Get paired devices
    @SuppressLint("MissingPermission")
    public String getBondedDevice() {
        // Returns the address of the bonded LE device whose MAC equals the config's ssid, or null
        // when none matches or there is no config.
        Set<BluetoothDevice> set = new HashSet<>();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            set.addAll(bondedDevices);
        }

        Set<BluetoothDevice> devices = new HashSet<>();
        for (BluetoothDevice device : set) {
            // Android defines type 2 as DEVICE_TYPE_LE, so classic and dual-mode devices are
            // skipped.
            if (device.getType() == 2) {
                devices.add(device);
            }
        }

        if (devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                if (DeviceConfig.getInstance().getBleConfig() == null) {
                    continue;
                }
                if (device.getAddress().equals(DeviceConfig.getInstance().getBleConfig().getSsid())) {
                    YMLogUtils.writeLog("BluetoothOperator", String.format("find bonded device, MAC:%s", device.getAddress()));
                    return device.getAddress();
                }
            }
        }

        YMLogUtils.writeLog("BluetoothOperator", "no paired device found");
        return null;
    }

    //Get connection status
    public boolean getConnectState() {
        // True from service discovery on, even before the write characteristic has been found.
        return connectStage == 2;
    }

    //Bluetooth paired status
    @SuppressLint("MissingPermission")
    public boolean getDeviceBondState(String bleCode) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean bool = false;
        BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(bleCode);
        // Any state other than BOND_NONE, including BOND_BONDING, counts as paired.
        if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_NONE) {
            bool = true;
        }
        return bool;
    }

    public int getMtu() {
        return mtu;
    }

    /**
     * Checked first in ConnectDevice so no new attempt starts after onDestroy.
     */
    public boolean destroyed = false;

    //Destroy current device
    @SuppressLint("MissingPermission")
    public void onDestroy() {
        // Stops the timer, marks the object destroyed and disconnected so a running poll exits,
        // then disconnects, notifies ConnectDis and unregisters the receiver. The attempt started
        // by the following disconnect callback returns at the destroyed check. A repeated call
        // throws a NullPointerException on the first line, which is caught, so listeners are not
        // notified twice.
        try {
            timer.cancel();
            timer = null;

            reconnectTask.cancel();
            reconnectTask = null;
            destroyed = true;
            disconnected = true;
            if (gatt != null) {
                device = null;
                gatt.disconnect();
            }

            refreshBleConnectCallback(ConnectStates.ConnectDis);
            context.unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        YMLogUtils.writeLog("BluetoothOperator", "bluetooth process destruction！");
    }

    //Cancel pairing
    @SuppressLint("MissingPermission")
    public void removeBond() {
        // device is cleared in onDestroy, so this does nothing after destruction.
        if (gatt != null && device != null) {
            try {
                BluetoothClsUtils.removeBond(device.getClass(), device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Write data
    @SuppressLint("MissingPermission")
    public boolean writeNoRsp(byte[] data) {
        // Returns false without writing unless the link is at stage 2 with a write characteristic;
        // true means only that the no-response write was started, since the device sends no reply.
        if (writeCharacteristic != null && connectStage == 2) {
            writeCharacteristic.setValue(data);
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            return gatt.writeCharacteristic(writeCharacteristic);
        }
        return false;
    }
}
