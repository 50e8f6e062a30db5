/*
 * Joins the phone to one configured Wi‑Fi access point and keeps a TCP socket open to the
 * configured device address over that network. A monitor timer ticks every 5 s. While no Wi‑Fi
 * network is held it requests one, and on every tick it counts down the send timeout and the retry
 * budget, reporting failures to the listeners. When the matching network appears, wifiCallback
 * takes the Wi‑Fi lock and calls connectSocket, which opens the socket, reports success and starts
 * receiveLoop; connect errors start a ReconnectTask timer. Flags such as wifiNetwork,
 * connectingWifi and tcpConnected are shared between timer, network-callback, executor and
 * reconnect threads.
 */
package app.network.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import androidx.annotation.NonNull;

import com.norronor.common.DeviceConfig;
import com.norronor.comunication.callback.ConnectStates;
import com.norronor.comunication.callback.NetworkConnectListener;
import com.norronor.util.YMLogUtils;

import app.util.StringHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p class="note">通用的 Wifi - Tcp 连接业务管理器</p>
 */
public class NetworkOperator {
    public String deviceId;
    /**
     * Iterated by notifyState on every state change, so it must not be null.
     */
    public List<NetworkConnectListener> listeners;
    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;

    /**
     * Has a single thread, so a receive loop queued after a reconnect starts only when the
     * previous loop has ended.
     */
    public ExecutorService receiveExecutor = Executors.newSingleThreadExecutor();
    /**
     * Receives each chunk read by receiveLoop; when it is null, incoming data is read and dropped.
     */
    public ReceiveCallback receiveCallback;
    public Socket socket = null;
    public BufferedInputStream inputStream;
    public BufferedOutputStream outputStream;
    public Timer reconnectTimer;
    public Timer monitorTimer = new Timer();
    public WifiLockManager wifiLockManager;
    public boolean destroyed = false;
    /**
     * The Wi‑Fi network handed over by wifiCallback. Null means the monitor should request one,
     * and disconnect() resets it so that happens again.
     */
    public Network wifiNetwork = null;
    /**
     * Retry budget counted per monitor tick: it is reset to 3 while connected and decremented
     * otherwise. Starting from 3, unconnected ticks give 2, 1 and 0 (attempts 1 to 3 logged), then
     * -1, which reports ConnectFail once. Later ticks keep counting down without reporting again.
     */
    public int retryCount = 3;
    /**
     * Set to 4 by send() for the length of a write. Each tick lowers it, and reaching 0 reports
     * ConnectFail, so a write still pending after four ticks (about 15 to 20 s) counts as failed.
     */
    public int timeoutCounter = 0;

    public TimerTask monitorTask = new TimerTask() {

        @Override
        public void run() {
            // Once destroyed is set, nothing runs, not even the counters below.
            if (destroyed) return;

            try {
                // A missing socket or Wi‑Fi config cancels the monitor for good and reports
                // failure. The counting after the try block still runs on this tick.
                if (DeviceConfig.getInstance().getWifiSocketConfig() == null){
                    cancelMonitor();
                    YMLogUtils.writeLog("NetworkOperator", "initialize the socket configuration item first");
                    notifyState(ConnectStates.ConnectFail);

                } else if (DeviceConfig.getInstance().getWifiConfig() == null){
                    cancelMonitor();
                    YMLogUtils.writeLog("NetworkOperator", "initialize the wifi config configuration item first");
                    notifyState(ConnectStates.ConnectFail);

                } else if (!destroyed && wifiNetwork == null && !connectingWifi) {
                    connectingWifi = true;

                    YMLogUtils.writeLog("NetworkOperator",
                            String.format("start connect to wifi, MAC:%s", DeviceConfig.getInstance().getWifiConfig().getBssid()));

                    YMLogUtils.writeLog("NetworkOperator",
                            String.format("start connect to wifi, IP %s:%d", DeviceConfig.getInstance().getWifiSocketConfig().getIp(), DeviceConfig.getInstance().getWifiSocketConfig().getPort()));

                    NetworkRequest request;
                    // From API 29, the request names the BSSID, SSID and WPA2 passphrase. It drops
                    // the INTERNET capability so that an access point without internet access can
                    // satisfy it. A malformed BSSID makes MacAddress.fromString throw, and the
                    // catch below only logs it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        WifiNetworkSpecifier  specifier = new WifiNetworkSpecifier.Builder()
                                .setBssid(MacAddress.fromString(DeviceConfig.getInstance().getWifiConfig().getBssid())) // 设置 Wi-Fi 的 BSSID
                                .setSsid(DeviceConfig.getInstance().getWifiConfig().getSsid()) // 设置 Wi-Fi 的 SSID
                                .setWpa2Passphrase(DeviceConfig.getInstance().getWifiConfig().getPass()) // 设置 Wi-Fi 的密码
                                .build();

                        request = new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .setNetworkSpecifier(specifier)
                                .build();

                        connectivityManager.requestNetwork(request, wifiCallback);
                    }else {

                        // On older versions, Wi‑Fi is switched on and the network is selected
                        // through saved configurations, alongside a separate cellular request.
                        if (!wifiManager.isWifiEnabled()){
                            wifiManager.setWifiEnabled(true);
                        }

                        NetworkRequest mobileRequest = new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // 请求互联网访问
                                .build();

                        // When cellular comes up, mobileCallback binds the process to it. Sockets
                        // not bound to a network then use mobile data, while connectSocket binds
                        // its own socket to Wi‑Fi.
                        connectivityManager.requestNetwork(mobileRequest, mobileCallback);

                        // 配置不需要互联网权限的请求
                        request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();

                        // 查找已经存在的相同 SSID 的 wifi
                        WifiConfiguration wifiInfo = null;
                        List<WifiConfiguration> wifiConfiguredList = wifiManager.getConfiguredNetworks();
                        for (WifiConfiguration configuration : wifiConfiguredList) {
                            // Saved configurations keep the SSID in double quotes, so the
                            // configured name is wrapped the same way before comparing; the first
                            // match wins.
                            if (configuration.SSID != null && configuration.SSID.equals(String.format("\"%s\"", DeviceConfig.getInstance().getWifiConfig().getSsid()))){
                                wifiInfo = configuration;
                                break;
                            }
                        }

                        // 连接某个特定 MAC 的 WiFi
                        int networkId = wifiInfo != null ? wifiInfo.networkId : -1;
                        // With no saved entry, one is added with the quoted SSID and key plus the
                        // BSSID; addNetwork returns -1 when it fails.
                        if (wifiInfo == null){
                            WifiConfiguration config = new WifiConfiguration();
                            config.SSID = String.format("\"%s\"", DeviceConfig.getInstance().getWifiConfig().getSsid());
                            config.preSharedKey = String.format("\"%s\"", DeviceConfig.getInstance().getWifiConfig().getPass());
                            config.BSSID = DeviceConfig.getInstance().getWifiConfig().getBssid();

                            // 将WiFi配置添加到网络列表中
                            networkId = wifiManager.addNetwork(config);
                        }

                        YMLogUtils.writeLog("NetworkOperator", "connect to network : "+ networkId);

                        // Drops the current Wi‑Fi, enables only the chosen network (true disables
                        // the others) and reconnects. Success is judged by the SSID check in
                        // wifiCallback, not by this result.
                        wifiManager.disconnect();
                        boolean result = wifiManager.enableNetwork(networkId, true);
                        YMLogUtils.writeLog("NetworkOperator", "change wifi result is：" + result);
                        wifiManager.reconnect();

                        // A plain Wi‑Fi request, so any Wi‑Fi network triggers onAvailable and the
                        // SSID check there decides.
                        connectivityManager.requestNetwork(request, wifiCallback);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (timeoutCounter > 0){
                timeoutCounter -= 1;
                if (timeoutCounter == 0){
                    YMLogUtils.writeLog("NetworkOperator", "tcp data transmission times out and the connection is disconnected. procedure");
                    notifyState(ConnectStates.ConnectFail);
                }
            }

            // The first tick, 100 ms after construction, normally finds no socket yet and already
            // uses one attempt.
            if (isConnected()) {
                retryCount = 3;
            } else {
                retryCount -= 1;
                if (retryCount == -1) {
                    YMLogUtils.writeLog("NetworkOperator", "number of connection attempts has reached the upper limit. cancel the connection retry.");
                    notifyState(ConnectStates.ConnectFail);

                } else {
                    YMLogUtils.writeLog("NetworkOperator", String.format("number of connection attempts %d", 3 - retryCount));
                }
            }
        }
    };

    public boolean connectingWifi = false;
    public boolean wifiConnected = false;
    public boolean tcpConnected = false;

    public NetworkOperator(Context context, String deviceId, List<NetworkConnectListener> listeners) {
        this.deviceId = deviceId;
        this.listeners = listeners;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Listeners hear ConnectStart before any work. The monitor's first tick follows after 100
        // ms, then every 5000 ms on the Timer's own thread.
        this.notifyState(ConnectStates.ConnectStart);

        this.wifiLockManager = new WifiLockManager(context);

        // 定时检测连接
        monitorTimer.schedule(monitorTask, 100, 5000);
    }

    public final ConnectivityManager.NetworkCallback wifiCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);

            YMLogUtils.writeLog("NetworkOperator", "system calls the onAvailable method");

            boolean isWifi = false;

            // Capabilities can be null if the network has already gone; it is then not treated as
            // Wi‑Fi.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                isWifi = true;
            }

            if (isWifi) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // getSSID returns a known name in double quotes, hence the quoted comparison. Any
                // other Wi‑Fi changes nothing but connectingWifi.
                String ssid = wifiInfo.getSSID();
                if (DeviceConfig.getInstance().getWifiConfig() != null
                        && ssid.equals(String.format("\"%s\"", DeviceConfig.getInstance().getWifiConfig().getSsid()))) {

                    wifiConnected = true;
                    // Taken each time the matching network appears, and released by
                    // waitForReconnect when the network does not come back.
                    wifiLockManager.wifiLock.acquire();
                    YMLogUtils.writeLog("NetworkOperator", "connected to a wifi, and acquire wifi lock");

                    YMLogUtils.writeLog("NetworkOperator",
                            String.format("the current wifi is the wifi of the matching device, mac:%s",
                                    DeviceConfig.getInstance().getWifiConfig().getBssid()));

                    wifiNetwork = network;
                    // connectSocket runs on this callback thread and can block it for up to the 5
                    // s connect timeout.
                    connectSocket();
                }
            }

            // Cleared whether or not the network matched, so the next tick may request again while
            // wifiNetwork is null.
            connectingWifi = false;
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);

            YMLogUtils.writeLog("NetworkOperator", "system calls the onLost method");

            wifiConnected = false;
            // With tcpConnected false, isConnected turns false at once, so receiveLoop exits and
            // send() refuses. The socket itself stays open until disconnect().
            tcpConnected = false;
            notifyState(ConnectStates.ConnectDis);

            // Waiting runs on a new thread so that the callback thread is not held for up to 5 s.
            new Thread(this::waitForReconnect).start();
            connectingWifi = false;
        }

        // Polls wifiConnected five times, 1 s apart, giving the network about 5 s to return
        // through onAvailable with the matching SSID. If it does not return, the lock is released
        // and disconnect() tears everything down.
        public final void waitForReconnect(){

            Boolean reconnect = false;
            int counts = 5;
            while (true){
                if (counts <= 0) break;

                if (wifiConnected){
                    reconnect = true;
                    YMLogUtils.writeLog("NetworkOperator", "tcp reconnection succeeded");
                    break;
                }

                YMLogUtils.writeLog("NetworkOperator", "wait for the network to reconnect");

                --counts;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (!reconnect){
                YMLogUtils.writeLog("NetworkOperator", "disconnected wifi, and release wifi lock");

                if (wifiLockManager.wifiLock.isHeld()) {
                    wifiLockManager.wifiLock.release();
                }
                disconnect();
            }
        }
    };

    /**
     * Registered only below API 29, which matches the unregister condition in disconnect().
     */
    public final ConnectivityManager.NetworkCallback mobileCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            YMLogUtils.writeLog("NetworkOperator", "the mobile data connection is successful");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(network);
            }
        }
    };

    /**
     * Calls one listener method per listener for the given state. It runs on whichever thread
     * reports the state.
     */
    public final void notifyState(ConnectStates states) {
        for (NetworkConnectListener l : this.listeners) {
            if (states == ConnectStates.ConnectStart) {
                l.onStartConnect(deviceId);
                continue;
            }

            if (states == ConnectStates.ConnectSuccess) {
                l.onConnectSuccess(deviceId);
                continue;
            }

            if (states == ConnectStates.ConnectFail) {
                l.onConnectFail(deviceId);
                continue;
            }

            if (states == ConnectStates.ConnectDis) {
                l.onDisConnected(deviceId);
                continue;
            }
        }
    }

    public interface ReceiveCallback {
        void OnReceive(byte[] data, int length);
    }

    /**
     * Set while connectSocket works, so that calls from wifiCallback and ReconnectTask do not
     * overlap. It is reset on both success and IOException.
     */
    public boolean connecting = false;

    public boolean connectSocket(){

        try {
            // A failed precondition returns false without scheduling a retry.
            if (destroyed) return false;

            if (connecting){
                return false;
            }

            if (wifiNetwork == null){
                return false;
            }

            if (!wifiConnected){
                return false;
            }
            connecting = true;

            YMLogUtils.writeLog("NetworkOperator", "the socket is connecting to the server");
            // Closes any earlier socket and streams first. This also ends an old receiveLoop,
            // because isConnected turns false.
            closeStreams();
            socket = new Socket();
            socket.setReuseAddress(true);

            YMLogUtils.writeLog("NetworkOperator", String.format("the socket began to bind to the wifi %s:%d", DeviceConfig.getInstance().getWifiSocketConfig().getIp(), DeviceConfig.getInstance().getWifiSocketConfig().getPort()));

            // Binding routes this socket over the Wi‑Fi network even when the process default is
            // cellular.
            wifiNetwork.bindSocket(socket);
            // The system properties wifi.socket.host and wifi.socket.port, when set, take the place
            // of the configured address (e.g. to reach a device stand-in on this machine).
            InetSocketAddress socketAddress = new InetSocketAddress(System.getProperty("wifi.socket.host", DeviceConfig.getInstance().getWifiSocketConfig().getIp()), Integer.getInteger("wifi.socket.port", DeviceConfig.getInstance().getWifiSocketConfig().getPort()));
            // Waits at most 5000 ms; a timeout takes the SocketTimeoutException branch below.
            socket.connect(socketAddress, 5000);
            inputStream = new BufferedInputStream(socket.getInputStream());
            // send() flushes after every write, so data does not linger in this 16384-byte buffer.
            outputStream = new BufferedOutputStream(socket.getOutputStream(), 16384);
            // Set before listeners hear of success, so a listener that calls send() from
            // onConnectSuccess finds the link up.
            tcpConnected = true;
            notifyState(ConnectStates.ConnectSuccess);

            // 开启接收线程
            YMLogUtils.writeLog("NetworkOperator", "tcp receive thread start!");
            receiveExecutor.execute(this::receiveLoop);

            connecting = false;

            YMLogUtils.writeLog("NetworkOperator", "the socket succeeded in connecting to the server");
            return true;

        }catch (IOException ex){
            ex.printStackTrace();
            if (ex instanceof SocketTimeoutException){
                YMLogUtils.writeLog("NetworkOperator", "connection timed out. reconnecting");

                synchronized (this){
                    if (reconnectTimer == null){
                        reconnectTimer = new Timer();
                        reconnectTimer.schedule(new ReconnectTask(this), 2000, 2000);
                    }
                }

            }else if (ex instanceof NoRouteToHostException){
                YMLogUtils.writeLog("NetworkOperator", "the address does not exist, please check");
                scheduleReconnect();

            }else if (ex instanceof ConnectException){
                YMLogUtils.writeLog("NetworkOperator", "the connection is abnormal or rejected. please check");
                scheduleReconnect();

            }else {
                YMLogUtils.writeLog("NetworkOperator", StringHelper.newBuilder("failed to connect to server, error ->").append(ex.getMessage()).toString());
            }

            connecting = false;
            return false;
        }
    }

    /**
     * Starts at most one reconnect timer: the null check runs under the operator's lock, and
     * ReconnectTask sets the field back to null once connected.
     */
    private void scheduleReconnect() {
        synchronized (this){
            if (reconnectTimer == null){
                reconnectTimer = new Timer();
                reconnectTimer.schedule(new ReconnectTask(this), 2000, 2000);
            }
        }
    }

    /**
     * Polls available() every 1 ms and leaves when isConnected() turns false or a read fails. The callback
     * receives the shared 64 KiB buffer with the valid bytes first. The next read overwrites it,
     * so the receiver must copy what it keeps.
     */
    private void receiveLoop() {
        int length = 0;
        byte[] buffer = new byte[65536];
        while (true) {

            try {
                // Checks every 1 ms until bytes are ready. The inner break is followed by the
                // outer check that leaves the loop.
                while (inputStream.available() == 0){
                    Thread.sleep(1);

                    if (!isConnected()) break;
                }

                if (!isConnected()) break;

                length = inputStream.read(buffer);

            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                // A read or sleep failure ends the loop without reporting a state change.
                break;
            }

            if (receiveCallback != null) {
                receiveCallback.OnReceive(buffer, length);
            }
        }

        YMLogUtils.writeLog("NetworkOperator", "tcp receive thread close!");
    }

    public boolean send(byte[] buffer, int length) {
        if (!isConnected()) return false;

        try {
            // The counter stays at 4 during the write and flush; if either blocks, the monitor
            // reports failure after four ticks.
            timeoutCounter = 4;
            outputStream.write(buffer, 0, length);
            outputStream.flush();
            timeoutCounter = 0;
            return true;
        } catch (IOException e) {
            // The counter keeps its value of 4 here, so the monitor reports ConnectFail about four
            // ticks later. Only a message equal to "broken pipe", in any case, disconnects at
            // once.
            e.printStackTrace();
            YMLogUtils.writeLog("NetworkOperator", e.getMessage());
            if ("broken pipe".equalsIgnoreCase(e.getMessage())){
                disconnect();
            }
        }

        return false;
    }

    /**
     * Clears wifiNetwork so the next tick requests Wi‑Fi again, then reports ConnectDis, closes
     * the socket, restores the default process network and unregisters the callbacks. An
     * exception, such as unregistering a callback that is not registered, is logged and skips the
     * steps after it.
     */
    public final void disconnect(){
        try {
            wifiNetwork = null;
            timeoutCounter = 0;
            notifyState(ConnectStates.ConnectDis);
            closeStreams();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            }

            connectivityManager.unregisterNetworkCallback(wifiCallback);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                connectivityManager.unregisterNetworkCallback(mobileCallback);
            }


            YMLogUtils.writeLog("NetworkOperator", "tcp and wifi is disconnected");

        } catch (Exception e) {
            e.printStackTrace();
            YMLogUtils.writeLog("NetworkOperator", "close tcp error " + e.getMessage());
        }
    }

    /**
     * Writes out what the output buffer still holds.
     */
    public void flush() throws IOException {
        if (outputStream != null) outputStream.flush();
    }

    public boolean isConnected(){
        if (socket == null) return false;
        // tcpConnected is set when connectSocket succeeds, so a socket that is open without that
        // flag does not count.
        return tcpConnected && !socket.isClosed() && socket.isConnected() && !socket.isOutputShutdown();
    }

    /**
     * The null checks make repeated calls do nothing. A cancelled Timer cannot be reused, so
     * monitoring does not restart on this instance.
     */
    public final void cancelMonitor(){
        if (monitorTimer != null){
            monitorTimer.purge();
            monitorTimer.cancel();
            monitorTimer = null;
        }

        if (monitorTask != null){
            monitorTask.cancel();
            monitorTask = null;
        }
    }

    /**
     * 关闭流和套接字
     */
    public final void closeStreams() {
        // Closes the input, the output and then the socket, nulling each one; an IOException from
        // one close skips the ones after it.
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
