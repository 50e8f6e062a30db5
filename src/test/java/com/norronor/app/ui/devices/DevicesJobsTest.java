package com.norronor.app.ui.devices;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ComponentName;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import com.clj.fastble.BleManager;
import com.norronor.app.ui.serve.ble.BluetoothDialog;
import com.norronor.common.DeviceConfig;
import com.norronor.library_amap.service.NotifyBarService;
import devices.BlePeer;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import backend.BackendServer;
import com.norronor.app.AppHost;
import com.norronor.app.model.bean.DeviceWifiConfig;
import com.norronor.app.model.observable.DeviceBleConnectedLiveData;
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData;
import com.norronor.app.ui.serve.ServeFragment;
import com.norronor.app.ui.serve.scan.QrCodeActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.util.DeviceSharedPreferenceManager;
import com.norronor.comunication.ble.notify.BLENotifyService;
import com.norronor.comunication.wifi.CommunicationService;
import com.xiangshuai.am.R;
import devices.WifiDevice;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The device jobs (WiFi, BLE and notification forwarding) from the Serve tab, against the
 * backend stand-in and the device stand-ins of stubs/devices, run as StartAppTest runs the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class DevicesJobsTest {
  private static final String OWNER = "13800000041";
  private static BackendServer server;
  private WifiDevice device;
  private CommunicationService link;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = AppHost.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    AppHost.stopBackend(server);
  }

  @Before
  public void startDevice() throws Exception {
    AppHost.bindMqttService();
    AppHost.bindService(CommunicationService.class);
    AppHost.bindService(BLENotifyService.class);
    link = bound(CommunicationService.class, b -> ((CommunicationService.LocalBinder) b).getService());
    device = new WifiDevice();
    device.pointApp();
  }

  @After
  public void stopDevice() throws Exception {
    onMain(() -> link.releaseWifi());
    // the app's process ends between tests: its links are forgotten
    onMain(() -> link.releaseBle());
    onMain(() -> DeviceWifiConnectedLiveData.INSTANCE.setValue(""));
    onMain(() -> DeviceBleConnectedLiveData.INSTANCE.setValue(""));
    device.stop();
    AppHost.forgetConsentAndUser();
  }

  /** The service the host hands the app when it binds one of that type. */
  private static <S> S bound(Class<?> type, java.util.function.Function<android.os.IBinder, S> service)
      throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    java.util.concurrent.atomic.AtomicReference<S> made = new java.util.concurrent.atomic.AtomicReference<>();
    onMain(() -> app.bindService(new android.content.Intent(app, type), new android.content.ServiceConnection() {
      @Override public void onServiceConnected(android.content.ComponentName name, android.os.IBinder binder) {
        made.set(service.apply(binder));
      }
      @Override public void onServiceDisconnected(android.content.ComponentName name) {
      }
    }, Context.BIND_AUTO_CREATE));
    runUntil(() -> made.get() != null);
    return made.get();
  }

  /** Signs the owner in with location granted and WiFi on, starts the app and opens the Serve tab. */
  private static ServeFragment serveTab() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    AppHost.signIn(server, OWNER);
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 2);
    ServeFragment serve = fragment(main, ServeFragment.class);
    runUntil(() -> AppHost.texts(serve.requireView()).contains("TBOX41"));
    return serve;
  }

  private static int icon(ServeFragment serve, int id) {
    return onMain(() -> shadowOf(((ImageView) serve.requireView().findViewById(id)).getDrawable()).getCreatedFromResId());
  }

  /** Taps the WiFi icon with the vehicle's saved config; the phone joins the device's WiFi when the app asks. */
  private ServeFragment connectWifi() throws Exception {
    DeviceSharedPreferenceManager.Companion.getInstance().putDeviceWifiConfig(
        new DeviceWifiConfig("v-dev-1", "TBOX41", "TBOX-WIFI-41", "rider-pass-41", "02:00:00:00:00:41"));
    ServeFragment serve = serveTab();
    assertEquals(R.drawable.btn_icon_wifi_unconnect, icon(serve, R.id.ivWifiState));
    ConnectivityManager cm = (ConnectivityManager) link.getSystemService(Context.CONNECTIVITY_SERVICE);
    int requests = shadowOf(cm).getNetworkCallbacks().size();
    AppHost.touch(onMain(() -> serve.requireView().findViewById(R.id.ivWifiState)));
    runUntil(() -> shadowOf(cm).getNetworkCallbacks().size() > requests);
    WifiDevice.join(link, "TBOX-WIFI-41");
    runUntil(() -> icon(serve, R.id.ivWifiState) == R.drawable.btn_icon_wifi_connected);
    return serve;
  }

  /** The WiFi icon connects with the vehicle's saved config; a command goes out and the device's data comes back. */
  @Test
  public void connectsOverWifiAndExchangesFrames() throws Exception {
    ServeFragment serve = connectWifi();
    assertTrue(link.getNetConnectionState());
    device.data.put(28, new byte[] {0x01, 0x2c, 0x00, 0x55});
    byte[] reply = new byte[64];
    link.setRet_buffer(reply);
    assertEquals(4, link.Trans_Ins(28, new byte[] {0x01}, 1));
    assertArrayEquals(new byte[] {0x01, 0x2c, 0x00, 0x55}, Arrays.copyOf(reply, 4));
    assertArrayEquals(new byte[] {28, 0x01}, device.received.get(0));
    assertEquals("02:00:00:00:00:41", DeviceSharedPreferenceManager.Companion.getInstance().getDeviceWifiConfigByDeviceId("v-dev-1").getBssid());

    AppHost.touch(onMain(() -> serve.requireView().findViewById(R.id.ivWifiState)));
    runUntil(() -> icon(serve, R.id.ivWifiState) == R.drawable.btn_icon_wifi_unconnect);
    assertFalse(link.getNetConnectionState());
  }

  /** A device that refuses the first connection is connected to once it listens: the app tries again. */
  @Test
  public void aRefusedConnectionIsTriedAgain() throws Exception {
    try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
      System.setProperty("wifi.socket.port", String.valueOf(closed.getLocalPort()));
    }
    DeviceSharedPreferenceManager.Companion.getInstance().putDeviceWifiConfig(
        new DeviceWifiConfig("v-dev-1", "TBOX41", "TBOX-WIFI-41", "rider-pass-41", "02:00:00:00:00:41"));
    ServeFragment serve = serveTab();
    ConnectivityManager cm = (ConnectivityManager) link.getSystemService(Context.CONNECTIVITY_SERVICE);
    int requests = shadowOf(cm).getNetworkCallbacks().size();
    AppHost.touch(onMain(() -> serve.requireView().findViewById(R.id.ivWifiState)));
    runUntil(() -> shadowOf(cm).getNetworkCallbacks().size() > requests);
    WifiDevice.join(link, "TBOX-WIFI-41");
    runUntil(() -> link.wifiOperator != null && link.wifiOperator.socket != null && !link.wifiOperator.connecting); // refused
    assertFalse(link.getNetConnectionState());
    device.pointApp();
    runUntil(() -> icon(serve, R.id.ivWifiState) == R.drawable.btn_icon_wifi_connected);
    assertTrue(link.getNetConnectionState());
  }

  /** Without a saved config for the vehicle, the WiFi icon opens the QR scan for one. */
  @Test
  public void wifiWithoutSavedConfigOpensTheScan() throws Exception {
    ServeFragment serve = serveTab();
    AppHost.touch(onMain(() -> serve.requireView().findViewById(R.id.ivWifiState)));
    Intent[] started = new Intent[1];
    runUntil(() -> (started[0] = shadowOf(serve.requireActivity()).getNextStartedActivity()) != null);
    assertEquals(QrCodeActivity.class.getName(), started[0].getComponent().getClassName());
  }

  /**
   * The frame parser: a device error reply (0x34) fails the command with its code; noise before a
   * frame and a frame with a wrong sum are dropped; a frame that comes in two pieces is read whole.
   */
  @Test
  public void parserTakesWholeFramesOnly() throws Exception {
    connectWifi();
    assertEquals(-1, link.Trans_Ins(30, new byte[] {0x02}, 1));
    assertEquals(1, link.getLastError());

    List<String> heard = new CopyOnWriteArrayList<>();
    link.addOnRecvSpecialCmdListener((cmd, length, data) -> heard.add(cmd + ":" + data[0] + data[1] + data[2]));
    byte[] bad = WifiDevice.frame(0xA1, new byte[] {7, 7, 7});
    bad[bad.length - 1]++;
    byte[] good = WifiDevice.frame(0xA2, new byte[] {1, 2, 3});
    device.write(new byte[] {0x00, (byte) 0xfe});
    device.write(bad);
    device.write(Arrays.copyOf(good, 6));
    device.write(Arrays.copyOfRange(good, 6, good.length));
    runUntil(() -> !heard.isEmpty());
    assertEquals(List.of("162:123"), heard);
  }

  /** A user's tap on the view: a press and release at its centre, through its window. */
  private static void tap(View view) {
    onMain(() -> {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      long now = SystemClock.uptimeMillis();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }

  /** The Bluetooth icon scans; the dialog lists the TBOX device only; picking it connects to it over GATT. */
  @Test
  public void connectsOverBleFromTheDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        new ComponentName(app, NotifyBarService.class).flattenToString());
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    BluetoothAdapter scanning = BleManager.getInstance().getBluetoothAdapter();
    shadowOf(adapter).setEnabled(true);
    shadowOf(scanning).setEnabled(true);
    BlePeer tbox = new BlePeer(adapter, "02:00:00:00:B1:41", "TBOX-B141", BluetoothClass.Device.Major.UNCATEGORIZED);
    BlePeer speaker = new BlePeer(adapter, "02:00:00:00:5B:01", "Speaker", BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER);
    tbox.pair();
    ServeFragment serve = serveTab();

    AppHost.touch(onMain(() -> serve.requireView().findViewById(R.id.ivBluetoothState)));
    runUntil(() -> fragment(serve.requireActivity(), BluetoothDialog.class) != null && !shadowOf(scanning).getLeScanCallbacks().isEmpty());
    tbox.advertise(scanning);
    speaker.advertise(scanning);
    BluetoothDialog dialog = fragment(serve.requireActivity(), BluetoothDialog.class);
    runUntil(() -> AppHost.texts(dialog.requireView()).contains("TBOX-B141"));
    assertFalse(AppHost.texts(dialog.requireView()).contains("Speaker"));
    tap(dialog.requireView().findViewById(R.id.tvConnect));

    runUntil(() -> link.bluetoothOperator != null && link.bluetoothOperator.gatt != null);
    tbox.accept(link.bluetoothOperator.gatt);
    runUntil(() -> icon(serve, R.id.ivBluetoothState) == R.drawable.btn_icon_bluetooth_connected);
    assertTrue(link.getBluetoothConnectionState());
    assertEquals(0, link.Trans_Ins(0x20, new byte[] {5}, 1, false));
    assertArrayEquals(WifiDevice.frame(0x20, new byte[] {5}), BlePeer.written(link.bluetoothOperator.gatt));

    // the device's reply, notified in two pieces, ends the app's wait with its data
    byte[] reply = new byte[8];
    link.setRet_buffer(reply);
    CompletableFuture<Integer> asked = CompletableFuture.supplyAsync(() -> link.Trans_Ins(0x21, new byte[] {1}, 1));
    runUntil(() -> Arrays.equals(WifiDevice.frame(0x21, new byte[] {1}), BlePeer.written(link.bluetoothOperator.gatt)));
    byte[] answer = WifiDevice.frame(0x32, new byte[] {0x0c, 0x22});
    assertTrue(BlePeer.notify(link.bluetoothOperator.gatt, Arrays.copyOf(answer, 5)));
    assertTrue(BlePeer.notify(link.bluetoothOperator.gatt, Arrays.copyOfRange(answer, 5, answer.length)));
    assertEquals(2, (int) asked.get(5, TimeUnit.SECONDS));
    assertArrayEquals(new byte[] {0x0c, 0x22}, Arrays.copyOf(reply, 2));
  }

  /** The PIN of the BLE config answers the device's pairing request only with auto pair on (the app sets it off). */
  @Test
  public void pairingRequestGetsThePinOnlyWithAutoPair() throws Exception {
    BlePeer tbox = new BlePeer(BluetoothAdapter.getDefaultAdapter(), "02:00:00:00:B1:42", "TBOX-B142",
        BluetoothClass.Device.Major.UNCATEGORIZED);
    new DeviceConfig.BleConfigBuilder().setDeviceCode("TBOX42").setSsid("TBOX-B142").setPass("4242").build();
    try {
      assertNull(pairingRequest(tbox.device));
      DeviceConfig.getInstance().setBleIsAutoPair(true);
      assertArrayEquals("4242".getBytes(StandardCharsets.UTF_8), pairingRequest(tbox.device));
    } finally {
      DeviceConfig.getInstance().setBleIsAutoPair(false);
      DeviceConfig.getInstance().clearBleConfig();
    }
  }

  /** The system's ordered PAIRING_REQUEST broadcast for the device; the PIN set for it after the app's receivers. */
  private static byte[] pairingRequest(BluetoothDevice device) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    AtomicBoolean done = new AtomicBoolean();
    Intent request = new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device);
    onMain(() -> app.sendOrderedBroadcast(request, null, new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        done.set(true);
      }
    }, null, 0, null, null));
    runUntil(done::get);
    return shadowOf(device).getPin();
  }

  /** Only names with the configured TBOX- start are the device. */
  @Test
  public void onlyTboxNamesAreTheDevice() {
    assertTrue(DeviceConfig.verifyDeviceBleName("TBOX-B141"));
    assertFalse(DeviceConfig.verifyDeviceBleName("Speaker"));
    assertFalse(DeviceConfig.verifyDeviceBleName(""));
    assertFalse(DeviceConfig.verifyDeviceBleName(null));
  }

  /**
   * A notification the phone posts, then removes, goes to the connected device as command 165
   * (the lengths of the package, title and text, then the three), then 166 (each with its length before it).
   */
  @Test
  public void forwardsNotificationsToTheDevice() throws Exception {
    connectWifi();
    Application app = RuntimeEnvironment.getApplication();
    NotifyBarService listener = onMain(() -> Robolectric.buildService(NotifyBarService.class).create().get());
    runUntil(() -> listener.communicationService != null);
    Notification notification = new Notification.Builder(app, "chat").setContentTitle("Lee")
        .setContentText("Ride at 9").setSmallIcon(android.R.drawable.ic_dialog_info).build();
    StatusBarNotification posted = new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0,
        notification, Process.myUserHandle(), null, 0L);
    listener.onNotificationPosted(posted);
    runUntil(() -> device.commands().contains(165));
    listener.onNotificationRemoved(posted);
    runUntil(() -> device.commands().contains(166));

    byte[] bytes = ("\u000e\u0003\u0009" + "com.tencent.mm" + "Lee" + "Ride at 9").getBytes(StandardCharsets.UTF_8);
    assertArrayEquals(bytes, Arrays.copyOfRange(device.received.get(device.commands().indexOf(165)), 1, bytes.length + 1));
    byte[] removed = ("\u000e" + "com.tencent.mm" + "\u0003" + "Lee" + "\u0009" + "Ride at 9").getBytes(StandardCharsets.UTF_8);
    assertArrayEquals(removed, Arrays.copyOfRange(device.received.get(device.commands().indexOf(166)), 1, removed.length + 1));

    // a text of 300 bytes is cut to the 255 its length byte can give
    String ride = "\u9a91".repeat(100);
    Notification longer = new Notification.Builder(app, "chat").setContentTitle("Lee")
        .setContentText(ride).setSmallIcon(android.R.drawable.ic_dialog_info).build();
    int frames = device.received.size();
    listener.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 2, null, 0, 0,
        longer, Process.myUserHandle(), null, 0L));
    runUntil(() -> device.received.size() > frames);
    byte[] cut = ("\u000e\u0003" + "\u00ff" + "com.tencent.mm" + "Lee").getBytes(StandardCharsets.ISO_8859_1);
    byte[] text = ride.substring(0, 85).getBytes(StandardCharsets.UTF_8);
    byte[] frame = device.received.get(frames);
    assertArrayEquals(cut, Arrays.copyOfRange(frame, 1, cut.length + 1));
    assertArrayEquals(text, Arrays.copyOfRange(frame, cut.length + 1, cut.length + 1 + text.length));
    assertEquals(cut.length + text.length + 1, frame.length);
  }
}
