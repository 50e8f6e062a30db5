package com.norronor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

  /**
   * The next test is a first install: this one's screens are stopped (so a late answer reaches no
   * shown view; they are not destroyed, as a screen's own timers may still post to it), and its
   * consent and sign-in are forgotten.
   */
  public static void forgetConsentAndUser() {
    onMain(() -> {
      androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
      android.app.Instrumentation host = InstrumentationRegistry.getInstrumentation();
      for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
        for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
          try {
            if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) host.callActivityOnPause(activity);
            if (stage == androidx.test.runner.lifecycle.Stage.RESUMED || stage == androidx.test.runner.lifecycle.Stage.PAUSED
                || stage == androidx.test.runner.lifecycle.Stage.STARTED) host.callActivityOnStop(activity);
          } catch (RuntimeException e) {
            e.printStackTrace(); // a screen that fails to stop (a stand-in's view) leaves the others to stop
          }
        }
      }
      new AuthModel().logout();
    });
    LocalStorage.INSTANCE.getKv().removeValueForKey(LocalStorage.KEY_AGREE_PRIVACY);
  }

  /**
   * Runs on the app's main thread, as a message its own looper takes in turn, and hands back what
   * it made. While the message waits behind a frame (a layout's barrier), the clock runs as a
   * device's would; a failure comes back to the caller and the looper lives on.
   */
  public static <T> T onMain(Supplier<T> work) {
    if (Looper.myLooper() == Looper.getMainLooper()) return work.get();
    AtomicReference<T> made = new AtomicReference<>();
    AtomicReference<Throwable> failed = new AtomicReference<>();
    CountDownLatch done = new CountDownLatch(1);
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        made.set(work.get());
      } catch (Throwable t) {
        failed.set(t);
      } finally {
        done.countDown();
      }
    });
    try {
      for (int waits = 1; !done.await(50, TimeUnit.MILLISECONDS); waits++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (waits % 20 == 0) {
          Handler.createAsync(Looper.getMainLooper()).post(AppHost::dropStaleBarriers);
        }
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
    if (failed.get() instanceof RuntimeException) throw (RuntimeException) failed.get();
    if (failed.get() instanceof Error) throw (Error) failed.get();
    if (failed.get() != null) throw new IllegalStateException(failed.get());
    return made.get();
  }

  /** Runs on the app's main thread. */
  public static void onMain(Runnable work) {
    onMain(() -> {
      work.run();
      return null;
    });
  }

  /**
   * Robolectric empties the main queue between tests, which drops the frame an earlier test's
   * window (its Choreographer) had scheduled; when that window lays out again, its barrier waits
   * for a frame that never comes and holds every message behind it. A barrier still there a
   * second of clock later is such a one: it goes.
   */
  private static void dropStaleBarriers() {
    try {
      android.os.MessageQueue queue = Looper.getMainLooper().getQueue();
      java.lang.reflect.Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
      java.lang.reflect.Field next = android.os.Message.class.getDeclaredField("next");
      head.setAccessible(true);
      next.setAccessible(true);
      List<Integer> tokens = new ArrayList<>();
      for (android.os.Message m = (android.os.Message) head.get(queue); m != null; m = (android.os.Message) next.get(m)) {
        if (m.getTarget() == null) tokens.add(m.arg1);
      }
      java.lang.reflect.Method remove = android.os.MessageQueue.class.getMethod("removeSyncBarrier", int.class);
      for (int token : tokens) remove.invoke(queue, token);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Before a finger goes down in a list, the lists the view sits in and those under it lay out
   * their adapters' pending changes and end their running item animations, as the frame a device
   * draws between a refresh and the finger leaves them (until then a row has no adapter position,
   * or shows another row's data).
   */
  private static void settle(View view) {
    if (Looper.myLooper() == Looper.getMainLooper()) return; // the caller settled it
    try {
      runUntil(() -> {
        List<View> lists = shown(view);
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) lists.add((View) p);
        return lists.stream().filter(androidx.recyclerview.widget.RecyclerView.class::isInstance)
            .map(androidx.recyclerview.widget.RecyclerView.class::cast)
            .allMatch(list -> !list.isAttachedToWindow() || !list.hasPendingAdapterUpdates()
                && (list.getItemAnimator() == null || !list.getItemAnimator().isRunning()));
      });
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }

  /**
   * Waits, as a user waits for a screen to settle, until the backend has answered the route at
   * least that many times (the loads the screen sends as it opens; a value an observer finds may
   * send one more) and no further answer comes for half a second, in which the app takes the last
   * answer in from the socket to the main thread.
   */
  public static void awaitAnswers(BackendServer server, String method, String route, int times) throws InterruptedException {
    runUntil(() -> server.answered(method, route) >= times);
    for (int seen = -1; seen != server.answered(method, route); ) {
      seen = server.answered(method, route);
      for (int i = 0; i < 10; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
      }
    }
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
    click(splash, com.xiangshuai.am.R.id.tvCountDown);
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
    settle(activity.getWindow().getDecorView());
    View view = onMain(() -> shown(activity.getWindow().getDecorView()).stream()
          .filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).findFirst()
          .orElseThrow(() -> new AssertionError("no shown view says " + text)));
    touch(view);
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

  /** Types the text into the EditText with that id under the activity's window or the view. */
  public static void type(Activity activity, int id, String text) {
    type(activity.getWindow().getDecorView(), id, text);
  }

  public static void type(View root, int id, String text) {
    onMain(() -> ((TextView) root.findViewById(id)).setText(text));
  }

  /** Taps the main tab bar's tab at that position, as a finger would, and waits for its page to settle. */
  public static void tapTab(MainTabActivity main, int position) throws InterruptedException {
    ViewGroup tabs = onMain(() -> (ViewGroup) shown(main.getWindow().getDecorView()).stream()
        .filter(library.common.framework.ui.widget.CustomInterceptTabLayout.class::isInstance).findFirst().get());
    tap(tabs, onMain(() -> ((ViewGroup) tabs.getChildAt(0)).getChildAt(position)));
    androidx.viewpager.widget.ViewPager pager = main.findViewById(com.xiangshuai.am.R.id.vp);
    runUntil(() -> settled(pager, position));
  }

  /** Whether the pager shows that page, its scroll brought to rest as drawn frames would (no frames are
   * drawn here, and a pager still moving takes a tap as a drag). */
  public static boolean settled(androidx.viewpager.widget.ViewPager pager, int page) {
    pager.computeScroll();
    return pager.getCurrentItem() == page && pager.getScrollX() == page * pager.getWidth();
  }

  /** A finger's tap (down and up) on the parent at the centre of its descendant view. */
  public static void tap(ViewGroup parent, View view) {
    settle(view);
    onMain(() -> {
      android.graphics.Rect rect = new android.graphics.Rect();
      view.getDrawingRect(rect);
      parent.offsetDescendantRectToMyCoords(view, rect);
      long now = android.os.SystemClock.uptimeMillis();
      parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
      parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
    });
  }

  /** A touch (down and up) on the view, for views that act on touches rather than clicks. */
  public static void press(View view) {
    settle(view);
    onMain(() -> {
      long now = android.os.SystemClock.uptimeMillis();
      view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
      view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    });
  }

  /** The activity comes back to the front (as when the screen it started finishes). */
  public static void resume(Activity activity) {
    onMain(() -> {
      InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
      InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
      org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "onPostResume"); // resumes its fragments
    });
  }

  /** The app token the app stored on sign-in. */
  public static String token() {
    return com.norronor.util.YMSharedPreferenceManager.Companion.getInstance()
        .getString(com.norronor.library_amap.common.OpenSdkConstants.KEY_APP_TOKEN, "");
  }

  /** The user picks the image file in the album the activity opened (EasyPhotos, then the system picker). */
  public static void pickPhoto(Activity from, java.io.File image) throws InterruptedException {
    AtomicReference<Intent> album = new AtomicReference<>();
    runUntil(() -> {
      Intent intent = shadowOf(from).getNextStartedActivity();
      if (intent != null && intent.getComponent() != null
          && com.huantansheng.easyphotos.ui.EasyPhotosActivity.class.getName().equals(intent.getComponent().getClassName())) {
        album.set(intent);
      }
      return album.get() != null;
    });
    Activity easy = onMain(() -> Robolectric.buildActivity(com.huantansheng.easyphotos.ui.EasyPhotosActivity.class, album.get()).setup().get());
    Intent picker = shadowOf(easy).getNextStartedActivity();
    onMain(() -> shadowOf(easy).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image))));
    onMain(() -> shadowOf(from).receiveResult(album.get(), shadowOf(easy).getResultCode(), shadowOf(easy).getResultIntent()));
  }

  /** Clicks the view with that id in the activity's window or under the view. */
  public static void click(Activity activity, int id) {
    click(activity.getWindow().getDecorView(), id);
  }

  public static void click(View root, int id) {
    touch(onMain(() -> root.<View>findViewById(id)));
  }

  /** Ticks or clears the check box with that id. */
  public static void check(Activity activity, int id, boolean checked) {
    onMain(() -> ((android.widget.CompoundButton) activity.findViewById(id)).setChecked(checked));
  }

  public static void check(View root, int id, boolean checked) {
    onMain(() -> ((android.widget.CompoundButton) root.findViewById(id)).setChecked(checked));
  }

  /** Starts an embedded MQTT broker (Moquette) on a free port and points the app (mqtt.serverUri) at it. */
  public static io.moquette.broker.Server startBroker() throws Exception {
    int port;
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    java.util.Properties props = new java.util.Properties();
    props.setProperty(io.moquette.BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
    props.setProperty(io.moquette.BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
    props.setProperty(io.moquette.BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, io.moquette.BrokerConstants.DISABLED_PORT_BIND);
    props.setProperty(io.moquette.BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
    props.setProperty(io.moquette.BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
    io.moquette.broker.Server broker = new io.moquette.broker.Server();
    broker.startServer(new io.moquette.broker.config.MemoryConfig(props));
    System.setProperty("mqtt.serverUri", "tcp://127.0.0.1:" + port);
    return broker;
  }

  public static void stopBroker(io.moquette.broker.Server broker) {
    broker.stopServer();
    System.clearProperty("mqtt.serverUri");
  }

  /** The host runs the start command (with the clientId) the app gave its bound MqttService; waits until it subscribed. */
  public static MqttService startMqttService() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    AtomicReference<Intent> start = new AtomicReference<>();
    runUntil(() -> {
      Intent intent = shadowOf(app).getNextStartedService();
      if (intent != null && intent.hasExtra("clientId")) {
        start.set(intent);
      }
      return start.get() != null;
    });
    MqttService service = lib.mqtt.core.manager.MqttManager.service;
    onMain(() -> { service.onStartCommand(start.get(), 0, 1); });
    runUntil(() -> service.running);
    return service;
  }

  /** Ends the test's MqttService (its connection), if one was made. */
  public static void stopMqttService() {
    MqttService service = lib.mqtt.core.manager.MqttManager.service;
    if (service != null) {
      onMain(service::onDestroy);
    }
  }

  /** A call another user's client makes to the backend (with a token of its own); its InfoResult. */
  public static com.google.gson.JsonObject callAs(BackendServer server, String userId, String method, String path, String json) {
    synchronized (server) {
      server.tokens.put("token-" + userId, userId);
    }
    java.net.http.HttpRequest request = java.net.http.HttpRequest.newBuilder(
            java.net.URI.create(server.url() + BackendServer.APP.substring(1) + path))
        .header("Authorization", "token-" + userId).header("Content-Type", "application/json")
        .method(method, json == null ? java.net.http.HttpRequest.BodyPublishers.noBody()
            : java.net.http.HttpRequest.BodyPublishers.ofString(json)).build();
    try {
      return com.google.gson.JsonParser.parseString(java.net.http.HttpClient.newHttpClient()
          .send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    } catch (java.io.IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Taps the view as a finger would (down and up at its centre, through its window), so list
   * rows and tabs that listen for touches see it too; a view scrolled out of sight is first
   * scrolled into it, as a user would. A view that measures nothing takes no tap. */
  public static void touch(View view) {
    settle(view);
    onMain(() -> view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true));
    onMain(() -> {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      float x = at[0] + view.getWidth() / 2f;
      float y = at[1] + view.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }

  /** Taps the main tab at that index (0 Home … 3 Store, 4 Me) as a user taps it, and waits for its page to settle. */
  public static void tab(MainTabActivity main, int index) throws InterruptedException {
    touch(onMain(() -> shown(main.getWindow().getDecorView()).stream().filter(library.common.framework.ui.widget.CustomInterceptTabLayout.class::isInstance)
          .map(library.common.framework.ui.widget.CustomInterceptTabLayout.class::cast).findFirst().get().getTabAt(index).view));
    androidx.viewpager.widget.ViewPager pager = main.findViewById(com.xiangshuai.am.R.id.vp);
    runUntil(() -> settled(pager, index));
  }

  /** Taps the first shown view under root that says the text, as a finger does: inside a list
   * by a touch the list's item listeners see, elsewhere by a click. */
  public static void tapListText(View root, String text) {
    settle(root);
    tap(onMain(() -> shown(root).stream().filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()))
        .findFirst().orElseThrow(() -> new AssertionError("no shown view says " + text))));
  }

  /** Taps the view as a finger does (see tapListText). */
  public static void tap(View view) {
    settle(view);
    onMain(() -> {
      View list = view;
      while (!(list instanceof androidx.recyclerview.widget.RecyclerView) && list.getParent() instanceof View) {
        list = (View) list.getParent();
      }
      if (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
        touch(view);
        return;
      }
      android.graphics.Rect rect = new android.graphics.Rect();
      view.getDrawingRect(rect);
      ((ViewGroup) list).offsetDescendantRectToMyCoords(view, rect);
      long time = android.os.SystemClock.uptimeMillis();
      for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time, action, rect.exactCenterX(), rect.exactCenterY(), 0);
        list.dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }

  /** The host binds this service of the app when a screen asks for it, as bindMqttService does for MqttService. */
  public static void bindService(Class<? extends android.app.Service> type) {
    Application app = RuntimeEnvironment.getApplication();
    IBinder binder = onMain(() -> Robolectric.buildService(type).create().get().onBind(new Intent(app, type)));
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), binder);
  }

  /** The first shown view under root that says the text. */
  public static View viewWithText(View root, String text) {
    settle(root);
    return onMain(() -> shown(root).stream()
        .filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).findFirst()
        .orElseThrow(() -> new AssertionError("no shown view says " + text + " among " + texts(root))));
  }

  /** Taps the first shown view under root that says the text. */
  public static void tapText(View root, String text) {
    touch(viewWithText(root, text));
  }

  /** The album stand-in the activity opened (EasyPhotos) gets the file from the system picker, and
   * its result goes back to the activity. */
  public static void pickFromAlbum(Activity from, File file) throws InterruptedException {
    AtomicReference<ShadowActivity.IntentForResult> open = new AtomicReference<>();
    runUntil(() -> {
      if (open.get() == null) open.set(shadowOf(from).getNextStartedActivityForResult());
      return open.get() != null;
    });
    Activity album = onMain(() -> Robolectric.buildActivity(albumClass(open.get().intent), open.get().intent).setup().get());
    onMain(() -> {
      ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
      shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
      shadowOf(from).receiveResult(open.get().intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    });
  }

  private static Class<? extends Activity> albumClass(Intent intent) {
    try {
      return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** A user's tap on the shown view that says the text: a press and release at its centre, through the window. */
  public static void tapText(Activity activity, String text) {
    settle(activity.getWindow().getDecorView());
    tapOnce(onMain(() -> shown(activity.getWindow().getDecorView()).stream()
        .filter(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).findFirst()
        .orElseThrow(() -> new AssertionError("no shown view says " + text))));
  }

  /** A user's tap on the view: a press and release at its centre, dispatched to its window's root; taps are not so quick as to make a double tap. */
  public static void tapOnce(View view) {
    settle(view);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout() + 100));
    onMain(() -> {
      View root = view.getRootView();
      int[] at = new int[2];
      view.getLocationInWindow(at);
      float x = at[0] + view.getWidth() / 2f;
      float y = at[1] + view.getHeight() / 2f;
      long now = android.os.SystemClock.uptimeMillis();
      for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }

  /** Taps the view as a finger would: a down and an up at its centre, sent to the list holding it
   * (where the app's item touch listeners sit), else to its window's root; off-screen rows count too. */
  public static void tapThroughList(View view) {
    settle(view);
    onMain(() -> {
      View target = view.getRootView();
      for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
        if (p instanceof androidx.recyclerview.widget.RecyclerView) {
          target = (View) p;
          break;
        }
      }
      int[] at = new int[2];
      int[] origin = new int[2];
      view.getLocationInWindow(at);
      target.getLocationInWindow(origin);
      float x = at[0] - origin[0] + view.getWidth() / 2f;
      float y = at[1] - origin[1] + view.getHeight() / 2f;
      long now = android.os.SystemClock.uptimeMillis();
      target.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
      target.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    });
  }

  /** The rows a list of the app's adapters holds (CommonAdapter's data), as JSON: what it shows, laid out or not. */
  public static String rows(View list) {
    Supplier<String> read = () -> {
      Object adapter = list == null ? null : ((androidx.recyclerview.widget.RecyclerView) list).getAdapter();
      return adapter instanceof library.common.framework.ui.adapter.recyclerview.CommonAdapter
          ? new com.google.gson.Gson().toJson(((library.common.framework.ui.adapter.recyclerview.CommonAdapter<?>) adapter).getDataSource()) : "";
    };
    return Looper.myLooper() == Looper.getMainLooper() ? read.get() : onMain(read);
  }

  /** A finger's push up across the view (down at its centre, a move up, up), as a user pulls a list for more at its end. */
  public static void pushUp(View view) {
    settle(view);
    onMain(() -> {
      float x = view.getWidth() / 2f;
      float y = view.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      float[] at = {y, y - 100, y - 200};
      int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
      for (int i = 0; i < 3; i++) {
        MotionEvent event = MotionEvent.obtain(now, now + 50 * i, actions[i], x, at[i], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
      }
    });
  }

  /** Whether each row of the left list shows the background its place gives it: the prev shape just above
   * the selected row, the next shape just below it, a plain colour elsewhere. */
  public static boolean joinsSelection(androidx.recyclerview.widget.RecyclerView left, int selected, int prev, int next) {
    return onMain(() -> {
      for (int i = 0; i < left.getChildCount(); i++) {
        View row = left.getChildAt(i);
        int at = left.getChildAdapterPosition(row);
        int shape = at == selected - 1 ? prev : at == selected + 1 ? next : 0;
        if (shape == 0 ? !(row.getBackground() instanceof android.graphics.drawable.ColorDrawable)
            : row.getBackground().getConstantState() != left.getContext().getDrawable(shape).getConstantState()) {
          return false;
        }
      }
      return true;
    });
  }

  /** Once the activity opened for a result finishes, its result goes back to the one that opened it, as the system hands it on. */
  public static void returnResult(Activity from, Activity opened) throws InterruptedException {
    runUntil(opened::isFinishing);
    onMain(() -> shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent()));
  }
}
