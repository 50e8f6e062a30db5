/*
 * Follows one BLE GATT link in notify mode through connect, MTU negotiation and service discovery,
 * and reports when it is lost. A broadcast receiver for adapter on/off and the GATT callback share
 * the public state fields. The link goes from DISCONNECTED to CONNECTING when the device connects,
 * and to CONNECTED only after services are discovered. Each callback step starts the next one: the
 * connect event requests the MTU, and a successful MTU change starts discovery and, on API 26 and
 * up, asks for the 2M PHY. The disconnect callback fires only if the link had reached CONNECTED,
 * and it is cleared on adapter-off and on disconnect events, so it must be set again for each
 * connection.
 */
package app.bluetooth.notify;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.norronor.util.YMLogUtils;

/**
 * <p class="note">通知模式的蓝牙业务逻辑管理器</p>
 */
public class BluetoothNotifyOperator {
    public BluetoothAdapter bluetoothAdapter;
    /**
     * GATT handle for the current link, which may be null. disconnect() and the adapter-off branch
     * check for null before using it, and the disconnect event closes it and sets it back to null.
     */
    public BluetoothGatt bluetoothGatt = null;
    /**
     * Starts at 20 and is replaced by the negotiated MTU only when an MTU change succeeds. A
     * failed negotiation leaves the earlier value.
     */
    public int mtuSize = 20;
    /**
     * Holds BluetoothProfile constants. CONNECTED here means services were discovered, not just
     * that the link came up.
     */
    public int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    public boolean connectFailed;
    public int timeoutCount;
    public Context context;
    /**
     * One-shot listener: it is invoked only when a CONNECTED link is lost or the adapter turns
     * off, and it is reset to null in both places.
     */
    public DisconnectCallback disconnectCallback = null;

    public BluetoothNotifyOperator(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // stateReceiver is a field initializer, so it is already built when the constructor body
        // registers it here.
        context.registerReceiver(stateReceiver, filter);
    }

    /**
     * 手动断开与目标设备连接
     */
    public void disconnect() {
        YMLogUtils.writeLog("BluetoothNotifyOperator", "actively disconnect the bluetooth connection");
        // The flag is set before the asynchronous GATT disconnect. Closing the handle and firing
        // the callback happen later, in onConnectionStateChange.
        connectFailed = true;
        // On API 31 and up, a GATT call without BLUETOOTH_CONNECT throws SecurityException, so the
        // call is skipped when the permission is missing.
        if (bluetoothGatt != null && hasConnectPermission()) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * Listens for adapter on/off. Turning the adapter on is only logged and does not reconnect.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra yields 0, which matches neither case, so the broadcast is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state){
                case BluetoothAdapter.STATE_ON:
                    YMLogUtils.writeLog("BluetoothNotifyOperator", "bluetooth enabled");
                    break;
                case BluetoothAdapter.STATE_OFF:
                    YMLogUtils.writeLog("BluetoothNotifyOperator", "bluetooth turned off");

                    connectFailed = true;
                    // Fires only when discovery had completed; a link lost while still CONNECTING
                    // reports nothing.
                    if (disconnectCallback != null && connectionState == BluetoothProfile.STATE_CONNECTED) {
                        disconnectCallback.onDisconnected();
                    }

                    // Cleared before the GATT disconnect, so the later disconnect event in
                    // onConnectionStateChange cannot call it a second time.
                    disconnectCallback = null;
                    if (bluetoothGatt != null && hasConnectPermission()) {
                        bluetoothGatt.disconnect();
                    }
                    // Set directly here rather than waiting for the GATT disconnect event.
                    connectionState = BluetoothProfile.STATE_DISCONNECTED;
                    break;
            }
        }
    };

    public final boolean hasConnectPermission() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31. Below that the method
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int checkResult = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
            return checkResult == PackageManager.PERMISSION_GRANTED;

        } else {
            return true;
        }
    }

    /**
     * GATT events arrive on a system Bluetooth thread, whereas stateReceiver runs on the main
     * thread; both write the same fields.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Read, write, descriptor, PHY, RSSI and reliable-write events only call the base class;
        // notification data is not handled here.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Without the permission the chain stops here: no discovery starts and connectionState
            // stays CONNECTING.
            if (!hasConnectPermission()) return;

            // On a failed MTU exchange nothing further happens, so the link also stays CONNECTING.
            if (status == BluetoothGatt.GATT_SUCCESS){
                BluetoothNotifyOperator.this.mtuSize = mtu;
                YMLogUtils.writeLog("BluetoothNotifyOperator", "the mtu value is changed to " + mtu + "，start finding service.");
                gatt.discoverServices();

                // setPreferredPhy exists from API 26. It is sent right after discovery is
                // requested, and its result would come through onPhyUpdate, which only calls the
                // base class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                }
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // A failed discovery leaves connectionState at CONNECTING, so a later loss would not
            // fire the disconnect callback.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectionState = BluetoothProfile.STATE_CONNECTED;
                int i = gatt.getServices().size();

                YMLogUtils.writeLog("BluetoothNotifyOperator", "number of gatt services is：" + gatt.getServices().size());
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // This return also skips the disconnect branch, so the handle is not closed and the
            // callback is not cleared when the permission is missing.
            if (!hasConnectPermission()) return;

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                YMLogUtils.writeLog("BluetoothNotifyOperator", "connected to device, requesting MTU.");
                // Marked CONNECTING rather than CONNECTED until services are found.
                connectionState = BluetoothProfile.STATE_CONNECTING;
                timeoutCount = 13;

                // Starts the setup chain; the reply comes through onMtuChanged.
                gatt.requestMtu(247);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                YMLogUtils.writeLog("BluetoothNotifyOperator", "bluetooth connection has been disconnected.");
                // Closing releases the handle, and resetting it to null makes a later disconnect()
                // skip the GATT call.
                BluetoothNotifyOperator.this.bluetoothGatt.close();
                BluetoothNotifyOperator.this.bluetoothGatt = null;

                connectFailed = true;
                // Same rule as the adapter-off branch: only a CONNECTED link reports the loss, and
                // the callback is then cleared.
                if (disconnectCallback != null && connectionState == BluetoothProfile.STATE_CONNECTED){
                    disconnectCallback.onDisconnected();
                }

                disconnectCallback = null;
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
            }
        }
    };

    public interface DisconnectCallback{
        void onDisconnected();
    }
}
