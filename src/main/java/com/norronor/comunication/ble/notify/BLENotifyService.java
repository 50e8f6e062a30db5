/*
 * Bound Android service that picks a bonded Bluetooth LE device, opens a GATT link through a
 * BluetoothNotifyOperator and sends framed commands over one write characteristic. A client binds
 * through LocalBinder and calls ConnectToDevice, which applies its guards and a throttle and then
 * calls connectRemoteDev; that method uses getBondedDevice to choose the device. Only when a new
 * connection succeeds does ConnectToDevice promote the service to the foreground with a launcher
 * notification. Trans_Ins relies on writeCharacteristic and mtuSize having been filled in by a
 * successful connectRemoteDev. connectState is the shared state: CONNECTING while the connect poll
 * runs, CONNECTED once the characteristic is found, and IDLE again when the operator's disconnect
 * callback runs stopForegroundService.
 */
package com.norronor.comunication.ble.notify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.norronor.bean.BleUUIDConfig;
import com.norronor.common.DeviceConfig;
import com.norronor.library_amap.R;
import com.norronor.util.YMLogUtils;
import com.norronor.util.YMSharedPreferenceManager;

import app.bluetooth.notify.BluetoothNotifyOperator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 蓝牙连接保活Service
 */
public class BLENotifyService extends Service {
    /**
     * Values taken by connectState; CONNECTING is held only while connectRemoteDev polls, so an
     * overlapping call can see that an attempt is in progress.
     */
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int IDLE = 0;
    public BluetoothGattService gattService;
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Copied from the operator once the link is up; Trans_Ins cuts each frame into chunks of at
     * most mtuSize minus 3 bytes.
     */
    public int mtuSize;
    public BluetoothNotifyOperator bluetoothOperator;
    public Timer timer = new Timer();
    public boolean serviceRunning = false;
    /**
     * First guard checked by ConnectToDevice; changed through setConnectDeviceEnable.
     */
    public boolean connectEnable = true;
    public boolean canOpenBluetooth = false;
    /**
     * Loaded in onCreate from the "key_notify_enable" preference, which defaults to true, and
     * saved again by setNotifyEnable; ConnectToDevice does nothing while it is false.
     */
    public boolean notifyEnable = false;
    public int connectState = IDLE;
    /**
     * Overwritten on every getBondedDevice call with the saved address, which is compared against
     * device addresses with their colons removed.
     */
    public String lastConnectedMac = "";
    public boolean multiDevice = false;
    public final IBinder binder = new LocalBinder();
    public NotificationManager notificationManager;
    public NotificationChannel notificationChannel;
    /**
     * Time of the last attempt that ConnectToDevice let through, in milliseconds; drives its
     * 10-second throttle.
     */
    public long lastConnectTime = 0;
    /**
     * Kept from onStartCommand so that startForegroundService can read the MainActivityName extra.
     */
    public Intent serviceIntent;
    public void setCanOpenBluetooth(boolean canOpenBluetooth) {
        this.canOpenBluetooth = canOpenBluetooth;
    }

    public TimerTask scanTask = new TimerTask() {
        @Override
        public void run() {

        }
    };


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Lets a client bound in the same process get this service instance and call its methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public BLENotifyService getService() {
            return BLENotifyService.this;
        }
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate() {
        super.onCreate();
        bluetoothOperator = new BluetoothNotifyOperator(this);
        // Runs scanTask 2 s after creation and then every 11 s, on the Timer's own thread.
        timer.schedule(scanTask, 2000, 11000);
        notifyEnable = YMSharedPreferenceManager.Companion.getInstance().getBoolean("key_notify_enable", true);
        //只有得到系统开启蓝牙权限才去执行
        if (notifyEnable && canOpenBluetooth) {
            if (!bluetoothOperator.bluetoothAdapter.isEnabled()) {
                if (bluetoothOperator.hasConnectPermission()) {
                    bluetoothOperator.bluetoothAdapter.enable();
                }
            }
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored for startForegroundService; if the service is only bound and never started, this
        // stays null.
        serviceIntent=intent;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registered as the operator's disconnectCallback after a successful connect; it marks the
     * link IDLE so ConnectToDevice may try again, and leaves the foreground only if
     * startForegroundService had set notificationManager.
     */
    private void stopForegroundService() {
        connectState = IDLE;
        if (notificationManager != null) {
            stopForeground(true);
            // Clearing the manager lets the next successful connection build the notification
            // again.
            notificationManager = null;
        }
    }

    /**
     * Each guard returns silently. The call can block for about 3 s inside connectRemoteDev, and
     * it is synchronized so that two callers run one after the other instead of both seeing IDLE.
     */
    public synchronized void ConnectToDevice() {
        if (!connectEnable) {
            return;
        }
        if (!checkBluetoothPermission()) {
            return;
        }
        if (DeviceConfig.getInstance().getBleStartName() == null) {
            return;
        }
        //保证10秒内只能触发一次
        if (System.currentTimeMillis() - lastConnectTime < 10000)
            return;
        // Stamped before the attempt, so a failed attempt also blocks retries: an attempt at t=0
        // that fails makes a call at t=9.5 s return at once, while a call at t=10 s tries again.
        lastConnectTime = System.currentTimeMillis();
        // connectRemoteDev is reached here only from IDLE, and the foreground notification starts
        // only after it reports success.
        if (connectState == IDLE && notifyEnable && this.connectRemoteDev()) {
            startForegroundService();
        }
    }
    private boolean checkBluetoothPermission() {
        // Before Android 12 there is no BLUETOOTH_CONNECT runtime permission, so the check passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
    //连接成功再打开前端服务
    private void startForegroundService() {
        try {
            // A null manager means no notification is showing, so the block runs once per
            // connection until stopForegroundService clears it.
            if (notificationManager == null) {
                YMLogUtils.writeLog("BLENotifyService", "start foreground service");
                // Assigned before the version check, so below Android O the service counts as
                // started with no notification and no startForeground call.
                notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationChannel = new NotificationChannel("channel_id_1", "Smart Meter", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(this, notificationChannel.getId());
                    Intent bleIntent = new Intent(Intent.ACTION_MAIN);
                    bleIntent.setAction(Intent.ACTION_MAIN);
                    bleIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The target activity is the app package, a dot and the MainActivityName
                    // extra; for example, package a.b and extra Main give a.b.Main. This needs the
                    // intent stored by onStartCommand.
                    ComponentName componentName = new ComponentName(getApplication().getPackageName(), getApplication().getPackageName() + "." + serviceIntent.getStringExtra("MainActivityName"));
                    bleIntent.setComponent(componentName);
                    bleIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent;
                    // From Android 12 a PendingIntent must state its mutability explicitly.
                    if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.S){
                         pendingIntent = PendingIntent.getActivity(getApplication().getApplicationContext(), 0,
                                 bleIntent,  PendingIntent.FLAG_MUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
                    }else{
                         pendingIntent = PendingIntent.getActivity(getApplication().getApplicationContext(), 0,
                                 bleIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    Notification notification = builder.setContentTitle(getString(R.string.app_name))
                            .setContentText(getString(R.string.FrontServiceTips))
                            .setAutoCancel(true)
                            .setShowWhen(false) // 隐藏时间戳
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentIntent(pendingIntent)
                            .build();
                    // Notification id 1; running in the foreground keeps the process alive while
                    // the link is up.
                    startForeground(1, notification);
                }
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here; any other exception reaches the
            // caller.
            e.printStackTrace();
        }

    }



    /**
     * 连接一个蓝牙设备，如果只有一个已配对设备，则选择一个连接
     * 如果有多个设备，优先选择上次连接成功的设备
     *
     * @return true 如果连接成功
     */
    public boolean connectRemoteDev() {
        BluetoothDevice remoteDev = this.getBondedDevice();
        if (remoteDev == null) {
            return false;
        } else {
            // If already CONNECTED, true is returned without reconnecting; CONNECTING means
            // another attempt is still polling, so this one reports failure.
            if (connectState == CONNECTED) {
                return true;
            }
            if (connectState == CONNECTING) {
                return false;
            }
            // The service and write characteristic UUIDs come from this saved config; without it
            // nothing can be looked up, so no connection is attempted.
            if ( YMSharedPreferenceManager.Companion.getInstance().getBleUUIDConfig() == null){
                return false;
            }
            BleUUIDConfig uuidConfig = YMSharedPreferenceManager.Companion.getInstance().getBleUUIDConfig();
            connectState = CONNECTING;
            // 尝试连接蓝牙设备
            String address = remoteDev.getAddress();
            boolean connected = false;
            if (address != null && bluetoothOperator.bluetoothAdapter.isEnabled() && bluetoothOperator.hasConnectPermission()) {
                // Any earlier GATT client is closed before a new one is opened.
                if (bluetoothOperator.bluetoothGatt != null) {
                    bluetoothOperator.bluetoothGatt.close();
                    bluetoothOperator.bluetoothGatt = null;
                }
                // Resets the operator fields that the poll loop reads, so values left from a
                // previous attempt cannot end the loop early; the MTU starts at 20.
                bluetoothOperator.mtuSize = 20;
                bluetoothOperator.connectionState = 0;
                bluetoothOperator.connectFailed = false;
                YMLogUtils.writeLog("BluetoothNotifyOperator", "connecting to a device\uff1a" + address);
                bluetoothOperator.bluetoothGatt = bluetoothOperator.bluetoothAdapter.getRemoteDevice(address)
                        .connectGatt(bluetoothOperator.context, false, bluetoothOperator.gattCallback);
                // 每300毫秒检查一次连接结果，最多10次，超时则断开
                bluetoothOperator.timeoutCount = 10;
                // The loop stops at the first of three events: the counter reaching zero (the link
                // is then dropped), the operator's connectionState equal to 2, or connectFailed.
                // Worst case is 10 rounds of 300 ms, about 3 s, on the calling thread.
                while (true) {
                    if (bluetoothOperator.timeoutCount <= 0) {
                        if (bluetoothOperator.bluetoothGatt != null) {
                            bluetoothOperator.bluetoothGatt.disconnect();
                        }
                        YMLogUtils.writeLog("BluetoothNotifyOperator", "device connection timeout");
                        break;
                    }
                    if (bluetoothOperator.connectionState == 2) {
                        connected = true;
                        break;
                    }
                    if (bluetoothOperator.connectFailed) {
                        break;
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged and the loop goes on, so it does not shorten
                        // the wait.
                        e.printStackTrace();
                    }
                    bluetoothOperator.timeoutCount--;
                }
            }
            // Reset before the result is examined, so every failure path below leaves the service
            // IDLE.
            connectState = IDLE;
            if (connected) {
                // A connected operator is not enough: the state becomes CONNECTED only if both
                // UUIDs from the config resolve. UUID.fromString throws IllegalArgumentException
                // for a malformed string.
                gattService = bluetoothOperator.bluetoothGatt.getService(UUID.fromString(uuidConfig.getServiceUuid()));
                if (gattService != null) {
                    writeCharacteristic = gattService.getCharacteristic(UUID.fromString(uuidConfig.getWriteUuid()));
                    if (writeCharacteristic != null) {
                        // Lets a disconnect seen by the operator reset connectState and remove the
                        // foreground notification.
                        this.bluetoothOperator.disconnectCallback = this::stopForegroundService;
                        mtuSize = bluetoothOperator.mtuSize;
                        connectState = CONNECTED;
                        YMLogUtils.writeLog("BLENotifyService", "The connection is successful, and all data is successfully obtained");
                        return true;
                    }
                }
                // Service or characteristic not found: the link is dropped and false is returned.
                bluetoothOperator.disconnect();
            }
            return false;
        }

    }

    /**
     * Returns null if no bonded LE-only device has a name accepted by
     * DeviceConfig.verifyDeviceBleName.
     */
    @SuppressLint("MissingPermission")
    public BluetoothDevice getBondedDevice() {
        //获取蓝牙管理器
        HashSet<BluetoothDevice> allDevice = new HashSet<>();
        BluetoothManager blueManager = (BluetoothManager) getApplicationContext().getSystemService(BLUETOOTH_SERVICE);
        //获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = blueManager.getAdapter();
        Set<BluetoothDevice> boundedDevices = bluetoothAdapter.getBondedDevices();//取得现有的已匹配的设备
        if (boundedDevices != null && boundedDevices.size() > 0) {
            allDevice.addAll(boundedDevices);//添加结果集，所有设备
        }
        HashSet<BluetoothDevice> bleDevices = new HashSet<BluetoothDevice>();
        for (BluetoothDevice dev : allDevice) {
            // Keeps only devices whose type is exactly DEVICE_TYPE_LE, so dual-mode devices are
            // left out.
            if (dev.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                bleDevices.add(dev);
            }
        }
        boolean lastIsConnected = false;
        BluetoothDevice remoteDev = null;
        lastConnectedMac = YMSharedPreferenceManager.Companion.getInstance().getLastConnectedDevice();
        if (bleDevices.size() > 0) {
            Iterator<BluetoothDevice> it = bleDevices.iterator();
            BluetoothDevice dev;
            while (it.hasNext()) {
                dev = it.next();
                // Until the saved address is seen, each accepted device replaces remoteDev; once
                // it matches, the flag stops further replacement. HashSet order is unspecified, so
                // without a match the device returned is whichever accepted device comes last.
                if (dev.getName() != null &&
                        DeviceConfig.verifyDeviceBleName(dev.getName())) {
                    if (!lastIsConnected) {
                        remoteDev = dev;
                    }
                    //优先选择上次连接过的设备
                    if (dev.getAddress().replace(":", "").equals(lastConnectedMac)) {
                        String logTxt = String.format("The last connected device was found in the pairing list, MAC:%s", lastConnectedMac);
                        YMLogUtils.writeLog("BLENotifyService", logTxt);
                        lastIsConnected = true;
                    }
                }
            }
        }
        return remoteDev;
    }

    /**
     * Every byte becomes two lowercase hex digits plus a space; {0x0A, 0xFE} gives "0a fe ", and
     * an empty array gives "".
     */
    public String GetHexStringFromBytes(byte[] bs) {
        int pos = 0;
        String value = "";
        StringBuilder sbValue = new StringBuilder();
        while (pos < bs.length) {
            // Masking with 0xFF stops sign extension: (byte)0xFE gives "fe" rather than
            // "fffffffe".
            value = Integer.toHexString(bs[pos] & 0xFF);
            if (value.length() < 2) {
                value = "0" + value;
            }
            sbValue.append(value);
            sbValue.append(" ");
            pos++;
        }
        return sbValue.toString();
    }

    /**
     * Frame layout: four 0xFE bytes, ins, the data length in two bytes (high byte first), a check
     * byte, the data, and a checksum byte, for dat_len + 9 bytes in all. dat_len must fit in 16
     * bits.
     */
    public void Trans_Ins(int ins, byte[] dat, int dat_len) {
        byte trans_array[] = new byte[dat_len + 9];
        trans_array[0] = (byte) 0xFE;
        trans_array[1] = (byte) 0xFE;
        trans_array[2] = (byte) 0xFE;
        trans_array[3] = (byte) 0xFE;
        trans_array[4] = (byte) ins;
        trans_array[5] = (byte) (dat_len >> 8);
        trans_array[6] = (byte) dat_len;
        // The check byte is the low 8 bits of the sum of the two length bytes; dat_len 0x0102
        // gives 0x03.
        trans_array[7] = (byte) ((trans_array[5] & 0xFF) + (trans_array[6] & 0Xff));
        if (dat_len > 0) {
            // dat must hold at least dat_len bytes; it may be null only when dat_len is 0.
            System.arraycopy(dat, 0, trans_array, 8, dat_len);
        }
        int sum = 0;
        // The checksum covers index 4 up to the end of the data. For ins 0x01 and data {0x10,
        // 0x20}: 1+0+2+2+0x10+0x20 = 0x35, stored at index 10 of the 11-byte frame.
        for (int i = 4; i < dat_len + 8; i++) {
            sum += trans_array[i];
        }
        trans_array[dat_len + 8] = (byte) (sum);

        int leftBytes = trans_array.length;
        // 3 bytes of each ATT write go to its header. With the starting MTU of 20, chunks are 17
        // bytes, so a 30-byte frame goes out as 17 bytes and then 13.
        int maxSendLen = mtuSize - 3;
        String log;
        while (leftBytes > 0) {
            int maxData;
            if (leftBytes > maxSendLen) {
                maxData = maxSendLen;
            } else {
                maxData = leftBytes;
            }
            byte[] writeData = new byte[maxData];
            // trans_array.length - leftBytes is the offset of the first byte not yet sent.
            System.arraycopy(trans_array, trans_array.length - leftBytes, writeData, 0, maxData);
            log = String.format("BLE send ---> %s", GetHexStringFromBytes(writeData));
            YMLogUtils.writeLog("BLENotifyService", log);
            // 写入失败时重试，直到成功或连接断开
            while (true) {
                // The operator and characteristic are read again on every retry, so a permission
                // change or a lost link shows up at once.
                BluetoothNotifyOperator operator = bluetoothOperator;
                BluetoothGattCharacteristic tx = writeCharacteristic;
                boolean written;
                if (!operator.hasConnectPermission() || operator.connectionState != 2) {
                    written = false;
                } else {
                    tx.setValue(writeData);
                    tx.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    written = operator.bluetoothGatt.writeCharacteristic(tx);
                }
                if (written) {
                    break;
                }
                // Retries follow each other with no delay while the state is CONNECTED; once it
                // changes, the rest of the frame is dropped.
                if (connectState != CONNECTED)
                    return;
            }
            leftBytes -= maxData;
        }
    }

    public void disconnectRemoteDev() {
        bluetoothOperator.disconnect();
    }
    /**
     * Null-checks the operator, unlike disconnectRemoteDev.
     */
    public void disconnectBle() {
        if (bluetoothOperator != null) {
            bluetoothOperator.disconnect();
        }
    }

    public void setConnectDeviceEnable(boolean connectEnable) {
        this.connectEnable = connectEnable;
    }

    public boolean getConnectDeviceEnable() {
        return connectEnable;
    }

    public void setNotifyEnable(boolean notifyEnable) {
        this.notifyEnable = notifyEnable;
        // The saved value is what onCreate reads back when the service is next created.
        YMSharedPreferenceManager.Companion.getInstance().putBoolean("key_notify_enable", notifyEnable);
        if (!this.notifyEnable) {
            // The link is dropped only when an attempt is running or a link is up.
            if (connectState != IDLE)
                bluetoothOperator.disconnect();
        }
    }

    public boolean getNotifyEnable() {
        return notifyEnable;
    }

    /**
     * Only stores the flag, which getNotifyServiceIsRunning returns.
     */
    public void setNotifyServiceIsRunning(Boolean serviceRunning) {
        this.serviceRunning = serviceRunning;
    }

    public int getBLEConnectStatus() {
        return this.connectState;
    }

    public boolean getNotifyServiceIsRunning() {
        return this.serviceRunning;
    }

    public boolean getIfMultiDevice() {
        return this.multiDevice;
    }

    public boolean getBluetoothAdapterEnabled() {
        // Reads the adapter state live each time, not a cached value.
        return bluetoothOperator.bluetoothAdapter.isEnabled();
    }
}
