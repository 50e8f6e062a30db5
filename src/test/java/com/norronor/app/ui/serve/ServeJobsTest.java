/*
 * Runs the Serve flows end to end under Robolectric, against the backend the test starts. Each
 * test gets a fresh backend and bound services before it runs, signs the owner in, opens a screen
 * by a tab, a tile, a plain host activity or a hosted fragment, and drives it with touches, looper
 * runs and polling waits. It then checks what ServeRoutes stored, or what the views show. The
 * static server field is replaced before each test and stopped after it, so every helper reads it
 * and must run inside a test. Some tests set static Constants fields to the values other services
 * would leave there.
 */
package com.norronor.app.ui.serve;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.BackendServer;
import backend.ServeRoutes;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.norronor.app.AppHost;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.base.util.DateUtil;
import com.norronor.app.common.Constants;
import com.norronor.app.model.enums.ScanTypeEnum;
import com.norronor.app.ui.serve.check.VehicleCheckActivity;
import com.norronor.app.ui.serve.device.add.CarAddActivity;
import com.norronor.app.ui.serve.device.dialog.DeviceSettingDialog;
import com.norronor.app.ui.serve.device.list.DeviceListActivity;
import com.norronor.app.ui.serve.device.list.adapter.LeftDeviceAdapter;
import com.norronor.app.ui.serve.home.device.detail.ServeDeviceDetailActivity;
import com.norronor.app.ui.serve.home.device.detail.tbox.ServeTBoxDetailActivity;
import com.norronor.app.model.observable.DeviceWifiConnectedLiveData;
import com.norronor.app.util.DeviceSharedPreferenceManager;
import android.net.ConnectivityManager;
import com.norronor.app.ui.serve.device.connect.DeviceConnectActivity;
import com.norronor.app.ui.serve.dvr.VehicleDvrActivity;
import com.norronor.app.ui.serve.dvr.media.DvrMediaActivity;
import com.norronor.app.ui.serve.dvr.media.detail.DvrDetailActivity;
import com.norronor.app.ui.serve.fault.FaultSearchActivity;
import com.norronor.app.ui.serve.firmware.FirmwareUpdateActivity;
import com.norronor.app.ui.serve.firmware.detail.FirmwareUpdateDetailActivity;
import com.norronor.app.ui.serve.other.ServeOtherActivity;
import com.norronor.app.ui.serve.track.DriverTrackActivity;
import com.norronor.app.ui.serve.track.detail.DriverTrackDetailActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.norronor.app.ui.serve.home.device.detail.tbox.find.CarFindActivity;
import com.norronor.library_amap.ui.map.GeneralMapActivity;
import com.norronor.app.ui.serve.distributor.dialog.DistributorSubscribeDialog;
import com.norronor.app.ui.serve.distributor.dialog.model.VehicleModelListDialog;
import com.norronor.app.ui.serve.distributor.dialog.result.SubscribeResultDialog;
import com.norronor.app.ui.serve.distributor.dialog.time.SubscribeTimeListDialog;
import com.norronor.app.ui.serve.elecfence.ElectronicFenceActivity;
import com.norronor.app.ui.serve.elecfence.dialog.FenceRadiusEditDialog;
import com.norronor.app.ui.serve.home.vehicle.dialog.ServeVehicleModelListDialog;
import com.norronor.app.ui.serve.home.vehicle.param.ParamListDialog;
import com.norronor.app.ui.serve.maintenance.MaintenanceActivity;
import com.norronor.app.ui.serve.rescue.RescueActivity;
import com.norronor.app.ui.serve.rescue.dialog.RescueDialog;
import com.norronor.app.ui.serve.robbery.RobberyActivity;
import com.norronor.app.ui.serve.scan.QrCodeActivity;
import com.norronor.app.ui.serve.scan.QrCodeDelegate;
import com.norronor.app.ui.serve.testdriver.TestDriverActivity;
import com.norronor.app.ui.serve.tire.TireMonitorActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.bean.BleConfig;
import com.norronor.bean.WifiConfig;
import com.norronor.common.DeviceConfig;
import com.norronor.comunication.ble.notify.BLENotifyService;
import com.norronor.comunication.wifi.CommunicationService;
import com.xiangshuai.am.R;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The Serve tab's jobs and the screens a grid filter hides, run as
 * StartAppTest runs the app: the backend stand-in, sign-in, the start, then the Serve tab.
 * A tall screen, so that the plain layouts show every row of the grid and the lists.
 * The seeded user 13900000101 owns two vehicles (seed-serve.json).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w400dp-h1800dp")
public class ServeJobsTest {
  /**
   * The seeded user that most tests sign in as; the vehicle names, devices and addresses asserted
   * below belong to this account's seed.
   */
  private static final String OWNER = "13900000101";
  /**
   * Static so the static helpers can reach it; set anew before each test and stopped after it.
   */
  private static BackendServer server;

  /**
   * Before each test: a new backend, then the MQTT, communication and BLE notify services bound
   * through AppHost, so screens that bind to them find them running.
   */
  @Before
  public void hostBindsMqttService() throws Exception {
    server = AppHost.startBackend(); // each job starts from the seeded data
    AppHost.bindMqttService();
    AppHost.bindService(CommunicationService.class);
    AppHost.bindService(BLENotifyService.class);
  }

  /**
   * Clears consent and the signed-in user so the next test starts signed out, then stops this
   * test's backend.
   */
  @After
  public void forgetConsentAndUser() {
    AppHost.forgetConsentAndUser();
    AppHost.stopBackend(server);
  }

  /** Signs the owner in, starts the app and opens the Serve tab. */
  private static MainTabActivity serveTab(String phone) throws Exception {
    AppHost.signIn(server, phone);
    MainTabActivity main = AppHost.startMain();
    // Tab index 2 is the Serve tab in this app's main screen.
    AppHost.tab(main, 2);
    // Waiting until the fragment is resumed means its view exists, so callers can use requireView
    // straight away.
    runUntil(() -> fragment(main, ServeFragment.class).isResumed());
    return main;
  }

  /**
   * Every visible text of the Serve fragment, read on the main thread; callers check entries by
   * exact equality with List.contains.
   */
  private static List<String> serveTexts(MainTabActivity main) {
    return onMain(() -> texts(fragment(main, ServeFragment.class).requireView()));
  }

  /**
   * Loads the first vehicle's dashboard, then changes a parameter on the backend only and waits
   * for the screen to pick up the new value with no user action.
   */
  @Test
  public void dashboardShowsTheVehiclesPositionAndLiveParameters() throws Exception {
    MainTabActivity main = serveTab(OWNER);
    // The address comes from a backend answer after the screen loads, so its text marks that the
    // dashboard has data.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Harbour Street 3"));
    List<String> shown = serveTexts(main);
    assertTrue(shown.toString(), shown.contains("N1 Tourer"));
    // The pager label for the first of the owner's two vehicles.
    assertTrue(shown.toString(), shown.contains("1/2"));
    assertTrue(shown.toString(), shown.contains("Speed") && shown.contains("42"));
    // the device reports NORMAL, so the heartbeat timer reads the parameters again
    JsonObject speed = ServeRoutes.of(server).vehicles.get("v1").getAsJsonArray("params").get(0).getAsJsonObject();
    // The edit is made inside synchronized(server), so it is ordered against any code that locks
    // the same server object.
    synchronized (server) {
      speed.addProperty("valueShow", "57");
    }
    // The value shows only after a later periodic read, so the test waits for it instead of
    // asserting straight away.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("57"));
    assertTrue(serveTexts(main).contains("57"));
  }

  /**
   * Adds a vehicle by photographing the licence and invoice, saves it, and checks both the stored
   * record and the Serve tab's new vehicle count.
   */
  @Test
  public void addsAVehicleFromItsLicenceAndInvoicePhotos() throws Exception {
    // Camera and location granted and WiFi on, so the screens that ask for them go on without a
    // prompt.
    grantScanPermissions();
    MainTabActivity main = serveTab(OWNER);
    // The label "1/2" shows the owner's vehicles have loaded, so the add button acts on a ready
    // screen.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("1/2"));
    AppHost.touch(onMain(() -> fragment(main, ServeFragment.class).requireView().findViewById(R.id.ivAddDevice)));
    CarAddActivity car = AppHost.next(main, CarAddActivity.class);
    takePhotos(car);
    // Counted after the form is filled and before the save, so the check for before + 1 counts
    // only this save.
    int before = ServeRoutes.of(server).vehicles.size();
    AppHost.touch(onMain(() -> car.findViewById(R.id.btnSave)));
    runUntil(car::isFinishing);
    // The screen may finish before the backend has stored the vehicle, so the count is polled
    // separately.
    runUntil(() -> ServeRoutes.of(server).vehicles.size() == before + 1);
    // The new vehicle is found by the VIN read from the photos; get() fails the test if none
    // matches.
    JsonObject added = ServeRoutes.of(server).vehicles.values().stream()
        .filter(v -> "LNR00000000000003".equals(v.get("vinCode").getAsString())).findFirst().get();
    // The phone comes from the signed-in user; the model and invoice date come from what the
    // photos were read as.
    assertEquals(List.of(OWNER, "N3 Sport", "2026-04-28"),
        List.of(added.get("phone").getAsString(), added.get("vehicleModel").getAsString(), added.get("invoiceDate").getAsString()));
    // the Serve tab lists it
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("1/3"));
    assertTrue(serveTexts(main).contains("1/3"));
  }

  /**
   * Requests rescue from its tile: a fault text, one photo picked through the album, and the
   * request the backend stored.
   */
  @Test
  public void rescueIsRequestedWithAPhoto() throws Exception {
    grantScanPermissions();
    MainTabActivity main = serveTab(OWNER);
    // The rescue tile's text on the Serve grid.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Serve comm route help"));
    AppHost.tapText(main, "Serve comm route help");
    RescueActivity rescue = AppHost.next(main, RescueActivity.class);
    AppHost.touch(onMain(() -> rescue.findViewById(R.id.btnRequestRescue)));
    // view() returns null while the dialog or its view is absent, so this waits until the form can
    // be read.
    runUntil(() -> view(fragment(rescue, RescueDialog.class)) != null);
    View form = fragment(rescue, RescueDialog.class).requireView();
    onMain(() -> ((EditText) form.findViewById(R.id.etContent)).setText("Flat rear tyre"));
    RecyclerView photos = form.findViewById(R.id.rv);
    // The first cell of the photo grid is the add cell tapped below, so the grid must have laid it
    // out first.
    runUntil(() -> photos.getChildCount() > 0);
    // The first seeded document image serves as the photo's bytes.
    byte[] photo = Base64.getDecoder().decode(ServeRoutes.of(server).seed().getAsJsonArray("documents").get(0).getAsJsonObject().get("image").getAsString());
    pickPhoto(rescue, () -> AppHost.tapOnce(onMain(() -> photos.getChildAt(0).findViewById(R.id.ivAdd))), photo);
    // More than one item means the picked photo sits beside the add cell.
    runUntil(() -> photos.getAdapter().getItemCount() > 1);
    AppHost.touch(onMain(() -> form.findViewById(R.id.btnNowRescue)));
    runUntil(() -> !ServeRoutes.of(server).rescues.isEmpty());
    JsonObject request = ServeRoutes.of(server).rescues.get(0);
    // The request carries the typed text, the first vehicle v1 and a single image.
    assertEquals(List.of("Flat rear tyre", "v1", "1"), List.of(request.get("faultDescription").getAsString(),
        request.get("vehicleId").getAsString(), String.valueOf(request.getAsJsonArray("images").size())));
  }

  /** The licence's two sides and the invoice are photographed; the form shows what was read from them, once they are uploaded. */
  private static void takePhotos(CarAddActivity car) throws Exception {
    // The seed is read on the main thread, like the other server reads done through onMain.
    JsonArray documents = onMain(() -> ServeRoutes.of(server).seed().getAsJsonArray("documents"));
    // Slots in the same order as the seeded documents: document 0 to the licence front, 1 to its
    // other side, 2 to the invoice.
    int[] slots = {R.id.ivDriverFront, R.id.ivDriverOther, R.id.ivInvoice};
    for (int i = 0; i < slots.length; i++) {
      byte[] photo = Base64.getDecoder().decode(documents.get(i).getAsJsonObject().get("image").getAsString());
      // Copied to a local so the lambda below can capture it; the loop index itself can't be
      // captured.
      int slot = slots[i];
      pickPhoto(car, () -> AppHost.touch(onMain(() -> car.findViewById(slot))), photo);
    }
    // These are the model, VIN and a number read from the photos; they show only after the uploads
    // are answered.
    runUntil(() -> texts(car.getWindow().getDecorView()).containsAll(List.of("N3 Sport", "LNR00000000000003", "21000")));
    // each uploaded photo gets its delete button
    runUntil(() -> java.util.stream.IntStream.of(R.id.llDriverFrontDel, R.id.llDriverOtherDel, R.id.llInvoiceDel)
        .allMatch(id -> car.findViewById(id).getVisibility() == View.VISIBLE));
  }

  /** The album is the system's picker: the user picks the photo, the album hands it back to the screen. */
  private static void pickPhoto(Activity screen, Runnable open, byte[] photo) throws Exception {
    // nanoTime makes each URI unique, so several photos in one test don't share a registered
    // stream.
    Uri uri = Uri.parse("content://photos/" + System.nanoTime() + ".png");
    // Robolectric's content resolver then returns these bytes when the app opens this URI.
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
    open.run();
    EasyPhotosActivity album = AppHost.next(screen, EasyPhotosActivity.class);
    // The album itself starts a picker; its intent is taken so the pick can be answered as that
    // request.
    Intent pick = shadowOf(album).getNextStartedActivity();
    // The URI is handed back as the picker's result, as a chosen image would be.
    onMain(() -> shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri)));
    runUntil(album::isFinishing);
    // Robolectric does not pass the album's result back on its own; receiveResult matches the
    // request code by an intent equal to the one the screen started, here by component, and
    // delivers the album's result intent.
    onMain(() -> shadowOf(screen).receiveResult(new Intent(screen, EasyPhotosActivity.class), Activity.RESULT_OK,
        shadowOf(album).getResultIntent()));
  }

  /**
   * Changes which parameters the dashboard pins and in what order, checks the stored order, and
   * checks the dashboard shows only the pinned ones.
   */
  @Test
  public void chosenParametersLeadTheDashboard() throws Exception {
    MainTabActivity main = serveTab(OWNER);
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Speed"));
    // llParamMore opens the parameter list dialog.
    AppHost.touch(onMain(() -> fragment(main, ServeFragment.class).requireView().findViewById(R.id.llParamMore)));
    // Waits until the dialog and its full list are shown, so the rows found below exist.
    runUntil(() -> fragment(main, ParamListDialog.class) != null
        && texts(fragment(main, ParamListDialog.class).requireView()).contains("Engine temp"));
    ParamListDialog dialog = fragment(main, ParamListDialog.class);
    // without pins the first three are offered; Speed is taken out, Engine temp put in
    AppHost.tap(onMain(() -> rowChild(dialog.requireView().findViewById(R.id.rvParamAdded), "Speed", R.id.ivDelete)));
    AppHost.tap(onMain(() -> rowChild(dialog.requireView().findViewById(R.id.rvParamAll), "Engine temp", R.id.ivAdd)));
    // Engine temp is dragged to the top of the added ones
    RecyclerView added = dialog.requireView().findViewById(R.id.rvParamAdded);
    // Three added rows with Engine temp last, at index 2, before it is dragged.
    runUntil(() -> added.getChildCount() == 3 && texts(added.getChildAt(2)).contains("Engine temp"));
    drag(added, 2, 0);
    // indexOf on the list's texts: Engine temp now comes before Battery.
    runUntil(() -> texts(added).indexOf("Engine temp") < texts(added).indexOf("Battery"));
    AppHost.touch(onMain(() -> dialog.requireView().findViewById(R.id.tvConfirm)));
    runUntil(() -> fragment(main, ParamListDialog.class) == null);
    // The owner is found among the backend's users by phone; users without a phone field are
    // skipped.
    JsonObject top = onMain(() -> server.users.values().stream()
        .filter(u -> u.has("phone") && OWNER.equals(u.get("phone").getAsString())).findFirst().get().getAsJsonObject("topParams"));
    // Each key maps to its position, so Speed's removal left Battery and Mileage after the moved
    // Engine temp: 0, 1, 2.
    assertEquals("{\"temperature\":0,\"battery\":1,\"mileage\":2}", top.toString());
    // the dashboard reads them again on the next heartbeat: pinned ones only, by their order
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Engine temp"));
    List<String> shown = serveTexts(main);
    // Speed is no longer pinned, so it is absent from the dashboard.
    assertFalse(shown.toString(), shown.contains("Speed"));
    assertTrue(shown.indexOf("Engine temp") < shown.indexOf("Battery") && shown.indexOf("Battery") < shown.indexOf("Mileage"));
  }

  /** A finger's long press on the list's row, a slow move past the other row, and lifting: the list's drag. */
  private static void drag(RecyclerView list, int from, int to) {
    // The horizontal middle of the dragged row, kept for every event.
    float x = onMain(() -> list.getChildAt(from).getX() + list.getChildAt(from).getWidth() / 2f);
    // The finger goes down at the dragged row's vertical centre.
    float start = onMain(() -> list.getChildAt(from).getY() + list.getChildAt(from).getHeight() / 2f);
    // For to = 0 with rows 100 px tall at y = 0, end is 0 - 50 = -50, above the first row.
    float end = onMain(() -> list.getChildAt(to).getY() - list.getChildAt(to).getHeight() / 2f); // past the row's edge
    // One down time shared by all events, so the list reads them as a single gesture.
    long down = android.os.SystemClock.uptimeMillis();
    // Each event is built and dispatched on the main thread and recycled after use.
    java.util.function.BiConsumer<Integer, Float> finger = (action, y) -> onMain(() -> {
      android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
      list.dispatchTouchEvent(event);
      event.recycle();
    });
    finger.accept(android.view.MotionEvent.ACTION_DOWN, start);
    // Holding past the long-press timeout, plus 100 ms, lets the list see a long press and start
    // dragging.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
    // Ten equal steps: with start 250 and end -50 the moves land at 220, 190 and so on down to
    // -50.
    for (int step = 1; step <= 10; step++) {
      finger.accept(android.view.MotionEvent.ACTION_MOVE, start + (end - start) * step / 10);
      // The 100 ms pauses give the list time to move rows as the finger passes them.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    finger.accept(android.view.MotionEvent.ACTION_UP, end);
    // The 500 ms after lifting let the dropped row settle before the order is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /**
   * Locks the vehicle from the anti-theft screen and checks the button then goes disabled and the
   * backend records the lock.
   */
  @Test
  public void antiTheftLockLocksTheVehicleOnce() throws Exception {
    MainTabActivity main = serveTab(OWNER);
    // The anti-theft tile's text on the Serve grid.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Serve device robbery"));
    AppHost.tapText(main, "Serve device robbery");
    RobberyActivity robbery = AppHost.next(main, RobberyActivity.class);
    // The button turns enabled once the screen has its state, so the tap lands on a live button.
    runUntil(() -> robbery.findViewById(R.id.btnLockCar).isEnabled());
    AppHost.touch(onMain(() -> robbery.findViewById(R.id.btnLockCar)));
    // The button turns disabled after the lock, so a second lock can't be sent.
    runUntil(() -> !robbery.findViewById(R.id.btnLockCar).isEnabled());
    assertEquals("locked", ServeRoutes.of(server).vehicles.get("v1").get("robbery").getAsString());
    // One of the screen's texts must contain the lock notice.
    assertTrue(onMain(() -> texts(robbery.getWindow().getDecorView())).stream().anyMatch(t -> t.contains("已锁车")));
  }

  /**
   * Saves a fence radius of 1.5, then reopens the dialog and expects 1.5 to be offered.
   */
  @Test
  public void fenceKeepsItsRadius() throws Exception {
    ElectronicFenceActivity fence = fenceScreen();
    FenceRadiusEditDialog dialog = radiusDialog(fence);
    onMain(() -> ((EditText) dialog.requireView().findViewById(R.id.etRadius)).setText("1.5"));
    AppHost.touch(onMain(() -> dialog.requireView().findViewById(R.id.tvConfirm)));
    // The fence object appears on v1 only after the save reaches the backend.
    runUntil(() -> ServeRoutes.of(server).vehicles.get("v1").has("fence"));
    assertEquals("1.5", ServeRoutes.of(server).vehicles.get("v1").getAsJsonObject("fence").get("fenceRadius").getAsString());
    // reopened, the dialog offers the stored radius
    runUntil(() -> fragment(fence, FenceRadiusEditDialog.class) == null && "1.5".equals(shownRadius(fence)));
    FenceRadiusEditDialog again = radiusDialog(fence);
    runUntil(() -> "1.5".equals(((EditText) again.requireView().findViewById(R.id.etRadius)).getText().toString()));
    assertEquals("1.5", onMain(() -> ((EditText) again.requireView().findViewById(R.id.etRadius)).getText().toString()));
  }

  /**
   * A radius field left holding only a dot is refused with the minimum-value toast, and the dialog
   * stays open.
   */
  @Test
  public void aRadiusLeftAsADotIsRefusedAsTooSmall() throws Exception {
    ElectronicFenceActivity fence = fenceScreen();
    FenceRadiusEditDialog dialog = radiusDialog(fence);
    EditText radius = onMain(() -> dialog.requireView().findViewById(R.id.etRadius));
    // Typing "5." and then deleting its first character leaves just ".".
    onMain(() -> radius.setText("5."));
    onMain(() -> radius.getText().delete(0, 1));
    AppHost.touch(onMain(() -> dialog.requireView().findViewById(R.id.tvConfirm)));
    // Polls until any toast is shown; its text is checked next.
    runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(fence.getString(R.string.serve_set_fence_input_min_value_hint), ShadowToast.getTextOfLatestToast());
    assertNotNull("the dialog stays open", fragment(fence, FenceRadiusEditDialog.class));
  }

  /** The owner opens the fence screen from the Serve tab's tile. */
  private static ElectronicFenceActivity fenceScreen() throws Exception {
    MainTabActivity main = serveTab(OWNER);
    // The fence tile's text on the Serve grid.
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Serve device dzwl"));
    AppHost.tapText(main, "Serve device dzwl");
    ElectronicFenceActivity fence = AppHost.next(main, ElectronicFenceActivity.class);
    return fence;
  }

  /** The radius the screen read back from the backend after the save. */
  private static String shownRadius(ElectronicFenceActivity fence) {
    try {
      java.lang.reflect.Field radius = ElectronicFenceActivity.class.getDeclaredField("curRadius");
      radius.setAccessible(true);
      return (String) radius.get(fence);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static FenceRadiusEditDialog radiusDialog(ElectronicFenceActivity fence) throws Exception {
    // btnConfirm comes from the map library's R, not the app's.
    AppHost.touch(onMain(() -> fence.findViewById(com.norronor.amap.R.id.btnConfirm)));
    // Waits for the fragment and its view, since the caller reads views from it next.
    runUntil(() -> fragment(fence, FenceRadiusEditDialog.class) != null && fragment(fence, FenceRadiusEditDialog.class).getView() != null);
    // the user takes a moment: the dialog raises the keyboard 200 ms after it opens
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return fragment(fence, FenceRadiusEditDialog.class);
  }

  /**
   * Scans a WiFi code from the dashboard's WiFi icon and checks the device configuration it
   * leaves.
   */
  @Test
  public void scannedWifiCodeConfiguresTheDevice() throws Exception {
    grantScanPermissions();
    MainTabActivity main = serveTab(OWNER);
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("N1 Tourer"));
    // no WiFi configuration is stored for the vehicle: the code on the device is scanned
    AppHost.touch(onMain(() -> fragment(main, ServeFragment.class).requireView().findViewById(R.id.ivWifiState)));
    QrCodeActivity scan = AppHost.next(main, QrCodeActivity.class);
    // The WiFi form: Wifi=name#password#MAC, then MachineID and Model.
    String code = "http://device.example/cfg?Wifi=TBOX-0001#pw1234#A4C138000001&MachineID=TBOX0001&Model=TB-1";
    scan(scan, code);
    runUntil(scan::isFinishing);
    // The scan screen returns the raw code under the "code" extra.
    assertEquals(code, shadowOf(scan).getResultIntent().getStringExtra("code"));
    WifiConfig wifi = DeviceConfig.getInstance().getWifiConfig();
    // The device code comes from MachineID; the 12 hex digits become colon pairs, so A4C138000001
    // reads A4:C1:38:00:00:01.
    assertEquals(List.of("TBOX0001", "TBOX-0001", "pw1234", "A4:C1:38:00:00:01"),
        List.of(wifi.getDeviceCode(), wifi.getSsid(), wifi.getPass(), wifi.getBssid()));
  }

  /**
   * A malformed BLE scan is refused with a toast; a URL the app can't parse locally is resolved by
   * the backend into the device's Bluetooth settings.
   */
  @Test
  public void codesTheAppCannotReadAreAskedOfTheBackend() throws Exception {
    grantScanPermissions();
    AppHost.signIn(server, OWNER);
    // A plain activity set up as the caller, so the scan screen can be started for a result.
    Activity host = onMain(() -> Robolectric.buildActivity(Activity.class).setup().get());
    // Request code 1, scanning for a BLE configuration.
    onMain(() -> QrCodeActivity.Companion.start(host, 1, ScanTypeEnum.ScanBleConfig));
    QrCodeActivity scan = AppHost.next(host, QrCodeActivity.class);
    scan(scan, "hello");
    String error = scan.getString(R.string.serve_qrcode_error_tips);
    runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("a malformed code is refused and scanning goes on", error, ShadowToast.getTextOfLatestToast());
    // Refusal keeps the screen open for the next scan.
    assertFalse(scan.isFinishing());
    // a code the backend knows: its Bluetooth address and PIN configure the device
    // scanning resumes after a while; the camera keeps seeing the next code until it is read
    runUntil(() -> {
      // Each poll hands the scan view the code again, so a refusal while scanning is paused
      // doesn't stop the test; polling ends when the screen finishes.
      remoteView(scan).onScanned(new HmsScan("https://device.example/d?id=TBOX0003", HmsScan.QRCODE_SCAN_TYPE));
      return scan.isFinishing();
    });
    BleConfig ble = DeviceConfig.getInstance().getBleConfig();
    // For BLE the ssid field holds the Bluetooth address and pass holds the PIN.
    assertEquals(List.of("TBOX0003", "A4:C1:38:00:00:03", "12345678"), List.of(ble.getDeviceCode(), ble.getSsid(), ble.getPass()));
  }

  /**
   * QrCodeDelegate's parsing, called directly: field names, required parts and the MAC formatting.
   */
  @Test
  public void qrPatternsAndMacFormat() {
    QrCodeDelegate qr = new QrCodeDelegate();
    // The BLE form Bt=MAC#PIN; path keeps the host and path without the scheme.
    assertEquals(Map.of("path", "d.example/c", "ble_mac", "A4C138000001", "ble_pwd", "1234", "device_id", "T1", "model", "TB-1"),
        qr.parseBleUrl("http://d.example/c?Bt=A4C138000001#1234&MachineID=T1&Model=TB-1"));
    // Without a Model part the model is the empty string.
    assertEquals("", qr.parseBleUrl("http://d.example/c?Bt=A4C138000001#1234&MachineID=T1").get("model"));
    assertNull("https is not the device's form", qr.parseBleUrl("https://d.example/c?Bt=A4C138000001#1234&MachineID=T1"));
    // A Model part with no value makes the whole code unreadable, unlike a missing one.
    assertNull("Model= named but empty", qr.parseBleUrl("http://d.example/c?Bt=A4C138000001#1234&MachineID=T1&Model="));
    // The & inside p&w stays in the password, which sits between the # marks.
    assertEquals(Map.of("path", "d.example/c", "wifi_name", "TBOX", "wifi_pwd", "p&w", "wifi_mac", "A4C138000001", "device_id", "T1",
        "model", ""), qr.parseWifiUrl("http://d.example/c?Wifi=TBOX#p&w#A4C138000001&MachineID=T1"));
    // A Bt code is not a WiFi code.
    assertNull(qr.parseWifiUrl("http://d.example/c?Bt=A4C138000001#1234&MachineID=T1"));
    assertEquals("A4:C1:38:00:00:01", qr.formatMacAddress("A4C138000001"));
    // Eleven hex digits, one short of a MAC, give the empty string, as null does.
    assertEquals("", qr.formatMacAddress("A4C13800000"));
    assertEquals("", qr.formatMacAddress(null));
  }

  /**
   * Grants the permissions the scan and WiFi screens check, and turns WiFi on.
   */
  private static void grantScanPermissions() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    onMain(() -> ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true));
  }

  /** The camera is a device: the scan kit's stand-in hands the scanned text to the app, as a decoded frame would. */
  private static void scan(QrCodeActivity scan, String text) throws Exception {
    // The scan view is added once the camera screen is up, so it is waited for first.
    runUntil(() -> remoteView(scan) != null);
    onMain(() -> remoteView(scan).onScanned(new HmsScan(text, HmsScan.QRCODE_SCAN_TYPE)));
  }

  private static RemoteView remoteView(Activity activity) {
    // The first RemoteView among the shown views, or null while none is on screen.
    return (RemoteView) AppHost.shown(activity.getWindow().getDecorView()).stream()
        .filter(RemoteView.class::isInstance).findFirst().orElse(null);
  }

  /**
   * Find-my-car started for v1 hands the car's address to the map screen on navigation.
   */
  @Test
  public void findMyCarHandsItsPositionToTheMap() throws Exception {
    AppHost.signIn(server, OWNER);
    Activity host = onMain(() -> Robolectric.buildActivity(Activity.class).setup().get());
    // as a tap on the Serve tab's map starts it, for the selected vehicle and its device
    onMain(() -> CarFindActivity.Companion.start(host, "v1", "TBOX0001"));
    CarFindActivity find = AppHost.next(host, CarFindActivity.class);
    Constants.curLocationLatitude = 31.20; // the phone's position, as the location service leaves it
    Constants.curLocationLongitude = 121.40;
    // A one-slot array carries the started intent out of the lambda.
    Intent[] map = new Intent[1];
    runUntil(() -> { // once the car's position has come, navigation is handed its address
      // The button is tapped again on each poll until a started intent carries the car's address.
      AppHost.touch(find.findViewById(com.norronor.amap.R.id.btnNavi));
      map[0] = shadowOf(find).getNextStartedActivity();
      return map[0] != null && String.valueOf(map[0].getExtras()).contains("Harbour Street 3");
    });
    // The navigation is handed to GeneralMapActivity.
    assertEquals(GeneralMapActivity.class.getName(), map[0].getComponent().getClassName());
    assertTrue(String.valueOf(map[0].getExtras()), String.valueOf(map[0].getExtras()).contains("Harbour Street 3"));
  }

  @Test
  public void maintenanceIsBookedAtADealer() throws Exception {
    // The maintenance tile books for the owner's vehicle v1.
    JsonObject booking = book("Home module wb", MaintenanceActivity.class, "N1 Tourer");
    assertEquals(List.of("maintenance", "v1"), List.of(booking.get("kind").getAsString(), booking.get("vehicleId").getAsString()));
  }

  @Test
  public void testDriveIsBookedAtADealer() throws Exception {
    // The test-drive tile books a model, so the stored vehicleId is the model's id, m2.
    JsonObject booking = book("Home module td", TestDriverActivity.class, "N2 City");
    assertEquals(List.of("test-drive", "m2"), List.of(booking.get("kind").getAsString(), booking.get("vehicleId").getAsString()));
  }

  /**
   * From the Home grid: the dealer list, the real-name gate, the dealer's booking dialog, a
   * vehicle or model, tomorrow at 10:00, and the booking the backend stored.
   */
  private static JsonObject book(String tile, Class<? extends FragmentActivity> screen, String model) throws Exception {
    // With the real-name flag false the first booking must be gated.
    Constants.curRealAuth = false;
    AppHost.signIn(server, OWNER);
    MainTabActivity main = AppHost.startMain();
    // The tile is on the main screen's first page, so no tab is selected.
    runUntil(() -> texts(main.getWindow().getDecorView()).contains(tile));
    AppHost.tapText(main, tile);
    FragmentActivity dealers = AppHost.next(main, screen);
    runUntil(() -> texts(dealers.getWindow().getDecorView()).contains("Harbour Motors"));
    RecyclerView list = dealers.findViewById(R.id.rv);
    // The booking button inside the dealer's row.
    AppHost.tapOnce(onMain(() -> rowChild(list, "Harbour Motors", R.id.btnConfirm)));
    runUntil(() -> fragment(dealers, ConfirmDialog.class) != null);
    assertNotNull("without the real-name check the booking asks for it first", fragment(dealers, ConfirmDialog.class));
    // The gate is dismissed directly instead of going through the real-name screen.
    onMain(() -> fragment(dealers, ConfirmDialog.class).dismissAllowingStateLoss());
    Constants.curRealAuth = true; // as the real-name check (IDCardOcrActivity) leaves it

    AppHost.tapOnce(onMain(() -> rowChild(list, "Harbour Motors", R.id.btnConfirm)));
    runUntil(() -> view(fragment(dealers, DistributorSubscribeDialog.class)) != null);
    View form = fragment(dealers, DistributorSubscribeDialog.class).requireView();
    AppHost.touch(onMain(() -> form.findViewById(R.id.tvCarModelValue)));
    runUntil(() -> view(fragment(dealers, VehicleModelListDialog.class)) != null
        && texts(view(fragment(dealers, VehicleModelListDialog.class))).contains(model));
    // The row showing the model is tapped by its name view.
    AppHost.tapOnce(onMain(() -> rowChild(fragment(dealers, VehicleModelListDialog.class).requireView().findViewById(R.id.rv), model, R.id.tvName)));
    runUntil(() -> ((TextView) form.findViewById(R.id.tvCarModelValue)).getText().toString().equals(model));

    AppHost.touch(onMain(() -> form.findViewById(R.id.tvTimeValue)));
    runUntil(() -> view(fragment(dealers, SubscribeTimeListDialog.class)) != null
        && texts(view(fragment(dealers, SubscribeTimeListDialog.class))).contains("10:00"));
    View times = fragment(dealers, SubscribeTimeListDialog.class).requireView();
    // Index 1 in the day list is tomorrow, since the list starts with today.
    AppHost.tapOnce(onMain(() -> ((RecyclerView) times.findViewById(R.id.rvLeft)).getChildAt(1)));
    AppHost.tapOnce(onMain(() -> rowChild(times.findViewById(R.id.rvRight), "10:00", R.id.llRoot)));
    // getFutureDay(2) gives today and tomorrow; the expected text is tomorrow's date plus "
    // 10:00:00".
    String tomorrow = DateUtil.getFutureDay(2).get(1) + " 10:00:00";
    runUntil(() -> ((TextView) form.findViewById(R.id.tvTimeValue)).getText().toString().equals(tomorrow));

    AppHost.touch(onMain(() -> form.findViewById(R.id.tvConfirm)));
    runUntil(() -> view(fragment(dealers, SubscribeResultDialog.class)) != null);
    assertNotNull("the booking is confirmed", fragment(dealers, SubscribeResultDialog.class));
    AppHost.tapText(fragment(dealers, SubscribeResultDialog.class).requireView(), "Confirm");
    runUntil(() -> fragment(dealers, SubscribeResultDialog.class) == null);
    assertNull("its button closes the result", fragment(dealers, SubscribeResultDialog.class));
    // The last stored booking is this one, since each test starts from the seed.
    List<JsonObject> bookings = ServeRoutes.of(server).bookings;
    JsonObject booking = bookings.get(bookings.size() - 1);
    // dl1 is the seeded dealer shown as Harbour Motors.
    assertEquals(List.of("dl1", tomorrow), List.of(booking.get("merchantId").getAsString(), booking.get("appointmentTime").getAsString()));
    return booking;
  }

  /**
   * DateUtil's booking days: seven days from today, and a slot counts as ahead only when later
   * than now.
   */
  @Test
  public void slotsAreHalfHoursOfTheNextSevenDaysStillAhead() throws Exception {
    List<String> days = DateUtil.getFutureDay(7);
    assertEquals(7, days.size());
    // The first day is today, in yyyy-MM-dd.
    assertEquals(DateUtil.getNowDate("yyyy-MM-dd"), days.get(0));
    assertEquals(DateUtil.getNextDay(days.get(0), 6), days.get(6));
    // compareSecond(now, t) is true for tomorrow at 08:00, a time still ahead.
    assertTrue(DateUtil.compareSecond(DateUtil.getNowDate(), days.get(1) + " 08:00:00"));
    // Today at midnight is already past, so it is refused.
    assertFalse("a slot already past is refused", DateUtil.compareSecond(DateUtil.getNowDate(), days.get(0) + " 00:00:00"));
  }

  /**
   * Tire pressures from the device's data, then the self-check opened from the alternative home's
   * vehicle grid.
   */
  @Test
  public void hiddenScreensReadTheDevicesData() throws Exception {
    AppHost.signIn(server, OWNER);
    Activity host = onMain(() -> Robolectric.buildActivity(Activity.class).setup().get());
    // Started for the device code, as its caller does.
    onMain(() -> TireMonitorActivity.Companion.start(host, "TBOX0001"));
    TireMonitorActivity tire = AppHost.next(host, TireMonitorActivity.class);
    runUntil(() -> texts(tire.getWindow().getDecorView()).contains("2.4 kpa"));
    assertTrue(onMain(() -> texts(tire.getWindow().getDecorView())).containsAll(List.of("2.4 kpa", "2.6 kpa", "31 ℃")));
    // the self-check from the vehicle grid's tile (the alternative home's: the Serve tab's grid leaves it out), for the vehicle's device
    FragmentActivity[] home = new FragmentActivity[1];
    View vehicles = serveHomeVehicles(home);
    runUntil(() -> texts(vehicles).contains("Serve device checking"));
    // tapThroughList taps the tile where it sits in its list.
    AppHost.tapThroughList(AppHost.viewWithText(vehicles, "Serve device checking"));
    VehicleCheckActivity check = AppHost.next(home[0], VehicleCheckActivity.class);
    runUntil(() -> texts(check.getWindow().getDecorView()).contains("Engine temp"));
    assertTrue(onMain(() -> texts(check.getWindow().getDecorView())).contains("Engine temp"));
  }

  /** Signs the owner in and starts the screen from a plain activity, the way its caller starts it. */
  private static <T extends Activity> T open(java.util.function.Consumer<Activity> start, Class<T> type) throws Exception {
    // Signs the owner in and creates a plain host activity before start runs on the main thread.
    AppHost.signIn(server, OWNER);
    Activity host = onMain(() -> Robolectric.buildActivity(Activity.class).setup().get());
    onMain(() -> start.accept(host));
    return AppHost.next(host, type);
  }

  /**
   * The ride list for v1 opens a ride whose detail holds five stored points and shows its address.
   */
  @Test
  public void driverTrackShowsTheRideWithThePointsTheTrackServiceStored() throws Exception {
    // as the Serve grid's DriverData tile starts it, for the selected vehicle
    DriverTrackActivity rides = open(host -> DriverTrackActivity.start(host, "v1"), DriverTrackActivity.class);
    runUntil(() -> texts(rides.getWindow().getDecorView()).contains("Coast Road 9"));
    AppHost.tapText(rides, "Coast Road 9");
    DriverTrackDetailActivity ride = AppHost.next(rides, DriverTrackDetailActivity.class);
    runUntil(() -> ride.getTrackPoints().size() == 5);
    // A point's location reads longitude,latitude.
    assertEquals("121.492,31.240", onMain(() -> ride.getTrackPoints().get(4).getLocation()));
    assertTrue(onMain(() -> texts(ride.getWindow().getDecorView())).contains("Harbour Street 3"));
  }

  /**
   * The lookup shows one item checked as normal and two as faulty, counted by exact label.
   */
  @Test
  public void faultLookupShowsTheCheckedItems() throws Exception {
    FaultSearchActivity fault = open(FaultSearchActivity::start, FaultSearchActivity.class);
    runUntil(() -> texts(fault.getWindow().getDecorView()).contains("Serve fault normal"));
    List<String> shown = onMain(() -> texts(fault.getWindow().getDecorView()));
    assertEquals(List.of(1, 2), List.of(java.util.Collections.frequency(shown, "Serve fault normal"), java.util.Collections.frequency(shown, "Serve fault erro")));
  }

  /**
   * The connection screen shows one source as connected and two as failed, counted by exact label.
   */
  @Test
  public void deviceConnectShowsEachSignalSource() throws Exception {
    DeviceConnectActivity connect = open(DeviceConnectActivity::start, DeviceConnectActivity.class);
    runUntil(() -> texts(connect.getWindow().getDecorView()).contains("Serve connect success"));
    List<String> shown = onMain(() -> texts(connect.getWindow().getDecorView()));
    assertEquals(List.of(1, 2), List.of(java.util.Collections.frequency(shown, "Serve connect success"), java.util.Collections.frequency(shown, "Serve connect error")));
  }

  /** The day the calendar's month shows selected, as a screen reader reads its days; 0 for none. */
  private static int selectedDay(View view) {
    // Depth first: a child's selected day is returned before this view's own days are tried.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      int day = selectedDay(((ViewGroup) view).getChildAt(i));
      if (day > 0) return day;
    }
    // The calendar exposes its days as virtual accessibility nodes, read here by day number.
    android.view.accessibility.AccessibilityNodeProvider days = view.getAccessibilityNodeProvider();
    // Virtual ids 1 to 31 are tried as day numbers; the first selected one is returned.
    for (int day = 1; days != null && day <= 31; day++) {
      android.view.accessibility.AccessibilityNodeInfo info = days.createAccessibilityNodeInfo(day);
      if (info != null && info.isSelected()) return day;
    }
    return 0;
  }

  /**
   * The dash cam plays the device's stream; picking a day in the calendar sets the date row, and
   * the media list opens a file's detail.
   */
  @Test
  public void dashCamPlaysTheDevicesStreamAndOpensItsMedia() throws Exception {
    VehicleDvrActivity dvr = open(VehicleDvrActivity::start, VehicleDvrActivity.class);
    GSYVideoPlayer video = dvr.findViewById(R.id.videoView);
    // Waits for the player to reach the playing state.
    runUntil(() -> video.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, (int) onMain(video::getCurrentState));
    // the date row opens the calendar on this month; the day tapped in it becomes the row's date
    AppHost.touch(onMain(() -> dvr.findViewById(R.id.llCurDate)));
    View calendar = dvr.findViewById(R.id.calendarView);
    runUntil(calendar::isShown);
    // A touch at the calendar's centre picks whichever day lies there.
    AppHost.touch(calendar);
    // The calendar hides once a day is picked.
    runUntil(() -> !calendar.isShown());
    String picked = onMain(() -> ((TextView) dvr.findViewById(R.id.tvCurDate)).getText().toString());
    // The row must read this month's selected day in ISO yyyy-MM-dd; a result of 0 would make
    // atDay throw.
    assertEquals(java.time.YearMonth.now().atDay(onMain(() -> selectedDay(calendar))).toString(), picked);
    AppHost.touch(onMain(() -> dvr.findViewById(R.id.tvVideoList)));
    DvrMediaActivity media = AppHost.next(dvr, DvrMediaActivity.class);
    // the pager adds the media list's page as it lays out
    runUntil(() -> media.findViewById(R.id.rv) != null && ((RecyclerView) media.findViewById(R.id.rv)).getChildCount() == 3);
    RecyclerView files = media.findViewById(R.id.rv);
    // Tapping the first file opens its detail.
    AppHost.tapOnce(onMain(() -> files.getChildAt(0)));
    assertNotNull(AppHost.next(media, DvrDetailActivity.class));
  }

  @Test
  public void firmwareUpdateListsTheLatestVersions() throws Exception {
    FirmwareUpdateActivity firmware = open(FirmwareUpdateActivity::start, FirmwareUpdateActivity.class);
    // The latest version number shows once the list is loaded.
    runUntil(() -> texts(firmware.getWindow().getDecorView()).contains("1.2.0"));
    assertTrue(onMain(() -> texts(firmware.getWindow().getDecorView())).contains("TBOX"));
    AppHost.tapText(firmware, "TBOX");
    assertNotNull(AppHost.next(firmware, FirmwareUpdateDetailActivity.class));
  }

  /**
   * Applies for product access with a form, a picked product type and the SMS code the backend
   * issued.
   */
  @Test
  public void productAccessIsAppliedForWithTheSmsCode() throws Exception {
    ServeOtherActivity form = open(ServeOtherActivity::start, ServeOtherActivity.class);
    String phone = "13700000055";
    // ids and values are parallel arrays: each value is typed into the field at the same index.
    int[] ids = {R.id.etName, R.id.etCompany, R.id.etEmail, R.id.etPhone, R.id.etProductName};
    String[] values = {"Li Lei", "Lake Gear", "li@lake.example", phone, "Visor cam"};
    for (int i = 0; i < ids.length; i++) {
      AppHost.type(form, ids[i], values[i]);
    }
    AppHost.touch(onMain(() -> form.findViewById(R.id.tvProductType)));
    runUntil(() -> texts(form.getWindow().getDecorView()).contains("Confirm"));
    // Confirming the picker without moving it takes its first choice, Helmet.
    AppHost.clickText(form, "Confirm");
    runUntil(() -> ((TextView) form.findViewById(R.id.tvProductType)).getText().toString().equals("Helmet"));
    AppHost.touch(onMain(() -> form.findViewById(R.id.countDownView)));
    // server.code(phone) is null until the backend has sent a code to that phone.
    runUntil(() -> server.code(phone) != null);
    AppHost.type(form, R.id.etCode, server.code(phone));
    AppHost.touch(onMain(() -> form.findViewById(R.id.btnSave)));
    runUntil(form::isFinishing);
    JsonObject request = ServeRoutes.of(server).accessRequests.get(0);
    // Helmet is stored by its type id, 1.
    assertEquals(List.of("Li Lei", "1", "Visor cam"), List.of(request.get("name").getAsString(),
        request.get("productTypeId").getAsString(), request.get("productName").getAsString()));
  }

  /** The alternative Serve home (no tab shows it), hosted as a tab page, with the owner signed in; its Vehicle tab shown. */
  private static View serveHomeVehicles(FragmentActivity[] host) throws Exception {
    // Signs in and hosts ServeHomeFragment in a plain FragmentActivity; host[0] gives the activity
    // back to the caller.
    AppHost.signIn(server, OWNER);
    host[0] = onMain(() -> Robolectric.buildActivity(FragmentActivity.class).setup().get());
    onMain(() -> host[0].getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, ServeHomeFragment.Companion.newInstance()).commitNow());
    View home = onMain(() -> fragment(host[0], ServeHomeFragment.class).requireView());
    // A vehicle and the dashboard label show once the Vehicle tab has loaded.
    runUntil(() -> texts(home).containsAll(List.of("N1 Tourer", "Dash meter")));
    return home;
  }

  /** The alternative Serve home with its Device tab selected. */
  private static View serveHome(FragmentActivity[] host) throws Exception {
    View home = serveHomeVehicles(host);
    // Tab index 1 is the Device tab.
    AppHost.touch(onMain(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view));
    ViewPager pager = home.findViewById(R.id.vp);
    // Waits until the pager has settled on page 1 and a device row is shown.
    runUntil(() -> AppHost.settled(pager, 1) && texts(home).contains("TB-1(000007)"));
    // Waits until the backend has answered one GET for the device list.
    AppHost.awaitAnswers(server, "GET", "api/device/dashboard-list", 1); // a device added before loads the lists again
    return home;
  }

  /**
   * The Device tab lists only the owner's devices; a meter added by scanning from the device list
   * appears there afterwards.
   */
  @Test
  public void serveHomeListsTheVehiclesAndDevicesAndAddsAScannedDevice() throws Exception {
    grantScanPermissions();
    FragmentActivity[] host = new FragmentActivity[1];
    View home = serveHome(host);
    assertTrue(texts(home).toString(), texts(home).containsAll(List.of("N1 Tourer", "Dash meter", "MT-1(000003)")));
    // List.contains is exact, so "N1 Tourer" doesn't match; "N1" would be another user's vehicle.
    assertFalse("another user's vehicle is not listed", texts(home).contains("N1"));
    AppHost.touch(onMain(() -> home.findViewById(R.id.ivAddDevice)));
    DeviceListActivity list = AppHost.next(host[0], DeviceListActivity.class);
    runUntil(() -> texts(list.getWindow().getDecorView()).contains("Smart meter"));
    // the third group picked: the rows beside the selection take the shapes that join it
    RecyclerView left = list.findViewById(R.id.rvLeft);
    // Index 2 is the third group.
    AppHost.tap(onMain(() -> left.getChildAt(2)));
    LeftDeviceAdapter groups = (LeftDeviceAdapter) left.getAdapter();
    // Waits for the selection to move and for the neighbouring rows to take the prev and next
    // shapes.
    runUntil(() -> onMain(() -> groups.getSelectedCategoryIndex()) != 0
        && AppHost.joinsSelection(left, groups.getSelectedCategoryIndex(), R.drawable.device_selected_prev, R.drawable.device_selected_next));
    assertTrue(AppHost.joinsSelection(left, onMain(() -> groups.getSelectedCategoryIndex()), R.drawable.device_selected_prev, R.drawable.device_selected_next));
    // The add button in the row whose text view reads Smart meter, found through that text view's
    // parent.
    AppHost.touch(onMain(() -> ((View) AppHost.viewWithText(list.getWindow().getDecorView(), "Smart meter").getParent()).findViewById(R.id.tvAddDevice)));
    QrCodeActivity scan = AppHost.next(list, QrCodeActivity.class);
    scan(scan, "MT00000042");
    // Passes the scan screen's result back to the device list.
    AppHost.returnResult(list, scan);
    // The list asks for confirmation before adding, so the confirm dialog must be shown first.
    runUntil(() -> fragment(list, ConfirmDialog.class) != null && fragment(list, ConfirmDialog.class).getView() != null);
    AppHost.touch(onMain(() -> fragment(list, ConfirmDialog.class).requireView().findViewById(R.id.tvConfirm)));
    runUntil(list::isFinishing);
    // the device page reads the list again
    runUntil(() -> texts(home).contains("MT-1(000042)"));
    assertTrue(ServeRoutes.of(server).devices.values().stream().anyMatch(d -> "MT00000042".equals(d.get("deviceCode").getAsString())));
  }

  /**
   * Picking a model on the alternative home opens the vehicle form with a device code field; the
   * saved vehicle carries the model's code and the typed device.
   */
  @Test
  public void serveHomeAddsAVehicleOfThePickedModelWithItsDevice() throws Exception {
    grantScanPermissions();
    FragmentActivity[] host = new FragmentActivity[1];
    View home = serveHomeVehicles(host);
    AppHost.touch(onMain(() -> home.findViewById(R.id.ivAddDevice)));
    runUntil(() -> view(fragment(host[0], ServeVehicleModelListDialog.class)) != null
        && texts(view(fragment(host[0], ServeVehicleModelListDialog.class))).contains("N3 Sport"));
    View models = fragment(host[0], ServeVehicleModelListDialog.class).requireView();
    AppHost.tap(AppHost.viewWithText(models, "N3 Sport"));
    AppHost.touch(onMain(() -> models.findViewById(R.id.btnConfirm)));
    CarAddActivity car = AppHost.next(host[0], CarAddActivity.class);
    // This model shows the device code row.
    assertEquals("the model asks for its device's code", View.VISIBLE, (int) onMain(() -> car.findViewById(R.id.trDeviceCode).getVisibility()));
    AppHost.type(car, R.id.etDeviceCode, "TBOX0099");
    takePhotos(car);
    AppHost.touch(onMain(() -> car.findViewById(R.id.btnSave)));
    runUntil(car::isFinishing);
    // orElse(null) lets the assert below show the last toast instead of throwing.
    JsonObject added = onMain(() -> ServeRoutes.of(server).vehicles.values().stream()
        .filter(v -> "LNR00000000000003".equals(v.get("vinCode").getAsString())).findFirst().orElse(null));
    assertNotNull("the vehicle is stored; the screen said " + ShadowToast.getTextOfLatestToast(), added);
    assertEquals(List.of(OWNER, "N3", "TBOX0099"), List.of(added.get("phone").getAsString(),
        added.get("productCode").getAsString(), added.get("equipmentCode").getAsString()));
  }

  /**
   * The device detail joins a meter's WiFi from a scanned code and sends it three commands: the
   * time, the city and the weather; closing the link clears the connection state.
   */
  @Test
  public void deviceDetailSendsTimeCityAndWeatherOverWifi() throws Exception {
    grantScanPermissions();
    devices.WifiDevice device = new devices.WifiDevice();
    device.pointApp();
    Constants.curLocationCity = "Harbour City"; // as the location and weather services leave them
    Constants.curCityWeather = "Sunny";
    // The finally block resets the connection state and stops the device even when an assertion
    // fails.
    try {
      FragmentActivity[] host = new FragmentActivity[1];
      View home = serveHome(host);
      AppHost.tapThroughList(AppHost.viewWithText(home, "MT-1(000003)"));
      ServeDeviceDetailActivity detail = AppHost.next(host[0], ServeDeviceDetailActivity.class);
      DeviceSettingDialog settings = settings(detail);
      runUntil(() -> texts(settings.requireView()).contains(detail.getString(R.string.serve_device_to_connect)));
      ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
      // The callback count before the tap, so a new network request shows as a rise.
      int requests = shadowOf(cm).getNetworkCallbacks().size();
      AppHost.touch(onMain(() -> settings.requireView().findViewById(R.id.tvConnectWifi)));
      // no WiFi is saved for the device: its code is scanned, then the phone joins the device's WiFi
      QrCodeActivity scan = AppHost.next(detail, QrCodeActivity.class);
      scan(scan, "http://device.example/cfg?Wifi=MT-0003#pw0003#A4C138000003&MachineID=MT00000003&Model=MT-1");
      AppHost.returnResult(detail, scan);
      // A new callback means the app asked to join the device's network.
      runUntil(() -> shadowOf(cm).getNetworkCallbacks().size() > requests);
      devices.WifiDevice.join(detail, "MT-0003");
      // The device must have received three commands before their bytes are read.
      runUntil(() -> device.commands().size() == 3);
      // All three commands carry code 28.
      assertEquals(List.of(28, 28, 28), device.commands());
      byte[] city = device.received.get(1);
      // Byte 3 is the text's length and the text starts at byte 4, so Harbour City's 12 UTF-8
      // bytes are bytes 4 to 15.
      assertEquals(List.of(2, 30, "Harbour City"), List.of((int) city[1], (int) city[2], new String(city, 4, city[3], java.nio.charset.StandardCharsets.UTF_8)));
      byte[] weather = device.received.get(2);
      assertEquals("Sunny", new String(weather, 4, weather[3], java.nio.charset.StandardCharsets.UTF_8));
      // The device's backend id, under which the app saves its WiFi settings.
      String id = ServeRoutes.of(server).devices.values().stream().filter(d -> "MT00000003".equals(d.get("deviceCode").getAsString()))
          .findFirst().get().get("id").getAsString();
      assertEquals("MT-0003", DeviceSharedPreferenceManager.Companion.getInstance().getDeviceWifiConfigByDeviceId(id).getSsid());
      // the settings now offer to close the link, and closing it does
      DeviceSettingDialog again = settings(detail);
      runUntil(() -> texts(again.requireView()).contains(detail.getString(R.string.serve_device_close_connected)));
      AppHost.touch(onMain(() -> again.requireView().findViewById(R.id.tvConnectWifi)));
      // An empty value means no device WiFi is connected.
      runUntil(() -> "".equals(DeviceWifiConnectedLiveData.INSTANCE.getValue()));
      assertEquals("", DeviceWifiConnectedLiveData.INSTANCE.getValue());
    } finally {
      // Runs on the main thread so later tests start with no device connection.
      onMain(() -> DeviceWifiConnectedLiveData.INSTANCE.setValue(""));
      device.stop();
    }
  }

  /** The settings sheet the title bar's right button opens. */
  private static DeviceSettingDialog settings(FragmentActivity screen) throws Exception {
    // Waits for any earlier sheet to go, so the lookup below can't return the old one.
    runUntil(() -> fragment(screen, DeviceSettingDialog.class) == null);
    // v_right is the title bar's right button.
    AppHost.touch(onMain(() -> screen.findViewById(R.id.v_right)));
    runUntil(() -> view(fragment(screen, DeviceSettingDialog.class)) != null);
    return fragment(screen, DeviceSettingDialog.class);
  }

  /**
   * The T-box detail lists its functions, opens find-my-car, and removing the device deletes it on
   * the backend and from the list.
   */
  @Test
  public void tboxDetailShowsItsFunctionsAndIsRemoved() throws Exception {
    FragmentActivity[] host = new FragmentActivity[1];
    View home = serveHome(host);
    AppHost.tapThroughList(AppHost.viewWithText(home, "TB-1(000007)"));
    ServeTBoxDetailActivity tbox = AppHost.next(host[0], ServeTBoxDetailActivity.class);
    // The model name and two function labels.
    runUntil(() -> texts(tbox.getWindow().getDecorView()).containsAll(List.of("TB-1", "Fence", "Find the car")));
    AppHost.tapThroughList(AppHost.viewWithText(tbox.getWindow().getDecorView(), "Find the car"));
    assertNotNull(AppHost.next(tbox, CarFindActivity.class));
    View sheet = settings(tbox).requireView();
    AppHost.touch(onMain(() -> sheet.findViewById(R.id.llRemoveDevice)));
    runUntil(() -> view(fragment(tbox, ConfirmDialog.class)) != null);
    AppHost.touch(onMain(() -> fragment(tbox, ConfirmDialog.class).requireView().findViewById(R.id.tvConfirm)));
    runUntil(tbox::isFinishing);
    // No stored device keeps this code after removal.
    assertTrue(ServeRoutes.of(server).devices.values().stream().noneMatch(d -> "TB00000007".equals(d.get("deviceCode").getAsString())));
    // The Device tab reloads without the removed device.
    runUntil(() -> !texts(home).contains("TB-1(000007)"));
    assertFalse(texts(home).contains("TB-1(000007)"));
  }

  /**
   * The fragment's view, or null when there is no fragment or no view yet.
   */
  private static View view(androidx.fragment.app.Fragment f) {
    return f == null ? null : f.getView();
  }

  /** The child with this id of the list row that shows the text. */
  private static View rowChild(RecyclerView list, String text, int id) {
    // Only rows the list has laid out are searched, so the row must be on screen.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i).findViewById(id);
      }
    }
    // A missing row fails the test with the text it looked for.
    throw new AssertionError("no row says " + text);
  }
}
