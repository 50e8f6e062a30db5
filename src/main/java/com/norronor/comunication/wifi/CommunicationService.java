/*
 * Runs a bound Android service that sends framed commands to a device over either a Wi-Fi
 * NetworkOperator or a BluetoothOperator, and rebuilds framed replies from the incoming byte
 * stream. The Trans_* methods build a frame, pick a link and push the bytes. When a reply is
 * wanted they block on replySemaphore. handleRecvData is fed by the operators' receive callbacks;
 * it parses complete frames, stores the outcome in lastError, retBuffer and retLength, and
 * releases the semaphore. A 100 ms timer task ends the wait with Err_Timeout when no reply comes
 * in time. The connect and release methods replace operators, keep DeviceConfig in step and drop
 * the foreground notification once neither link is connected.
 */
package com.norronor.comunication.wifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.norronor.common.DeviceConfig;
import com.norronor.comunication.ble.BluetoothOperator;
import com.norronor.comunication.callback.BleConnectListener;
import com.norronor.comunication.callback.NetworkConnectListener;
import com.norronor.lcomponent.BaseFun;
import com.norronor.library_amap.R;
import com.norronor.util.YMLogUtils;

import app.network.wifi.NetworkOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

public class CommunicationService extends Service {
    /**
     * Created by connectToWifi and set back to null by releaseWifi; while it is null the Wi-Fi
     * link counts as disconnected.
     */
    public NetworkOperator wifiOperator;
    public BluetoothOperator bluetoothOperator;
    public NotificationChannel notificationChannel;
    public NotificationManager notificationManager;
    public static final int COMM_TYPE_BLUETOOTH = 1;
    public static final int COMM_TYPE_NET = 2;
    /**
     * Holds COMM_TYPE_BLUETOOTH or COMM_TYPE_NET as chosen by the latest send call, and 0 until
     * then. Received data from the other link is ignored, and data that arrives before any send is
     * dropped, because neither receive path matches 0.
     */
    public int commType = 0;
    /**
     * Starts with no permits, so acquire blocks until handleRecvData, the timeout task or
     * onDestroy releases one. Each waiting send drains stale permits before it sends.
     */
    public Semaphore replySemaphore = new Semaphore(0);
    /**
     * True only when the last awaited reply was a 0x32 or 0x33 data frame; the timeout path and
     * 0x34 error replies leave it false.
     */
    public boolean replyReceived;
    /**
     * The Err_ codes share lastError with the error byte the device sends in a 0x34 reply. A
     * device byte of 0xff therefore reads as Err_Timeout, and Trans_Ins then tries again.
     */
    public static final int Err_NoError = 0x00;
    public static final int Err_Critical = 0xf0;
    public static final int Err_Timeout = 0xff;
    public static final int Err_Disconnected = 0xfe;
    public static final int Cmd_BTCtrol = 0xfa;
    public int lastError;
    /**
     * Size of recvBuffer and payloadBuffer, and also the largest total frame length the parser
     * accepts.
     */
    public static final int buffer_max_length = 1024 * 10;
    public static final int buffer_30_length = 30;
    /**
     * Reassembly buffer for the incoming stream. recvLength counts its valid bytes from index 0,
     * and used or invalid bytes are shifted out with MoveLeft.
     */
    public byte[] recvBuffer = new byte[buffer_max_length];
    /**
     * Holds the payload of the latest frame whose command is not 0x32, 0x33 or 0x34. The same
     * array is reused for every such frame, so listeners must copy what they want to keep.
     */
    public byte[] payloadBuffer = new byte[buffer_max_length];
    public int recvLength = 0;
    /**
     * Destination supplied by the caller through setRet_buffer for reply payloads; while it is
     * null, reply data is parsed but not copied.
     */
    public byte[] retBuffer = null;
    public int retLength = 0;
    public boolean destroyed = false;
    public Timer timer = new Timer();
    /**
     * Set by a send method while it waits for a reply. pollTask counts waitTicks only while this
     * is true, and either a reply or a timeout clears it.
     */
    public boolean waitingResult = false;
    public int waitTicks = 0;
    /**
     * Measured in pollTask ticks of 100 ms, so the default of 20 allows about two seconds.
     * timeoutTicks and retryCount can be changed for a single call; Ins_End puts them back to the
     * default fields.
     */
    public int timeoutTicks = 20;
    public int defaultTimeout = 20;
    public int retryCount = 3;
    public int defaultRetryMax = 3;
    /**
     * Called from handleRecvData for every valid data reply and every unsolicited frame.
     */
    public List<OnRecvSpecialCmdListener> specialCmdListeners = new ArrayList<OnRecvSpecialCmdListener>();

    /*
     * 状态监听
     * */
    public NetworkConnectListener networkListener;
    /**
     * Handed to each new NetworkOperator in its constructor, so the operator and this service use
     * the same list. Listeners added by earlier connects stay in it unless they are removed.
     */
    public List<NetworkConnectListener> networkListeners = new ArrayList<NetworkConnectListener>();
    public BleConnectListener bleListener;
    public List<BleConnectListener> bleListeners = new ArrayList<BleConnectListener>();
    public boolean serviceRunning = false;

    public static final boolean BluetoothConnect_Enabled = true;//是否允许蓝牙服务连接
    public static final boolean WifiConnect_Enabled = true;//是否允许wifi服务连接


    public String appName;
    public String activityName;
    public int appIcon;
    public final IBinder binder = new LocalBinder();
    public static final int OnlyForThisInstance = 1;
    public static final int ForAllInstances = 2;
    public int frame_handled_id = 0;  //已处理的数据帧流水号
    /**
     * pollTask lowers this by one per 100 ms tick, and when a positive value reaches 0 it calls
     * ResetFrameID; a value of 10 resets the id after about one second. An accepted 0xA0 frame
     * sets it to 0, which stops the countdown.
     */
    public int frameFlowCount = 0;  //帧流控倒计时，归零时重置frameId

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same LocalBinder.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first after 100 ms and then every 100 ms on the Timer's own thread. This tick is
        // the time base for timeoutTicks and frameFlowCount.
        timer.schedule(pollTask, 100, 100);
    }

    /**
     * Most exits of Trans_Ins, Trans_Ins_Ex and Trans_Realdata call this. A value set with
     * OnlyForThisInstance therefore usually lasts for one transfer, after which the defaults
     * return.
     */
    private void Ins_End() {//恢复默认超时与重试次数
        if (timeoutTicks != defaultTimeout) {
            timeoutTicks = defaultTimeout;
        }
        if (retryCount != defaultRetryMax) {
            retryCount = defaultRetryMax;
        }
    }

    /**
     * Shares waitingResult, waitTicks, replyReceived and lastError with the blocked sender and
     * with handleRecvData.
     */
    public TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            // Counts ticks only while a sender is blocked; with timeoutTicks at 20, the sender
            // gives up on the 20th tick, about two seconds after waiting starts.
            if (waitingResult) {
                waitTicks = waitTicks + 1;
                if (waitTicks >= timeoutTicks) {
                    // Reports the timeout the same way a reply would: the flags are set first and
                    // the permit is released last. The woken sender then reads replyReceived as
                    // false and lastError as Err_Timeout, and may try again.
                    waitTicks = 0;
                    replyReceived = false;
                    lastError = Err_Timeout;
                    waitingResult = false;//帧结束了
                    YMLogUtils.writeLog("CommunicationService", "send data wait result timed out!");
                    replySemaphore.release();//唤醒进程回复失败
                }
            } else {
                waitTicks = 0;
            }

            /*帧流控管理，倒计时归零时重置frameId*/
            if (frameFlowCount > 0) {
                frameFlowCount--;
                if (frameFlowCount == 0) {
                    ResetFrameID();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the permit is released, so a sender woken here returns -1 with
        // Err_Disconnected instead of reading reply flags. It also makes both connection getters
        // return false.
        destroyed = true;
        timer.cancel();
        timer = null;
        replySemaphore.release();
        // Releasing both links clears their DeviceConfig entries and stops the foreground
        // notification.
        releaseWifi();
        releaseBle();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read back by getServiceRunStatus.
        serviceRunning = true;
        if (intent != null) {
            // The extras supply the notification's icon, its title and the launcher activity name
            // used by createNotificationChannel; a null intent keeps the earlier values.
            appIcon = intent.getIntExtra("AppIcon", R.mipmap.ic_launcher);
            appName = intent.getStringExtra("AppName");
            activityName = intent.getStringExtra("ActivityName");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears the last processed frame id. pollTask calls this when frameFlowCount counts down to
     * zero.
     */
    public void ResetFrameID() {
        frame_handled_id = 0;
        YMLogUtils.writeLog("CommunicationService", "reset frame flow control");
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    /**
     * cmd is the frame's command byte as 0 to 255, result_len is the payload length, and data is
     * the shared array that holds that payload from index 0.
     */
    public interface OnRecvSpecialCmdListener {
        void onSpecialCmd(int cmd, int result_len, byte[] data);
    }

    /**
     * Drops Bluetooth data unless the latest send chose Bluetooth, so bytes from the other link
     * cannot mix into the shared recvBuffer.
     */
    private void onBleDataReceived(byte[] buffer, int byteCount) {
        if (commType == COMM_TYPE_BLUETOOTH) {
            handleRecvData(buffer, byteCount);
        }
    }

    private void onWifiDataReceived(byte[] buffer, int byteCount) {
        if (commType == COMM_TYPE_NET) {
            handleRecvData(buffer, byteCount);
        }
    }

    /**
     * Discards the first delta bytes by shifting the whole array left. The last delta slots keep
     * their old values, and only the first recvLength bytes are treated as data. Example: with
     * recvLength 12 and delta 12, recvLength becomes 0.
     */
    private void MoveLeft(int delta) {
        for (int i = 0; i < buffer_max_length - delta; i++) {
            recvBuffer[i] = recvBuffer[i + delta];
        }
        recvLength -= delta;
    }

    /**
     * 数据帧结构为：数据包引导 + 应答命令 + 数据包长度 + 数据包包头效验 + 数据包数据 + 效验
     * 前四个字节为数据包引导 FE FE FE FE
     * 第五个字节为应答命令
     * 六、七字节为数据包长度（高位在前）
     * 第八个字节为包头校验码，为第六、七字节之和取末字节
     * 第九个字节到倒数第二个字节为数据包数据
     * 最后一个字节为第五个字节到倒数第二个字节之和取末字节
     */
    private void handleRecvData(byte[] buffer, int byteCount) {
        // Appends the bytes to recvBuffer and takes out every complete frame, so it handles a
        // frame split over several callbacks as well as several frames in one callback. Bytes that
        // cannot start a valid frame are dropped one at a time until the buffer begins with a
        // header again. A negative recvLength is treated as empty.
        boolean replyExpected = false;
        if (recvLength < 0) recvLength = 0;

        YMLogUtils.writeLog("CommunicationService", "data stream reception：" + BaseFun.GetHexStringFromBytes(buffer, byteCount));

        int offset = 0;
        while (offset < byteCount) {
            // Copies no more than the free space. When recvBuffer is full, the inner loop must use
            // up bytes before the next chunk fits. Because an accepted frameLength is at most
            // buffer_max_length, a full buffer always holds either a complete frame or a bad
            // header that gets dropped.
            int chunk = Math.min(byteCount - offset, buffer_max_length - recvLength);
            System.arraycopy(buffer, offset, recvBuffer, recvLength, chunk);//将接受到的数据拷贝到recvBuffer中
            recvLength = recvLength + chunk;//recvLength总共接受到的数据长度
            offset = offset + chunk;

            // Nine bytes is the smallest frame: four header bytes, the command, two length bytes,
            // the header check and the final checksum, with an empty payload.
            while (recvLength >= 9) {//至少够一个最短数据帧
                // Byte 4 must differ from 0xfe, so a longer run of 0xfe slides along until exactly
                // four of them come before the command. This also means 0xfe cannot be used as a
                // command.
                if ((recvBuffer[0] == (byte) 0xfe) &&
                        (recvBuffer[1] == (byte) 0xfe) &&
                        (recvBuffer[2] == (byte) 0xfe) &&
                        (recvBuffer[3] == (byte) 0xfe) &&
                        (recvBuffer[4] != (byte) 0xfe)) {//固定数据包帧头检测
                    // Example: length bytes 0x00 0x03 give 9 + 3 = 12 bytes in total, and byte 7
                    // must then be 0x03.
                    int frameLength = 9 + ((recvBuffer[5] & 0xff) * 256) + (recvBuffer[6] & 0xff);//计算总长度
                    // A length above buffer capacity or a wrong header check means this is not a
                    // real header. Dropping one byte and scanning again finds the next run of
                    // 0xfe.
                    if ((frameLength > buffer_max_length) || ((((recvBuffer[5] & 0xff) + (recvBuffer[6] & 0xff)) & 0xff) != (recvBuffer[7] & 0xff))) {//异常处理
                        //固定数据包帧头非法
                        MoveLeft(1);
                        continue;
                    }
                    if (recvLength >= frameLength) {//接受到的数据长度不小于实际数据包长度
                        int sum = 0;
                        // The sum covers bytes 4 through frameLength-2, which are the command, the
                        // length, the header check and the payload, and only its low byte is kept.
                        // For the 12-byte example that is indices 4 to 10, and the result must
                        // equal index 11.
                        for (int i = 4; i <= frameLength - 2; i++) sum = sum + (recvBuffer[i] & 0xff);
                        if ((byte) (sum & 0xff) == recvBuffer[frameLength - 1]) {//核对包尾校验值
                            // 0x34 is an error reply: the first payload byte becomes lastError and
                            // replyReceived stays false. The waiting sender then returns -1
                            // without trying again, unless that byte equals Err_Timeout.
                            if (recvBuffer[4] == 0x34) {//0x34应答，携带错误码
                                replyReceived = false;
                                lastError = recvBuffer[8] & 0xff;
                                Integer.toHexString(recvBuffer[8] & 0xff);
                                waitingResult = false;//帧结束了
                                replyExpected = true;//允许继续执行外部任务
                            } else if ((recvBuffer[4] == 0x32) || (recvBuffer[4] == 0x33)) {//0x32、0x33应答，返回数据
                                // 0x32 and 0x33 carry reply data from index 8. It is copied only
                                // when retBuffer exists and is large enough, but retLength is set
                                // to the payload size whenever retBuffer is not null. With a null
                                // retBuffer, retLength keeps the 0 set before sending.
                                lastError = Err_NoError;
                                if (retBuffer != null) {
                                    if ((frameLength - 9) > 0 && retBuffer.length >= (frameLength - 9)) {
                                        System.arraycopy(recvBuffer, 8, retBuffer, 0, frameLength - 9);
                                    }
                                    retLength = frameLength - 9;
                                }
                                replyReceived = true;
                                waitingResult = false;//帧结束了
                                replyExpected = true;//允许继续执行外部任务

                                // These listeners also see replies, through retLength and
                                // retBuffer; when retBuffer is null they receive null.
                                if (specialCmdListeners.size() > 0) {
                                    for (OnRecvSpecialCmdListener listener : specialCmdListeners) {
                                        listener.onSpecialCmd(recvBuffer[4] & 0xff, retLength, retBuffer);
                                    }
                                }
                            } else {
                                // Any other command is an unsolicited frame. It neither wakes a
                                // sender nor changes waitingResult, lastError or replyReceived.
                                if ((frameLength - 9) > 0 && payloadBuffer.length >= (frameLength - 9)) {
                                    System.arraycopy(recvBuffer, 8, payloadBuffer, 0, frameLength - 9);
                                }

                                if (specialCmdListeners.size() > 0) {
                                    for (OnRecvSpecialCmdListener listener : specialCmdListeners) {
                                        // The length passed here is this frame's payload length.
                                        listener.onSpecialCmd(recvBuffer[4] & 0xff, frameLength - 9, payloadBuffer);
                                    }
                                }
                                // An 0xA0 frame whose first payload byte is 0 stops the
                                // frameFlowCount countdown. It also records the device's processed
                                // frame id, decoded by BaseFun.ByteToInt_SmallEnd from payload
                                // offset 1.
                                if (recvBuffer[4] == (byte) 0xA0) {//帧ID验证
                                    if (payloadBuffer[0] == 0) {
                                        frameFlowCount = 0;
                                        frame_handled_id = BaseFun.ByteToInt_SmallEnd(payloadBuffer, 1, 4);//取已处理的帧ID
                                        YMLogUtils.writeLog("CommunicationService", String.format("processed frameId is %d", frame_handled_id));
                                    }
                                }
                            }

                            // Removes exactly this frame, so any frame that follows it in the
                            // buffer is parsed on the next pass.
                            MoveLeft(frameLength);//报文处理过了移除缓存
                        } else {//无效的效验位
                            MoveLeft(1);
                        }
                    } else {//未接收完整都放在缓存
                        // An incomplete frame stays at the front of recvBuffer. The outer loop
                        // then appends any bytes left from this call, and later callbacks supply
                        // the rest.
                        break;
                    }
                } else {
                    MoveLeft(1);
                }
            }
        }
        // Only one permit is released per call, even when several replies were parsed from the
        // same chunk of bytes.
        if (replyExpected) {
            replySemaphore.release();//唤醒等待应答的发送线程
        }
    }

    /*
     * 数据帧结构为：数据包引导 + 应答命令 + 数据包长度 + 数据包包头效验 + 数据包数据 + 效验
     */
    public int Trans_Ins(int cmd, byte[] data, int dataLength) {//组数据包发送
        // Short form that always waits for a reply.
        return Trans_Ins(cmd, data, dataLength, true);
    }

    /**
     * Sends one command frame. When waitForReply is true, it tries up to retryCount times for as
     * long as replies time out. Returns the reply payload length for a 0x32 or 0x33 reply and 0
     * when no reply is wanted. Returns -1 when no link is up, when a link drops while sending, on
     * a 0x34 reply, when every attempt times out, or when the service is destroyed. Being
     * synchronized, it never overlaps with the other synchronized senders on the shared reply
     * state.
     */
    public synchronized int Trans_Ins(int cmd, byte[] data, int dataLength, boolean waitForReply) {
        int error = 0;
        int repeatTimes = 0;
        // Wi-Fi is preferred when both links are up; Trans_InsNotify uses the opposite order.
        if (getNetConnectionState()) {
            commType = COMM_TYPE_NET;
        } else if (getBluetoothConnectionState()) {
            commType = COMM_TYPE_BLUETOOTH;
        } else {
            return -1;//未联网也未连接蓝牙
        }
        int buf_len = dataLength + 9;
        byte[] buf = new byte[buf_len];

        buf[0] = (byte) 0xfe;
        buf[1] = (byte) 0xfe;//固定数据包头
        buf[2] = (byte) 0xfe;
        buf[3] = (byte) 0xfe;
        buf[4] = (byte) cmd;//数据包指令

        // The length field holds dataLength in two bytes, high byte first, so dataLength must be
        // at most 65535.
        buf[5] = (byte) (dataLength >> 8);
        buf[6] = (byte) dataLength;
        buf[7] = (byte) (((buf[5] & 0xff) + (buf[6] & 0xff)) & 0xff);
        if (dataLength > 0) {
            System.arraycopy(data, 0, buf, 8, dataLength);
        }
        // Adds into the last slot, which starts at 0 in the new array; byte overflow keeps only
        // the low byte of the sum, which matches the receiver's check. Example: cmd 0x10 with data
        // 01 02 gives 10+00+02+02+01+02 = 0x17.
        for (int i = 4; i <= dataLength + 7; i++) buf[dataLength + 8] = (byte) (buf[dataLength + 8] + buf[i]);
        repeatTimes = retryCount;
        while (repeatTimes > 0) {
            // Each attempt clears the receive buffer, the reply state and stale permits. A late
            // reply to the previous attempt that arrived before this point is therefore not taken
            // as this attempt's answer.
            recvLength = 0;
            retLength = 0;
            replySemaphore.drainPermits();//清空信号量
            replyReceived = false;
            waitingResult = false;
            waitTicks = 0;
            lastError = 0;
            repeatTimes = repeatTimes - 1;
            if (commType == COMM_TYPE_NET) {//wifi发送
                YMLogUtils.writeLog("CommunicationService", "network sending ---> " + BaseFun.GetHexStringFromBytes(buf, buf_len));
                // Repeats the write until it succeeds; only a dropped connection ends the loop,
                // with -1 and Err_Disconnected.
                while (!wifiOperator.send(buf, buf_len)) {
                    if (!getNetConnectionState()) {
                        lastError = Err_Disconnected;
                        Ins_End();
                        return -1;
                    }
                }
            } else if (commType == COMM_TYPE_BLUETOOTH) {//蓝牙发送
                // BLE writes are cut into pieces of getMtu() - 3 bytes. With an MTU of 23, a
                // 45-byte frame goes out as 20, 20 and 5 bytes.
                int size = bluetoothOperator.getMtu() - 3;
                int buf_rest = buf_len;

                while (buf_rest > 0) {
                    byte[] bles = buf_rest > size ? new byte[size] : new byte[buf_rest];
                    System.arraycopy(buf, buf_len - buf_rest, bles, 0, bles.length);
                    YMLogUtils.writeLog("CommunicationService", "BLE sending ---> " + BaseFun.GetHexStringFromBytes(bles, bles.length));
                    while (!bluetoothOperator.writeNoRsp(bles)) {
                        if (!getBluetoothConnectionState()) {
                            lastError = Err_Disconnected;
                            Ins_End();
                            return -1;
                        }
                    }
                    buf_rest -= bles.length;
                }
            }
            // When no reply is wanted, the first attempt is the only one and there is no wait.
            if (!waitForReply) {//不处理数据应答
                Ins_End();
                return 0;
            }
            // Set only after all bytes are out, so pollTask measures the timeout from the end of
            // sending.
            waitingResult = true;//等待返回数据帧
            try {
                replySemaphore.acquire();//阻塞
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // onDestroy releases the semaphore to end the wait, and this check turns that wake-up
            // into a failure.
            if (destroyed) {
                lastError = Err_Disconnected;
                Ins_End();
                return -1;
            }
            if (replyReceived) {
                Ins_End();
                return retLength;
            } else {
                // Only a timeout leads to another attempt; any other error code ends the loop at
                // once.
                error = lastError;
                if (error != Err_Timeout) break;
            }
        }
        Ins_End();
        return -1;
    }

    /*
     * 指令通知，数据帧结构：包引导+指令号+数据长度+包头校验+数据体+效验位
     */
    public void Trans_InsNotify(int cmd, byte[] data, int dataLength) {
        // Sends a frame once, without retrying, waiting or the synchronized lock, and without
        // resetting the reply state or calling Ins_End. Failures show only through lastError or a
        // printed exception. Bluetooth is preferred here when both links are up.
        try {
            if (getBluetoothConnectionState()) {
                commType = COMM_TYPE_BLUETOOTH;
            } else if (getNetConnectionState()) {
                commType = COMM_TYPE_NET;
            } else {
                return;//未联网也未连接蓝牙
            }

            int buf_len = dataLength + 9;
            byte[] buf = new byte[buf_len];

            buf[0] = (byte) 0xfe;
            buf[1] = (byte) 0xfe;//固定数据包头
            buf[2] = (byte) 0xfe;
            buf[3] = (byte) 0xfe;
            buf[4] = (byte) cmd;//数据包指令

            buf[5] = (byte) (dataLength >> 8);
            buf[6] = (byte) (dataLength);
            buf[7] = (byte) (((buf[5] & 0xff) + (buf[6] & 0xff)) & 0xff);
            int checkSum;
            if (dataLength > 0) {
                System.arraycopy(data, 0, buf, 8, dataLength);
            }

            checkSum = 0;
            // Adds signed bytes, but only the low byte is kept, and that low byte equals the low
            // byte of the unsigned sum.
            for (int i = 4; i <= dataLength + 7; i++) checkSum = checkSum + buf[i];
            buf[dataLength + 8] = (byte) (checkSum & 0xff);//校验和

            if (commType == COMM_TYPE_NET) {//wifi发送
                YMLogUtils.writeLog("CommunicationService", "network sending ---> " + BaseFun.GetHexStringFromBytes(buf, buf_len));
                while (!wifiOperator.send(buf, buf_len)) {
                    if (!getNetConnectionState()) {
                        lastError = Err_Disconnected;
                        return;
                    }
                }
            } else if (commType == COMM_TYPE_BLUETOOTH) {//蓝牙发送
                int size = bluetoothOperator.getMtu() - 3;
                int buf_rest = buf_len;

                while (buf_rest > 0) {
                    byte[] bles = buf_rest > size ? new byte[size] : new byte[buf_rest];
                    System.arraycopy(buf, buf_len - buf_rest, bles, 0, bles.length);
                    YMLogUtils.writeLog("CommunicationService", "BLE sending ---> " + BaseFun.GetHexStringFromBytes(bles, bles.length));
                    while (!bluetoothOperator.writeNoRsp(bles)) {
                        if (!getBluetoothConnectionState()) {
                            lastError = Err_Disconnected;
                            return;
                        }
                    }

                    buf_rest -= bles.length;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //extract_id由外部传入(32bytes)，应用数据按32字节对齐。
    //数据帧结构为：数据包引导(0xfefefefe共4byte)+命令(0x1D共1byte)+数据帧数量(以32bytes为单位，含extract_id区，高位在前共2byte)+数据包包头效验(数据帧数量两字节之和取末字节共1byte) + extract_id区(32byte，其前4byte被应用数据原始长度(低位在前)覆盖，随后2byte为应用数据原始累加和(低位在前)) + 应用数据（尾数按32byte对齐）
    public synchronized int Trans_Ins_Ex(byte[] data, byte[] extract_id, boolean waitForReply) {
        // Sends a command 0x1D frame whose length field counts 32-byte blocks rather than bytes
        // and which has no trailing checksum. The original length and byte sum travel inside the
        // first block instead. It makes a single attempt and returns retLength, 0 or -1 in the
        // same cases as Trans_Ins.
        if (getNetConnectionState()) {
            commType = COMM_TYPE_NET;
        } else if (getBluetoothConnectionState()) {
            commType = COMM_TYPE_BLUETOOTH;
        } else {
            return -1;//未联网也未连接蓝牙
        }

        int dataLength = data.length;
        // Example: 50 data bytes round up to 2 blocks; adding the extract_id block gives
        // dataLength 96, buf_len 104 and a block count of 3 in bytes 5 and 6. The data starts at
        // offset 40, and the 14 bytes after it stay 0. Empty data gives a 40-byte frame.
        int frameLenDivSum = (dataLength % 32 == 0 ? dataLength / 32 : dataLength / 32 + 1);
        dataLength = frameLenDivSum * 32 + 32;//对齐后的应用数据长度加上extract_id区的32字节
        int buf_len = dataLength + 8;
        byte[] buf = new byte[buf_len];

        System.arraycopy(data, 0, buf, 8 + 32, data.length);

        //应用数据包头
        buf[0] = (byte) 0xfe;
        buf[1] = (byte) 0xfe;//固定数据包头
        buf[2] = (byte) 0xfe;
        buf[3] = (byte) 0xfe;
        buf[4] = (byte) 0x1D;
        BaseFun.IntToByte_BigEnd((dataLength / 32), buf, 5, 2);
        buf[7] = (byte) (((buf[5] & 0xff) + (buf[6] & 0xff)) & 0xff);

        //extract_id+应用数据原始长度+累加和
        if (extract_id.length == 32)
            System.arraycopy(extract_id, 0, buf, 8, 32);
        // An extract_id of any other length leaves the first block zeroed. In either case, bytes 8
        // to 11 then hold the original data length and bytes 12 and 13 the unsigned byte sum of
        // data.
        BaseFun.IntToByte_SmallEnd(data.length, buf, 8, 4);
        int checkSum = 0;
        for (int j = 0; j < data.length; j++) {
            checkSum += (data[j] & 0xff);
        }
        BaseFun.IntToByte_SmallEnd(checkSum, buf, 12, 2);

        // The receive state is reset only when a reply is wanted. A call that wants no reply
        // leaves pending reply state untouched and returns without Ins_End.
        if (waitForReply) {
            recvLength = 0;
            retLength = 0;
            replyReceived = false;
            lastError = Err_NoError;
            replySemaphore.drainPermits();//清空信号量
            YMLogUtils.writeLog("CommunicationService", "network sending ---> " + BaseFun.GetHexStringFromBytes(buf, buf_len));
        }
        if (commType == COMM_TYPE_NET) {//wifi发送
            while (!wifiOperator.send(buf, buf_len)) {
                if (!getNetConnectionState()) {
                    lastError = Err_Disconnected;
                    Ins_End();
                    return -1;
                }
            }
        } else if (commType == COMM_TYPE_BLUETOOTH) {//蓝牙发送
            int size = bluetoothOperator.getMtu() - 3;
            int buf_rest = buf_len;

            while (buf_rest > 0) {
                byte[] bles = buf_rest > size ? new byte[size] : new byte[buf_rest];
                System.arraycopy(buf, buf_len - buf_rest, bles, 0, bles.length);
                YMLogUtils.writeLog("CommunicationService", "BLE sending ---> " + BaseFun.GetHexStringFromBytes(bles, bles.length));
                while (!bluetoothOperator.writeNoRsp(bles)) {
                    if (!getBluetoothConnectionState()) {
                        lastError = Err_Disconnected;
                        Ins_End();
                        return -1;
                    }
                }
                buf_rest -= bles.length;
            }
        }
        if (!waitForReply) {//不处理数据应答
            return 0;
        }
        // waitTicks is cleared here because, unlike Trans_Ins, this path does not reset it before
        // sending.
        waitTicks = 0;
        waitingResult = true;//等待返回数据帧
        try {
            replySemaphore.acquire();//阻塞
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (destroyed) {
            lastError = Err_Disconnected;
            Ins_End();
            return -1;
        }
        if (replyReceived) {
            Ins_End();
            return retLength;
        }
        Ins_End();
        return -1;
    }

    /*
     * 实时数据发送
     * */
    public synchronized int Trans_Realdata(int cmd, byte[] data, int dataLength, boolean waitForReply) {
        // Sends a frame with fixed content for command cmd: a length field of 1, 0x01 at index 8
        // and 0x09 at index 9. dataLength only sizes the buffer and must be at least 1 for index 9
        // to exist. The retry and return rules are those of Trans_Ins, and any exception is
        // printed and turned into -1.
        try {
            if (getNetConnectionState()) {
                commType = COMM_TYPE_NET;
            } else if (getBluetoothConnectionState()) {
                commType = COMM_TYPE_BLUETOOTH;
            } else {
                return -1;//未联网也未连接蓝牙
            }
            int buf_len = dataLength + 9;
            byte[] buf = new byte[buf_len];

            buf[0] = (byte) 0xfe;
            buf[1] = (byte) 0xfe;//固定数据包头
            buf[2] = (byte) 0xfe;
            buf[3] = (byte) 0xfe;
            buf[4] = (byte) cmd;//数据包指令
            buf[5] = (byte) (0x00);//数据包长度
            buf[6] = (byte) (0x01);
            buf[7] = (byte) (((buf[5] & 0xff) + (buf[6] & 0xff)) & 0xff);//数据包包头校验
            buf[8] = (byte) (0x01);
            buf[9] = (byte) (0x09);

            int repeatTimes = retryCount;//自动重发
            while (repeatTimes > 0) {
                recvLength = 0;
                retLength = 0;
                replySemaphore.drainPermits();//清空信号量
                replyReceived = false;
                waitingResult = false;
                waitTicks = 0;
                lastError = Err_NoError;
                repeatTimes = repeatTimes - 1;
                if (commType == COMM_TYPE_NET) {//wifi发送
                    YMLogUtils.writeLog("CommunicationService", "network sending --->" + BaseFun.GetHexStringFromBytes(buf, buf_len));
                    while (!wifiOperator.send(buf, buf_len)) {
                        if (!getNetConnectionState()) {
                            lastError = Err_Disconnected;
                            Ins_End();
                            return -1;
                        }
                    }
                } else if (commType == COMM_TYPE_BLUETOOTH) {//蓝牙发送
                    int size = bluetoothOperator.getMtu() - 3;
                    int buf_rest = buf_len;

                    while (buf_rest > 0) {
                        byte[] bles = buf_rest > size ? new byte[size] : new byte[buf_rest];
                        System.arraycopy(buf, buf_len - buf_rest, bles, 0, bles.length);
                        YMLogUtils.writeLog("CommunicationService", "BLE sending ---> " + BaseFun.GetHexStringFromBytes(bles, bles.length));
                        while (!bluetoothOperator.writeNoRsp(bles)) {
                            if (!getBluetoothConnectionState()) {
                                lastError = Err_Disconnected;
                                Ins_End();
                                return -1;
                            }
                        }
                        buf_rest -= bles.length;
                    }
                }

                if (!waitForReply) {//不处理数据应答
                    Ins_End();
                    return 0;
                }
                waitingResult = true;//等待返回数据帧
                try {
                    replySemaphore.acquire();//阻塞
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (destroyed) {
                    lastError = Err_Disconnected;
                    Ins_End();
                    return -1;
                }
                if (replyReceived) {
                    Ins_End();
                    return retLength;
                } else {
                    if (lastError != Err_Timeout) break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();//处理异常
        }
        Ins_End();
        return -1;
    }

    /**
     * OnlyForThisInstance, or any type other than ForAllInstances, changes only the current value,
     * which Ins_End resets after the next transfer. ForAllInstances also changes the default that
     * Ins_End resets to. A value of 0 or less makes Trans_Ins and Trans_Realdata return -1 without
     * sending.
     */
    public void setRetryMax(int maxValue, int type) {//设置重试次数
        if (type == ForAllInstances) {
            defaultRetryMax = maxValue;
        }
        retryCount = maxValue;
    }

    /**
     * The value is in 100 ms pollTask ticks, and type works as in setRetryMax. A value of 1 or
     * less times out on the first tick after waiting starts.
     */
    public void setTimeout(int timeoutValue, int type) {//设置超时
        if (type == ForAllInstances) {
            defaultTimeout = timeoutValue;
        }
        timeoutTicks = timeoutValue;
    }

    public boolean deviceIsOnline() {
        return (getNetConnectionState() || getBluetoothConnectionState());
    }

    /**
     * The array should hold the largest expected reply payload. A smaller one is left unchanged,
     * while retLength still reports the full payload size.
     */
    public void setRet_buffer(byte[] ret_buffer) {
        retBuffer = ret_buffer;
    }

    /**
     * Clients that bind receive this binder from onBind and call getService to reach the service
     * object.
     */
    public class LocalBinder extends Binder {
        public CommunicationService getService() {
            return CommunicationService.this;
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per frame.
     */
    public void addOnRecvSpecialCmdListener(OnRecvSpecialCmdListener listener) {
        specialCmdListeners.add(listener);
    }

    /**
     * Removes one occurrence of the listener.
     */
    public void removeRecvSpecialCmdListener(OnRecvSpecialCmdListener listener) {
        if (specialCmdListeners.contains(listener)) {
            specialCmdListeners.remove(listener);
        }
    }

    public void addNetworkCallbackListener(NetworkConnectListener listener) {
        networkListeners.add(listener);
    }

    public void addBleCallbackListener(BleConnectListener listener) {
        bleListeners.add(listener);
    }

    public void removeNetworkCallbackListener(NetworkConnectListener listener) {
        if (networkListeners.contains(listener)) {
            networkListeners.remove(listener);
        }
    }

    public void removeBleCallbackListener(BleConnectListener listener) {
        if (bleListeners.contains(listener)) {
            bleListeners.remove(listener);
        }
    }


    /**
     * 连接wifi
     */
    public void connectToWifi(String deviceMac, NetworkConnectListener listener) {
        // Replaces any existing Wi-Fi operator with one for deviceMac and routes its received
        // bytes to handleRecvData through onWifiDataReceived. An empty address or a null listener
        // does nothing.
        if (!WifiConnect_Enabled) return;
        if (TextUtils.isEmpty(deviceMac) || listener == null) return;
        if (wifiOperator != null) {
            // releaseWifi clears the configuration that the caller has just set for the new link.
            com.norronor.bean.WifiConfig config = DeviceConfig.getInstance().getWifiConfig();
            releaseWifi();
            DeviceConfig.getInstance().setWifiConfig(config);
        }
        // Stored so that releaseWifi can later remove this listener from the shared list.
        this.networkListener = listener;
        networkListeners.add(listener);
        wifiOperator = new NetworkOperator(this, deviceMac, networkListeners);
        wifiOperator.receiveCallback = (buffer, byteCount) -> onWifiDataReceived(buffer, byteCount);
    }

    /**
     * 连接ble
     */
    public void connectToBle(String deviceMac, BleConnectListener listener) {
        // Replaces any existing Bluetooth operator with one for deviceMac, with received bytes
        // routed through onBleDataReceived. An empty address or a null listener does nothing.
        if (!BluetoothConnect_Enabled) return;
        if (TextUtils.isEmpty(deviceMac) || listener == null) return;
        if (bluetoothOperator != null) {
            // The old operator's last connect loop reports to no listener of the new link, and
            // the caller's new configuration is kept (releaseBle clears it).
            bluetoothOperator.connectListeners = new ArrayList<>();
            com.norronor.bean.BleConfig config = DeviceConfig.getInstance().getBleConfig();
            releaseBle();
            DeviceConfig.getInstance().setBleConfig(config);
        }
        // Stored so that releaseBle can later remove this listener from bleListeners.
        bleListener = listener;
        bleListeners.add(listener);
        bluetoothOperator = new BluetoothOperator(this, deviceMac, bleListeners);
        bluetoothOperator.SetOnReceiveListener((buffer, byteCount) -> onBleDataReceived(buffer, byteCount));
    }


    public boolean getServiceRunStatus() {
        return serviceRunning;
    }

    /**
     * The destroyed flag forces false, so after onDestroy the senders and releaseNotification
     * treat both links as down.
     */
    public boolean getNetConnectionState() {
        if (wifiOperator == null || destroyed) {
            return false;
        } else {
            return wifiOperator.isConnected();
        }
    }

    public boolean getBluetoothConnectionState() {
        if (bluetoothOperator == null || destroyed) {
            return false;
        } else {
            return bluetoothOperator.getConnectState();
        }
    }


    /**
     * 释放wifi连接
     */
    public void releaseWifi() {
        // Stops the Wi-Fi operator's timer, streams and receive executor, printing any exception,
        // then drops the operator, its listener and the stored Wi-Fi config. The foreground
        // notification ends only if Bluetooth is not connected either.
        if (wifiOperator != null) {
            try {
                wifiOperator.destroyed = true;
                wifiOperator.flush();
                if (wifiOperator.monitorTimer != null) {
                    wifiOperator.monitorTimer.purge();
                    wifiOperator.monitorTimer.cancel();
                    wifiOperator.monitorTimer = null;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wifiOperator.closeStreams();
                wifiOperator.receiveExecutor.shutdownNow();
                YMLogUtils.writeLog("NetworkOperator", "wifi process destruction");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set to null before releaseNotification runs, so getNetConnectionState already
            // reports false there.
            wifiOperator = null;
            removeNetworkCallbackListener(networkListener);
            DeviceConfig.getInstance().clearWifiConfig();
            releaseNotification();
        }
    }

    public void removeBond() {
        if (bluetoothOperator != null) {
            bluetoothOperator.removeBond();
        }
    }

    /**
     * 释放蓝牙连接
     */
    public void releaseBle() {
        // Works like releaseWifi for the Bluetooth operator; the operator's onDestroy does the
        // teardown, and bluetoothOperator is set to null before releaseNotification checks the
        // links.
        if (bluetoothOperator != null) {
            bluetoothOperator.onDestroy();
            bluetoothOperator = null;
            removeBleCallbackListener(bleListener);
            DeviceConfig.getInstance().clearBleConfig();
            releaseNotification();
        }
    }


    /**
     * Read after a send returns -1 to tell apart a timeout, a disconnect and a device error code.
     */
    public int getLastError() {
        return lastError;
    }

    /**
     * 创建通知渠道并以前台服务运行
     */

    public void createNotificationChannel() {
        // Does anything only while notificationManager is null, so repeated calls after a start do
        // nothing until releaseNotification clears it. Below Android O the manager is fetched but
        // no notification is posted and the service does not go to the foreground.
        try {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String id = "channel_id_1";
                    String name = "SmartMeter";
                    notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(this, notificationChannel.getId());
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setAction(Intent.ACTION_MAIN); //"android.intent.action.MAIN"
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);//"android.intent.category.LAUNCHER"
                    // The target activity is the package name plus "." plus activityName from the
                    // start intent. If onStartCommand has not supplied a name, the class name ends
                    // in "null".
                    ComponentName cn = new ComponentName(getApplication().getPackageName(),
                            getApplication().getPackageName() + "." + activityName);
                    intent.setComponent(cn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    PendingIntent pendingIntent = null;
                    // Android 12 及以上需要指定 PendingIntent 的可变性标志
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // This is an activity PendingIntent for the launcher activity.
                        pendingIntent = PendingIntent.getActivity(getApplication().getApplicationContext(),
                                0, intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getActivity(getApplication().getApplicationContext(),
                                0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    Notification notification = builder
                            .setContentTitle(appName)
                            .setContentText(getString(R.string.FrontServiceTips))
                            .setAutoCancel(true)
                            .setShowWhen(true)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(appIcon)
                            .setContentIntent(pendingIntent)
                            .build();
                    // Notification id 1 marks the foreground state that releaseNotification later
                    // stops.
                    startForeground(1, notification);
                }
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; other failures reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * wifi与蓝牙均未连接时退出前台服务
     */
    private void releaseNotification() {
        // Passing true also removes the notification, and clearing notificationManager lets
        // createNotificationChannel start it again.
        if (!getNetConnectionState() && !getBluetoothConnectionState()) {
            stopForeground(true);
            notificationManager = null;
        }
    }
}
