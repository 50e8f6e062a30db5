/*
 * Stands in for the vehicle device reached over WiFi (its access point and its TCP server at
 * 192.168.4.1:8200), which cannot be had here. It listens on a free local port (the app reaches it
 * through the settings wifi.socket.host and wifi.socket.port) and speaks the app's frames:
 * FE FE FE FE, command, 2-byte length (high first), header check (low byte of the length bytes),
 * payload, sum check (low byte of command through payload). A command it holds data for is
 * answered with a 0x32 frame carrying that data; any other with a 0x34 frame and error code 1.
 * A frame with a wrong sum is ignored; every other frame it takes is kept. Its access point: when the app asks the system for the device's
 * WiFi, join() plays the phone joining it (Robolectric's network shadows).
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

public class WifiDevice {
    /** command → the data the device answers it with */
    public final Map<Integer, byte[]> data = new ConcurrentHashMap<>();
    /** the frames taken, as {command, payload...} */
    public final List<byte[]> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    public WifiDevice() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    clients.add(client);
                    Thread serve = new Thread(() -> serve(client), "wifi-device-client");
                    serve.setDaemon(true);
                    serve.start();
                }
            } catch (IOException closed) {
                // stopped
            }
        }, "wifi-device");
        accept.setDaemon(true);
        accept.start();
    }

    /** Points the app's socket at this device (the existing setting for 192.168.4.1:8200). */
    public void pointApp() {
        System.setProperty("wifi.socket.host", "127.0.0.1");
        System.setProperty("wifi.socket.port", String.valueOf(server.getLocalPort()));
    }

    public void stop() throws IOException {
        System.clearProperty("wifi.socket.host");
        System.clearProperty("wifi.socket.port");
        server.close();
        for (Socket client : clients) {
            client.close();
        }
    }

    /** A frame as the device writes it. */
    public static byte[] frame(int cmd, byte[] payload) {
        byte[] f = new byte[payload.length + 9];
        f[0] = f[1] = f[2] = f[3] = (byte) 0xfe;
        f[4] = (byte) cmd;
        f[5] = (byte) (payload.length >> 8);
        f[6] = (byte) payload.length;
        f[7] = (byte) ((f[5] & 0xff) + (f[6] & 0xff));
        System.arraycopy(payload, 0, f, 8, payload.length);
        int sum = 0;
        for (int i = 4; i < f.length - 1; i++) {
            sum += f[i] & 0xff;
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    /** Writes raw bytes to the connected app, as they come from the device. */
    public void write(byte[] bytes) throws IOException {
        for (Socket client : clients) {
            OutputStream out = client.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }

    private void serve(Socket client) {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        try {
            InputStream in = client.getInputStream();
            int n;
            while ((n = in.read(chunk)) > 0) {
                pending.write(chunk, 0, n);
                byte[] buf = pending.toByteArray();
                int start = 0;
                while (buf.length - start >= 9) {
                    if (buf[start] != (byte) 0xfe || buf[start + 1] != (byte) 0xfe || buf[start + 2] != (byte) 0xfe
                            || buf[start + 3] != (byte) 0xfe) {
                        start++;
                        continue;
                    }
                    int length = ((buf[start + 5] & 0xff) << 8) + (buf[start + 6] & 0xff);
                    if (buf.length - start < length + 9) {
                        break;
                    }
                    byte[] record = new byte[length + 1];
                    record[0] = buf[start + 4];
                    System.arraycopy(buf, start + 8, record, 1, length);
                    start += length + 9;
                    if (frame(record[0] & 0xff, Arrays.copyOfRange(record, 1, record.length))[length + 8] != buf[start - 1]) {
                        continue; // a bad sum: the device ignores the frame
                    }
                    received.add(record);
                    byte[] answer = data.get(record[0] & 0xff);
                    OutputStream out = client.getOutputStream();
                    out.write(answer != null ? frame(0x32, answer) : frame(0x34, new byte[] {1}));
                    out.flush();
                }
                pending.reset();
                pending.write(buf, start, buf.length - start);
            }
        } catch (IOException closed) {
            // the app closed the link
        }
    }

    /** The commands taken, in order. */
    public List<Integer> commands() {
        List<Integer> list = new ArrayList<>();
        for (byte[] r : received) {
            list.add(r[0] & 0xff);
        }
        return list;
    }

    /**
     * The device's access point, as the phone's system meets it: once the app has asked for a
     * network, the phone is on the WiFi named ssid and that network becomes available to the
     * request of the app component (context) that asked (on a thread of its own, as the system
     * calls back).
     */
    public static void join(Context context, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        Network network = ShadowNetwork.newInstance(8200);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Every registered callback hears onAvailable, whatever its request asked for, while the
        // Android system calls back only the requests this network matches.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            new Thread(() -> callback.onAvailable(network), "wifi-available").start();
        }
    }
}
