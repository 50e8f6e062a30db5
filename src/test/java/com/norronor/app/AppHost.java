package com.norronor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.model.AuthModel;
import com.norronor.app.ui.SplashActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.yunmoxx.store.mqtt.MqttService;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the area tests share to run the app as StartAppTest does: the backend stand-in on a free
 * port (am.server), the main looper on its own thread (the test class carries
 * {@code @LooperMode(INSTRUMENTATION_TEST)}, since AppDroid.loop() runs Looper.loop() for good),
 * sign-in through the app's AuthModel, the start through the splash, and reading the shown views.
 */
public final class AppHost {
  private AppHost() {
  }

  /** Starts the backend stand-in and points the app's hosts at it. */
  public static BackendServer startBackend() throws Exception {
    BackendServer server = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
    System.setProperty("am.server", server.url());
    return server;
  }

  public static void stopBackend(BackendServer server) {
    server.stop();
    System.clearProperty("am.server");
  }

  /** The host binds the app's MQTT service when a signed-in MainTabActivity asks for it. */
  public static void bindMqttService() {
    Application app = RuntimeEnvironment.getApplication();
    IBinder binder = onMain(() -> Robolectric.buildService(MqttService.class).create().get().onBind(null));
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), binder);
  }

  /** The next test is a first install: this one's consent and sign-in are forgotten. */
  public static void forgetConsentAndUser() {
    onMain(() -> { new AuthModel().logout(); return null; });
    LocalStorage.INSTANCE.getKv().removeValueForKey(LocalStorage.KEY_AGREE_PRIVACY);
  }

  /** Runs on the app's main thread and hands back what it made. */
  public static <T> T onMain(Supplier<T> work) {
    AtomicReference<T> made = new AtomicReference<>();
    InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> made.set(work.get()));
    return made.get();
  }

  /** Runs on the app's main thread. */
  public static void onMain(Runnable work) {
    InstrumentationRegistry.getInstrumentation().runOnMainSync(work);
  }

  /** Lets the main looper's clock run, and the backend answer, until the condition holds (20 s at most). */
  public static void runUntil(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 20_000;
    while (!onMain(done::getAsBoolean) && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(20);
    }
  }

  /** Signs the phone in through the app's AuthModel with the code the backend sent it. */
  public static void signIn(BackendServer server, String phone) throws InterruptedException {
    AuthModel auth = onMain(AuthModel::new);
    onMain(() -> auth.sendCode(phone));
    runUntil(() -> server.code(phone) != null);
    onMain(() -> auth.signIn(phone, server.code(phone)));
    runUntil(() -> auth.getUserInfoLiveData().getValue() != null);
  }

  /** The app's start with the consent given: the splash, then MainTabActivity as the splash starts it. */
  public static MainTabActivity startMain() throws InterruptedException {
    LocalStorage.INSTANCE.putBoolean(LocalStorage.KEY_AGREE_PRIVACY, true);
    SplashActivity splash = onMain(() -> Robolectric.buildActivity(SplashActivity.class).setup().get());
    onMain(() -> splash.findViewById(com.xiangshuai.am.R.id.tvCountDown).performClick());
    return next(splash, MainTabActivity.class);
  }

  /** The activity that this one started last, created as the host would create it. */
  public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
    AtomicReference<Intent> started = new AtomicReference<>();
    runUntil(() -> {
      Intent intent = shadowOf(from).getNextStartedActivity();
      if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
        started.set(intent);
      }
      return started.get() != null;
    });
    if (started.get() == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }
    return onMain(() -> Robolectric.buildActivity(type, started.get()).setup().get());
  }

  /** The fragment (dialog or page) of that type the activity holds, or null. */
  public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
        if (type.isInstance(child)) return type.cast(child);
      }
    }
    return null;
  }

  /** The non-empty texts of the shown views, in tree order. */
  public static List<String> texts(View root) {
    return shown(root).stream().filter(TextView.class::isInstance)
        .map(v -> ((TextView) v).getText().toString()).filter(t -> !t.isEmpty()).collect(Collectors.toList());
  }

  /** The views of the activity's window that show the text, first in tree order; clicks it. */
  public static void clickText(Activity activity, String text) {
    onMain(() -> {
      View view = shown(activity.getWindow().getDecorView()).stream()
          .filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).findFirst()
          .orElseThrow(() -> new AssertionError("no shown view says " + text));
      view.performClick();
    });
  }

  /** The view and its descendants that are visible, parents first. */
  public static List<View> shown(View view) {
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

  /** The host binds this service of the app when a screen asks for it, as bindMqttService does for MqttService. */
  public static void bindService(Class<? extends android.app.Service> type) {
    Application app = RuntimeEnvironment.getApplication();
    IBinder binder = onMain(() -> Robolectric.buildService(type).create().get().onBind(new Intent(app, type)));
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), binder);
  }

  /** A finger's tap on the centre of the shown view, dispatched to its window as a touch would be. */
  public static void tap(View view) {
    onMain(() -> {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
      long now = android.os.SystemClock.uptimeMillis();
      for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }
}
