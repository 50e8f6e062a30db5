package com.norronor.app.ui.serve;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import backend.BackendServer;
import backend.ServeRoutes;
import com.google.gson.JsonObject;
import com.norronor.app.AppHost;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.comunication.ble.notify.BLENotifyService;
import com.norronor.comunication.wifi.CommunicationService;
import com.xiangshuai.am.R;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import library.common.framework.ui.widget.CustomInterceptTabLayout;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The Serve tab's jobs (G1–G12 of notes/jobs.md) and the screens a grid filter hides, run as
 * StartAppTest runs the app: the backend stand-in, sign-in, the start, then the Serve tab.
 * The seeded user 13900000101 owns two vehicles (seed-serve.json).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ServeJobsTest {
  private static final String OWNER = "13900000101";
  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = AppHost.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    AppHost.stopBackend(server);
  }

  @Before
  public void hostBindsMqttService() {
    AppHost.bindMqttService();
    AppHost.bindService(CommunicationService.class);
    AppHost.bindService(BLENotifyService.class);
  }

  @After
  public void forgetConsentAndUser() {
    AppHost.forgetConsentAndUser();
  }

  /** Signs the owner in, starts the app and opens the Serve tab. */
  private static MainTabActivity serveTab(String phone) throws Exception {
    AppHost.signIn(server, phone);
    MainTabActivity main = AppHost.startMain();
    onMain(() -> {
      ((TabLayout) AppHost.shown(main.getWindow().getDecorView()).stream()
          .filter(CustomInterceptTabLayout.class::isInstance).findFirst().get()).getTabAt(2).view.performClick();
    });
    runUntil(() -> fragment(main, ServeFragment.class).isResumed());
    return main;
  }

  private static List<String> serveTexts(MainTabActivity main) {
    return onMain(() -> texts(fragment(main, ServeFragment.class).requireView()));
  }

  @Test
  public void g1DashboardShowsTheVehiclesPositionAndLiveParameters() throws Exception {
    MainTabActivity main = serveTab(OWNER);
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("Harbour Street 3"));
    List<String> shown = serveTexts(main);
    assertTrue(shown.toString(), shown.contains("N1 Tourer"));
    assertTrue(shown.toString(), shown.contains("1/2"));
    assertTrue(shown.toString(), shown.contains("Speed") && shown.contains("42"));
    // the device reports NORMAL, so the heartbeat timer reads the parameters again
    JsonObject speed = ServeRoutes.of(server).vehicles.get("v1").getAsJsonArray("params").get(0).getAsJsonObject();
    synchronized (server) {
      speed.addProperty("valueShow", "57");
    }
    runUntil(() -> texts(fragment(main, ServeFragment.class).requireView()).contains("57"));
    assertTrue(serveTexts(main).contains("57"));
  }
}
