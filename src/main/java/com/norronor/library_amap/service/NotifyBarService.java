/*
 * Listens to the system notification stream and forwards notifications from any app to a connected
 * device as length-prefixed byte packets. onCreate binds a Wi-Fi CommunicationService and a
 * BLENotifyService, and the two connections store their binders in fields. Each posted or removed
 * notification is passed to a single worker thread. There the title and text are read, a transport
 * is chosen (Wi-Fi if it is online, otherwise BLE, waiting up to several seconds for BLE to
 * connect), and the packet is built. Posted notifications are sent with code 165 and removals with
 * code 166. The two packet layouts order their length bytes differently.
 */
package com.norronor.library_amap.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import com.norronor.comunication.ble.notify.BLENotifyService;
import com.norronor.comunication.wifi.CommunicationService;
import com.norronor.library_amap.R;
import com.norronor.util.YMLogUtils;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotifyBarService extends NotificationListenerService {

    public final static String TAG = "NotifyBarService";
    public final static String WX ="com.tencent.mm";
    public final static String QQ ="com.tencent.mobileqq";
    public final static String MMS ="com.android.mms";
    public final static String HONOR_MMS ="com.hihonor.mms"; // 荣耀短信应用
    public final static String MESSAGES ="com.google.android.apps.messaging";
    public final static String IN_CALL ="com.android.incallui";
    /**
     * With a single thread, notifications are handled one at a time in arrival order. A BLE
     * connection wait therefore delays every notification queued behind it.
     */
    public ExecutorService messageThreadPool;
    public BLENotifyService bleNotifyService;
    public CommunicationService communicationService;
    /**
     * This is the number of one-second polls to wait for BLE. Both forward methods decrement it
     * and then reset it, so the first wait polls up to five times and later waits up to six.
     */
    public int retryCount = 5;
    public enum ConnectType{
        UNCONNECTED,
        CommunicationService,
        BLENotifyService
    }
    /**
     * Recomputed at the start of each forward, starting from UNCONNECTED.
     */
    public ConnectType connectType;
    public NotifyBarService() {
        messageThreadPool = Executors.newSingleThreadExecutor(); // 使用单线程线程池
    }
    /**
     * Receives the BLE service binder. The forward methods only use BLE while bleNotifyService is
     * non-null.
     */
    public final ServiceConnection bleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            BLENotifyService.LocalBinder binder = (BLENotifyService.LocalBinder) service;
            bleNotifyService = binder.getService();


            Intent serviceIntent = new Intent(NotifyBarService.this, BLENotifyService.class);
            // The service is started as well as bound, so it keeps running after unbindService in
            // onDestroy.
            startService(serviceIntent);

            bleNotifyService.setNotifyServiceIsRunning(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the field makes the forward methods fall back to UNCONNECTED when Wi-Fi is
            // also offline.
            bleNotifyService = null;
        }
    };

    public final ServiceConnection communicationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            CommunicationService.LocalBinder binder = (CommunicationService.LocalBinder) service;
            communicationService = binder.getService();

            Intent serviceIntent = new Intent(NotifyBarService.this, CommunicationService.class);
            // The service is started as well as bound for the same reason as the BLE connection
            // above.
            startService(serviceIntent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            communicationService = null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The base class's binder must be returned, or the system cannot attach the notification
        // listener.
        return super.onBind(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        YMLogUtils.writeLog(TAG, "NotifyBarService thread running");

        Intent bleIntent = new Intent(this, BLENotifyService.class);
        // BIND_AUTO_CREATE creates each service if it is not already running. The fields are
        // filled later, in the connection callbacks, not by the time onCreate returns.
        bindService(bleIntent,bleServiceConnection, BIND_AUTO_CREATE);
        Intent communicationIntent = new Intent(this, CommunicationService.class);
        bindService(communicationIntent,communicationServiceConnection, BIND_AUTO_CREATE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        YMLogUtils.writeLog(TAG, "NotifyBarService thread destroyed");
        // Both connections were bound in onCreate, so both are unbound here.
        unbindService(bleServiceConnection);
        unbindService(communicationServiceConnection);
    }

    @Override
    public void onListenerDisconnected() {
        // 当服务断开时，请求重新绑定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requestRebind exists only from API 24, so on older systems a disconnected listener
            // is not reattached here.
            ComponentName componentName = new ComponentName(this, NotifyBarService.class);
            NotificationListenerService.requestRebind(componentName);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Only logging runs on the callback thread; parsing, waiting and sending run on the worker
        // thread.
        YMLogUtils.writeLog(TAG, String.format("received a notification with the packet name %s", sbn.getPackageName()));
        // 将消息推送到线程池进行处理
        messageThreadPool.execute(() -> forwardPostedNotification(sbn));
    }
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        YMLogUtils.writeLog(TAG, String.format("Received a removal message with package name %s",sbn.getPackageName()));
        // 将消息推送到线程池进行处理
        messageThreadPool.execute(() -> forwardRemovedNotification(sbn));
    }
    /**
     * The early returns drop the notification when the title is missing, when the text equals the
     * FrontServiceTips string, when no transport is available, or when the package name cannot be
     * encoded.
     */
    private void forwardPostedNotification(StatusBarNotification sbn){
        String packageName = sbn.getPackageName();
        String title = null;
        String message = null;
        try {
            CharSequence titleText = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            title = titleText != null ? titleText.toString() : null;
            CharSequence messageText = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
            // Text that is neither a String nor a SpannableString, including a missing text,
            // becomes an empty message.
            if(messageText instanceof String){
                message = (String) messageText;
            }else if(messageText instanceof SpannableString){
                message = messageText.toString();
            }else{
                message = "";
            }
            String temp = String.format("The title is %s\uff0cThe message is %s", title, message);
        }catch (Exception e){
            e.printStackTrace();
        }
        // A failure while reading extras leaves title null, so it ends here too.
        if(title == null || getString(R.string.FrontServiceTips).equals(message)){
            return;
        }
        connectType = ConnectType.UNCONNECTED;
        if(communicationService != null && communicationService.deviceIsOnline()){
            connectType = ConnectType.CommunicationService;
        }
        else if (bleNotifyService != null){
            // 2 表示蓝牙已连接
            if(bleNotifyService.getBLEConnectStatus() != 2){
                // The connection is started, then polled once a second; connectType stays
                // UNCONNECTED if status 2 is not reached within retryCount polls.
                bleNotifyService.ConnectToDevice();
                while (retryCount-- > 0){
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    if(bleNotifyService.getBLEConnectStatus() == 2){
                        connectType = ConnectType.BLENotifyService;
                        break;
                    }
                }
                // This runs whether the loop broke early or ran out, when retryCount has reached
                // -1.
                retryCount = 1+5;
            }else{
                connectType = ConnectType.BLENotifyService;
            }
        }
        YMLogUtils.writeLog(TAG, String.format("current device connection status is %s", connectType));
        // 如果设备未连接，忽略处理
        if(connectType == ConnectType.UNCONNECTED){
            return;
        }
        byte[] packageBytes = null;
        byte[] titleBytes   = null;
        byte[] messageBytes = null;
        try {
            packageBytes = packageName.getBytes("UTF-8");
            titleBytes = title.getBytes("UTF-8");
            if(message !=null)
                messageBytes = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 字符编码转换失败，忽略处理
        if(packageBytes == null){
            return;
        }
        // Define array length=[0]-[1]-[2]- Use these three bytes to mark the length of the following array
        int packageLength = fieldLength(packageBytes);
        int titleLength = fieldLength(titleBytes);
        int messageLength = fieldLength(messageBytes);
        // Example: package "com.tencent.mm" (14 bytes), title "abc" (3) and message "ok" (2) give
        // 14+3+2+3 = 22 bytes. The layout is [14, 3, 2, package, title, message].
        int totalLength = packageLength + titleLength + messageLength + 3; // 包括三个Flag字节
        // 执行发送和 Trans_Ins 函数的逻辑
        byte[] ret = new byte[totalLength];
        // Each length fits its byte, as fieldLength cuts a longer field to 255 bytes.
        ret[0] = (byte)(packageLength & 0xFF);
        ret[1] =  (byte)(titleLength & 0xFF);
        ret[2] =  (byte)(messageLength & 0xFF);
        int arrayIndex = 3;
        // copy package name data
        System.arraycopy(packageBytes, 0, ret, arrayIndex, packageLength);
        arrayIndex =  arrayIndex + packageLength;
        // copy title data
        if(titleLength != 0) {
            System.arraycopy(titleBytes, 0, ret, arrayIndex, titleLength);
            arrayIndex = arrayIndex + titleLength;
        }
        // copy message data
        if(messageLength != 0) {
            System.arraycopy(messageBytes, 0, ret, arrayIndex, messageLength);
        }
        // The packet is sent with code 165. Wi-Fi uses Trans_InsNotify and BLE uses Trans_Ins.
        if(connectType == ConnectType.CommunicationService){
            String temp = String.format("CommunicationService send data\uff1atitle is %s, message is %s",title,message);
            communicationService.Trans_InsNotify(165, ret, totalLength);
        }
        else{
            String temp = String.format("BLENotifyService send data\uff1atitle is %s, message is %s", title, message);
            bleNotifyService.Trans_Ins(165, ret, totalLength);
        }
    }
    /**
     * A field's length goes in one byte, so a longer field is cut to 255 bytes, at the start of a
     * UTF-8 character.
     */
    private static int fieldLength(byte[] bytes) {
        // A null array counts as an empty field, so no bytes are copied for it.
        if (bytes == null) return 0;
        // Example: with 300 bytes and a 3-byte character starting at index 254, bytes[255] is a
        // continuation byte (10xxxxxx), so the length drops to 254. bytes[254] is a lead byte, so
        // the loop stops and the whole character is left out.
        int length = Math.min(bytes.length, 255);
        while (length < bytes.length && (bytes[length] & 0xC0) == 0x80) length--;
        // The result is at most both 255 and the array length, so it can be used directly as an
        // arraycopy count.
        return length;
    }

    /**
     * Uses the same filtering and transport choice as the posted path. The packet differs: each
     * length byte sits directly before its field, and the send code is 166.
     */
    private void forwardRemovedNotification(StatusBarNotification sbn){
        String packageName = sbn.getPackageName();
        String title = null;
        String message = null;
        try {
            CharSequence titleText = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            title = titleText != null ? titleText.toString() : null;
            // Bundle.getString yields null when the stored text is not a String, for example
            // styled text. The message field is then empty.
            message = sbn.getNotification().extras.getString(Notification.EXTRA_TEXT);
            String temp = String.format("The title is %s\uff0cThe message is %s", title, message);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(title == null || getString(R.string.FrontServiceTips).equals(message)){
            return;
        }
        connectType = ConnectType.UNCONNECTED;
        if(communicationService != null && communicationService.deviceIsOnline()){
            connectType = ConnectType.CommunicationService;
        }
        else if (bleNotifyService != null){
            // 2 表示蓝牙已连接
            if(bleNotifyService.getBLEConnectStatus() != 2){
                bleNotifyService.ConnectToDevice();
                while (retryCount-- > 0){
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    if(bleNotifyService.getBLEConnectStatus() == 2){
                        connectType = ConnectType.BLENotifyService;
                        break;
                    }
                }
                retryCount = 1+5;
            }else{
                connectType = ConnectType.BLENotifyService;
            }
        }
        // 如果设备未连接，忽略处理
        if(connectType == ConnectType.UNCONNECTED){
            return;
        }
        byte[] packageBytes = null;
        byte[] titleBytes   = null;
        byte[] messageBytes = null;
        try {
            packageBytes = packageName.getBytes("UTF-8");
            titleBytes = title.getBytes("UTF-8");
            if(message !=null)
                messageBytes = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 字符编码转换失败，忽略处理
        if(packageBytes == null){
            return;
        }
        // Each field is preceded by one byte holding its length
        int packageLength = fieldLength(packageBytes);
        int titleLength = fieldLength(titleBytes);
        int messageLength = fieldLength(messageBytes);
        // Same example as for posted notifications: 14-byte package, "abc", "ok" gives [14,
        // package, 3, "abc", 2, "ok"], also 22 bytes.
        int totalLength = packageLength + titleLength + messageLength + 3; // 包括三个Flag字节
        // 执行发送和 Trans_Ins 函数的逻辑
        byte[] ret = new byte[totalLength];
        ret[0] = (byte)(packageLength & 0xFF);
        int arrayIndex = 1;
        // copy package name data
        System.arraycopy(packageBytes, 0, ret, arrayIndex, packageLength);
        arrayIndex =  arrayIndex + packageLength;
        // arrayIndex is now 1 + packageLength, just past the package bytes.
        ret[arrayIndex] =  (byte)(titleLength & 0xFF);
        ++arrayIndex;
        // copy title data
        if(titleLength != 0) {
            System.arraycopy(titleBytes, 0, ret, arrayIndex, titleLength);
            arrayIndex = arrayIndex + titleLength;
        }

        ret[arrayIndex] =  (byte)(messageLength & 0xFF);
        ++arrayIndex;
        // copy message data
        if(messageLength != 0) {
            System.arraycopy(messageBytes, 0, ret, arrayIndex, messageLength);
        }
        // Removals use code 166 on whichever transport was chosen above.
        if(connectType == ConnectType.CommunicationService){
            communicationService.Trans_InsNotify(166, ret, totalLength);
        }
        else {
            bleNotifyService.Trans_Ins(166, ret, totalLength);
        }
    }
}
