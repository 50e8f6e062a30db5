/*
 * Stands in for the vehicle's TBOX device over BLE, which cannot be had here, on Robolectric's
 * Bluetooth shadows: it advertises under its TBOX- name to the phone's running LE scans, is paired
 * with the phone, accepts the app's GATT connection and offers its service (one characteristic
 * that takes writes and notifies, with its client configuration descriptor), keeps the bytes
 * the app writes to it, and notifies its replies once the app has turned notification on.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BlePeer {
    /** The device's GATT layout. */
    public static final UUID SERVICE = UUID.fromString("000000FF-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000FF01-0000-1000-8000-00805f9b34fb");
    public static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    private final BluetoothAdapter adapter;

    public BlePeer(BluetoothAdapter adapter, String mac, String name, int deviceClass) {
        this.adapter = adapter;
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(new BluetoothClass(deviceClass));
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
    }

    /** One advertisement, heard by the scans running now. */
    public void advertise(BluetoothAdapter scanning) {
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(scanning).getLeScanCallbacks())) {
            // The scan record is empty and the signal is fixed at -60, unlike a real
            // advertisement, whose record carries the advertised data; scans see the TBOX- name
            // only through the device.
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** Paired with the phone (its PIN given in the phone's Bluetooth settings). */
    public void pair() {
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
    }

    /** Accepts the app's connection: the link comes up and the service can be discovered. */
    public void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
    }

    /**
     * The device notifies bytes on its characteristic, as the system hands them to the app's GATT
     * callback; false while the app has not written ENABLE_NOTIFICATION_VALUE to its descriptor.
     */
    public static boolean notify(BluetoothGatt gatt, byte[] bytes) {
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(CHARACTERISTIC);
        if (!Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, characteristic.getDescriptor(CONFIG).getValue())) {
            return false;
        }
        characteristic.setValue(bytes);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, bytes);
        return true;
    }

    /** The bytes the app wrote last over that connection. */
    public static byte[] written(BluetoothGatt gatt) {
        return shadowOf(gatt).getLatestWrittenBytes();
    }
}
