package com.norronor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.model.AuthModel;
import com.norronor.app.ui.home.HomeFragment;
import com.norronor.app.ui.note.NoteTabFragment;
import com.norronor.app.ui.serve.ServeFragment;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.tab.update.VersionUpdateDialog;
import com.norronor.app.ui.user.UserFragment;
import com.norronor.app.ui.user.privacy.PrivacyDialog;
import com.norronor.category.ui.home.CategoryFragment;
import com.xiangshuai.am.R;
import com.yunmoxx.store.mqtt.MqttService;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import library.common.framework.ui.widget.CustomInterceptTabLayout;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The app's start (jobs A1, A2) in its host, from the manifest: AppDroid, the splash with the
 * backend's start banners and its countdown, the privacy consent, the main tabs. README's start
 * command runs {@link #startsOnTheMainTabs}, which prints the landing screen and saves its shot.
 * AppDroid.onCreate posts a task that runs Looper.loop() for good (its crash guard), as on a
 * device; so the main looper runs on its own thread (INSTRUMENTATION_TEST), the test reaches it
 * through runOnMainSync, and Robolectric's clock is let run by idleFor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class StartAppTest {
  private static final String PHONE = "13800000002";
  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
    System.setProperty("am.server", server.url());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
    System.clearProperty("am.server");
  }

  /** The host binds the app's MQTT service when a signed-in MainTabActivity asks for it. */
  @Before
  public void hostBindsMqttService() {
    Application app = RuntimeEnvironment.getApplication();
    IBinder binder = onMain(() -> Robolectric.buildService(MqttService.class).create().get().onBind(null));
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), binder);
  }

  /** Each test is a first install: the consent and sign-in that one test stores are not the next one's. */
  @After
  public void forgetConsentAndUser() {
    onMain(() -> { new AuthModel().logout(); return null; });
    LocalStorage.INSTANCE.getKv().removeValueForKey(LocalStorage.KEY_AGREE_PRIVACY);
  }

  /** Runs on the app's main thread and hands back what it made. */
  private static <T> T onMain(Supplier<T> work) {
    AtomicReference<T> made = new AtomicReference<>();
    InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> made.set(work.get()));
    return made.get();
  }

  /** Lets the main looper's clock run, and the backend answer, until the condition holds. */
  private static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 20_000;
    while (!onMain(done::getAsBoolean) && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(20);
    }
  }

  /** The dialog of that type the activity shows, or null. */
  private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    return null;
  }

  @Test
  public void startsOnTheMainTabs() throws Exception {
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    runUntil(() -> dialog(splash, PrivacyDialog.class) != null && startBannerShown(splash));
    assertTrue("the backend's start banner replaces the slogan", startBannerShown(splash));
    PrivacyDialog dialog = dialog(splash, PrivacyDialog.class);
    assertNotNull("first start asks for privacy consent", dialog);
    onMain(() -> dialog.requireView().findViewById(R.id.tvConfirm).performClick());
    assertTrue(LocalStorage.INSTANCE.getBoolean(LocalStorage.KEY_AGREE_PRIVACY, false));

    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    MainTabActivity main = onMain(() -> Robolectric.buildActivity(MainTabActivity.class, next).setup().get());
    View root = main.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("Coast Road"));
    TabLayout tabs = (TabLayout) shown(root).stream()
        .filter(CustomInterceptTabLayout.class::isInstance).findFirst().get();
    assertEquals(5, tabs.getTabCount());
    for (Class<?> tab : new Class<?>[] {HomeFragment.class, NoteTabFragment.class, ServeFragment.class,
        CategoryFragment.class, UserFragment.class}) {
      assertTrue(tab.getSimpleName() + " opens", main.getSupportFragmentManager().getFragments().stream()
          .anyMatch(f -> tab.isInstance(f) && f.getView() != null));
    }
    List<String> texts = onMain(() -> texts(root));
    assertTrue("the Home tab shows the backend's groups", texts.contains("Coast Road"));

    Bitmap shot = onMain(() -> {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      return bitmap;
    });
    System.out.println("SCREEN " + MainTabActivity.class.getSimpleName() + ": " + texts);
    try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void decliningPrivacyClosesTheApp() throws Exception {
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    runUntil(() -> dialog(splash, PrivacyDialog.class) != null);
    onMain(() -> dialog(splash, PrivacyDialog.class).requireView().findViewById(R.id.tvCancel).performClick());
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(LocalStorage.INSTANCE.getBoolean(LocalStorage.KEY_AGREE_PRIVACY, false));
  }

  @Test
  public void aSecondStartSkipsTheDialog() throws Exception {
    LocalStorage.INSTANCE.putBoolean(LocalStorage.KEY_AGREE_PRIVACY, true);
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    runUntil(() -> startBannerShown(splash));
    assertFalse(splash.isFinishing());
    onMain(() -> splash.findViewById(R.id.tvCountDown).performClick());
    assertTrue("skip leaves the splash at once", splash.isFinishing());
    assertNull(dialog(splash, PrivacyDialog.class));
    assertEquals(MainTabActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aSignedInStartCountsUnreadMessagesAndOffersTheUpdate() throws Exception {
    LocalStorage.INSTANCE.putBoolean(LocalStorage.KEY_AGREE_PRIVACY, true);
    AuthModel auth = onMain(AuthModel::new);
    onMain(() -> { auth.sendCode(PHONE); return null; });
    runUntil(() -> server.code(PHONE) != null);
    onMain(() -> { auth.signIn(PHONE, server.code(PHONE)); return null; });
    runUntil(() -> auth.getUserInfoLiveData().getValue() != null);
    JsonObject unread = new JsonObject();
    unread.addProperty("macroCategory", "system");
    unread.addProperty("read", false);
    server.messages.put(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID), Collections.nCopies(100, unread));

    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    runUntil(splash::isFinishing);
    Intent next = shadowOf(splash).getNextStartedActivity();
    MainTabActivity main = onMain(() -> Robolectric.buildActivity(MainTabActivity.class, next).setup().get());
    runUntil(() -> main.findViewById(R.id.tvMessageNum) != null
        && main.findViewById(R.id.tvMessageNum).getVisibility() == View.VISIBLE);
    assertEquals("99+", ((TextView) main.findViewById(R.id.tvMessageNum)).getText().toString());
    runUntil(() -> dialog(main, VersionUpdateDialog.class) != null);
    assertNotNull("the backend's newer version is offered", dialog(main, VersionUpdateDialog.class));
  }

  private static boolean startBannerShown(SplashActivity splash) {
    return splash.findViewById(R.id.ivSlogn).getVisibility() == View.GONE;
  }

  /** The non-empty texts of the shown views, in tree order. */
  private static List<String> texts(View root) {
    return shown(root).stream().filter(TextView.class::isInstance)
        .map(v -> ((TextView) v).getText().toString()).filter(t -> !t.isEmpty()).collect(Collectors.toList());
  }

  /** The view and its descendants that are visible, parents first. */
  private static List<View> shown(View view) {
    List<View> views = new ArrayList<>();
    if (view.getVisibility() != View.VISIBLE) return views;
    views.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        views.addAll(shown(((ViewGroup) view).getChildAt(i)));
      }
    }
    return views;
  }
}
