/*
 * Runs four app starts through SplashActivity and MainTabActivity against one BackendServer that
 * AppHost starts for the whole class. They are a first start with consent, a refused consent, a
 * start with consent already stored and a signed-in start with unread messages. Before each test
 * AppHost binds the MQTT service, and afterwards it calls forgetConsentAndUser. Activities are
 * built and views read through onMain, and runUntil waits until a condition holds.
 */
package com.norronor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.shown;
import static com.norronor.app.AppHost.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.norronor.app.AppHost;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.ui.home.HomeFragment;
import com.norronor.app.ui.note.NoteTabFragment;
import com.norronor.app.ui.serve.ServeFragment;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.tab.update.VersionUpdateDialog;
import com.norronor.app.ui.user.UserFragment;
import com.norronor.app.ui.user.privacy.PrivacyDialog;
import com.norronor.category.ui.home.CategoryFragment;
import com.xiangshuai.am.R;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import library.common.framework.ui.widget.CustomInterceptTabLayout;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The app's start in its host, from the manifest: AppDroid, the splash with the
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
  /**
   * The number differs from the one AuthModelBackendTest signs in with.
   */
  private static final String PHONE = "13800000002";
  /**
   * It is static so that the class-level setup and teardown can share one server across all four
   * tests.
   */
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
  }

  @After
  public void forgetConsentAndUser() {
    AppHost.forgetConsentAndUser();
  }

  @Test
  public void startsOnTheMainTabs() throws Exception {
    // The activity is built on the main looper's own thread; onMain runs the work there and
    // returns the result to the test thread.
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    // The dialog and the banner arrive separately, so the wait lasts until both are present.
    runUntil(() -> fragment(splash, PrivacyDialog.class) != null && startBannerShown(splash));
    assertTrue("the backend's start banner replaces the slogan", startBannerShown(splash));
    PrivacyDialog dialog = fragment(splash, PrivacyDialog.class);
    assertNotNull("first start asks for privacy consent", dialog);
    // The button is found on the main thread, and AppHost.touch then delivers the tap to it.
    AppHost.touch(onMain(() -> dialog.requireView().findViewById(R.id.tvConfirm)));
    assertTrue(onMain(() -> LocalStorage.INSTANCE.getBoolean(LocalStorage.KEY_AGREE_PRIVACY, false))); // the tap's click runs as a message

    // The shadow hands back the intent the splash started, and the same intent then builds
    // MainTabActivity.
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    MainTabActivity main = onMain(() -> Robolectric.buildActivity(MainTabActivity.class, next).setup().get());
    View root = main.getWindow().getDecorView();
    // "Coast Road" is text that comes from the backend, so the wait ends only once Home has loaded
    // its data.
    runUntil(() -> texts(root).contains("Coast Road"));
    // The first shown CustomInterceptTabLayout is taken; get() throws if no such view is on
    // screen.
    TabLayout tabs = (TabLayout) shown(root).stream()
        .filter(CustomInterceptTabLayout.class::isInstance).findFirst().get();
    assertEquals(5, tabs.getTabCount());
    // Each of the five tab fragments must be attached and must have created a view, not merely be
    // registered.
    for (Class<?> tab : new Class<?>[] {HomeFragment.class, NoteTabFragment.class, ServeFragment.class,
        CategoryFragment.class, UserFragment.class}) {
      assertTrue(tab.getSimpleName() + " opens", main.getSupportFragmentManager().getFragments().stream()
          .anyMatch(f -> tab.isInstance(f) && f.getView() != null));
    }
    List<String> texts = onMain(() -> texts(root));
    assertTrue("the Home tab shows the backend's groups", texts.contains("Coast Road"));

    // The bitmap takes the decor view's current size; a zero width or height would make
    // createBitmap throw.
    Bitmap shot = onMain(() -> {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      return bitmap;
    });
    System.out.println("SCREEN " + MainTabActivity.class.getSimpleName() + ": " + texts);
    // The path is relative to the working directory, and the target folder must already exist.
    try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
      // For PNG the quality value is ignored because the format is lossless.
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  @Test
  public void decliningPrivacyClosesTheApp() throws Exception {
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    // Only the dialog is waited for here, not the banner.
    runUntil(() -> fragment(splash, PrivacyDialog.class) != null);
    AppHost.touch(onMain(() -> fragment(splash, PrivacyDialog.class).requireView().findViewById(R.id.tvCancel)));
    // Cancel finishes the splash without starting another activity and leaves consent unset.
    assertTrue(onMain(splash::isFinishing));
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(LocalStorage.INSTANCE.getBoolean(LocalStorage.KEY_AGREE_PRIVACY, false));
  }

  @Test
  public void aSecondStartSkipsTheDialog() throws Exception {
    // Consent is stored before the splash is built, so it never shows the dialog.
    LocalStorage.INSTANCE.putBoolean(LocalStorage.KEY_AGREE_PRIVACY, true);
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    runUntil(() -> startBannerShown(splash));
    assertFalse(splash.isFinishing());
    // The countdown view acts as the skip button.
    AppHost.touch(onMain(() -> splash.findViewById(R.id.tvCountDown)));
    assertTrue("skip leaves the splash at once", onMain(splash::isFinishing));
    assertNull(fragment(splash, PrivacyDialog.class));
    assertEquals(MainTabActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aSignedInStartCountsUnreadMessagesAndOffersTheUpdate() throws Exception {
    LocalStorage.INSTANCE.putBoolean(LocalStorage.KEY_AGREE_PRIVACY, true);
    // AppHost.signIn stores the user, so KEY_USER_ID can be read below.
    AppHost.signIn(server, PHONE);
    JsonObject unread = new JsonObject();
    unread.addProperty("macroCategory", "system");
    unread.addProperty("read", false);
    // The messages are 100 copies of one unread system message, keyed by the signed-in user's id.
    server.messages.put(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID), Collections.nCopies(100, unread));

    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    // Nothing is tapped, so the wait covers the splash leaving on its own once its countdown ends.
    runUntil(splash::isFinishing);
    Intent next = shadowOf(splash).getNextStartedActivity();
    MainTabActivity main = onMain(() -> Robolectric.buildActivity(MainTabActivity.class, next).setup().get());
    // The null check comes first because the badge view may not be inflated yet.
    runUntil(() -> main.findViewById(R.id.tvMessageNum) != null
        && main.findViewById(R.id.tvMessageNum).getVisibility() == View.VISIBLE);
    // A count of 100 appears as "99+", so the badge caps counts above 99.
    assertEquals("99+", ((TextView) main.findViewById(R.id.tvMessageNum)).getText().toString());
    runUntil(() -> fragment(main, VersionUpdateDialog.class) != null);
    assertNotNull("the backend's newer version is offered", fragment(main, VersionUpdateDialog.class));
  }

  private static boolean startBannerShown(SplashActivity splash) {
    // The slogan is gone once a banner has taken its place, so GONE is read as the banner being
    // shown.
    return splash.findViewById(R.id.ivSlogn).getVisibility() == View.GONE;
  }
}
