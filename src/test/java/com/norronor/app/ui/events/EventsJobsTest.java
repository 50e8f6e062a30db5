/*
 * Drives the riders' activities screens through the app against a backend started once for the
 * whole class, and checks both what the screens show and what the backend ends up holding. Each
 * test signs in with its own phone number, reaches the activity list from the home grid, and then
 * works a detail page, its dialogs, the participants list or the user's own lists. Some tests
 * prepare state by writing into the backend's user records or by calling its HTTP API with the
 * rider's token before any screen opens. The list helpers read the pager's ActionListFragment
 * pages by position.
 */
package com.norronor.app.ui.events;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.tapThroughList;
import static com.norronor.app.AppHost.viewWithText;
import static com.norronor.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import backend.EventsRoutes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norronor.app.AppHost;
import com.norronor.app.base.dialog.CommShareDialog;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.common.Constants;
import com.norronor.app.ui.serve.action.ActionActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.user.action.MyActionActivity;
import com.norronor.app.ui.user.action.detail.ActionDetailActivity;
import com.norronor.app.ui.user.action.detail.ActionDetailFragment;
import com.norronor.app.ui.user.action.detail.dialog.apply.ActionApplicationDialog;
import com.norronor.app.ui.user.action.detail.dialog.comment.ActionSendCommentDialog;
import com.norronor.app.ui.user.action.detail.users.ActionUsersActivity;
import com.xiangshuai.am.R;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The riders' activities (browse, detail and sign-up, mine) from the app's screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h2400dp")
public class EventsJobsTest {
  /**
   * Each test appends one digit to this prefix (for example "13800000151" in the first test), so
   * every test signs in as a different rider and no test sees another's follows, comments or
   * sign-ups.
   */
  private static final String PHONE = "1380000015";
  /**
   * Shared by every test and by the static helpers that read follows from its user records.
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
    // The real-name flag is static and some tests set it to true, so it goes back to false here
    // and the next test starts without a real name.
    Constants.curRealAuth = false;
  }

  @Test
  public void browsesActivitiesByTab() throws Exception {
    AppHost.signIn(server, PHONE + "1");
    // Writes the follow straight into the backend's record before any screen loads, so the
    // followed tab's first load already reflects it.
    follow("c1");
    ActionActivity actions = openActivities();
    View root = actions.getWindow().getDecorView();
    runUntil(() -> titles(actions, 0).size() == 3);
    List<Integer> joined = new java.util.ArrayList<>();
    // The list's rows come back as a JSON array, and only each row's signUpCnt is kept, in the
    // order shown.
    JsonParser.parseString(AppHost.rows(list(actions, 0))).getAsJsonArray().forEach(r -> joined.add(r.getAsJsonObject().get("signUpCnt").getAsInt()));
    List<Integer> sorted = new java.util.ArrayList<>(joined);
    sorted.sort(java.util.Comparator.reverseOrder());
    // A copy sorted in descending order equals the original only if the list was already
    // descending; counts 3, 1, 0 pass, while 1, 3, 0 would fail.
    assertEquals("most joined first", sorted, joined);
    tapThroughList(viewWithText(root, actions.getString(R.string.user_attention)));
    // The followed tab is page 2 of the pager, so the test waits there after the tap, and the
    // expected title is the one activity that c1 joined.
    runUntil(() -> !titles(actions, 2).isEmpty());
    assertEquals("those the riders I follow joined", List.of("Mountain pass autumn tour"), titles(actions, 2));
    // Page 3 is the latest tab; its three titles are expected in this exact order.
    runUntil(() -> titles(actions, 3).size() == 3);
    assertEquals("latest first", List.of("Coast Road spring ride", "Night ride round West Lake", "Mountain pass autumn tour"),
        titles(actions, 3));
  }

  @Test
  public void detailCommentsCollectsAndSignsUpWithTheSmsCodeAndFollowsARider() throws Exception {
    AppHost.signIn(server, PHONE + "2");
    Constants.curRealAuth = true;
    ActionDetailActivity detail = openDetail("Coast Road spring ride");
    View root = detail.getWindow().getDecorView();
    // The meeting place and the notes are both shown only once the detail has loaded, so the test
    // checks them before reading the join count.
    runUntil(() -> texts(root).contains("Xiamen Ferry Terminal") && texts(root).contains("Bring rain gear."));
    assertEquals("1", text(detail, R.id.tvJoinCnt));

    // The touch goes to the comment button that sits outside every list, chosen by outsideLists.
    AppHost.touch(onMain(() -> outsideLists(root, R.id.tvComment)));
    runUntil(() -> fragment(detail, ActionSendCommentDialog.class) != null);
    ActionSendCommentDialog comment = fragment(detail, ActionSendCommentDialog.class);
    // The text is set only after the dialog's field has taken focus, so the dialog is fully shown
    // before typing.
    runUntil(() -> comment.requireView().findViewById(R.id.etContent).hasFocus());
    onMain(() -> ((EditText) comment.requireView().findViewById(R.id.etContent)).setText("Count me in"));
    AppHost.click(comment.requireView(), R.id.btnPublish);
    runUntil(() -> texts(root).contains("Count me in"));
    // The row data, not just the screen text, must hold the new comment, which shows that it came
    // back from the backend.
    assertTrue("the comment is stored", AppHost.rows(detail.findViewById(R.id.rvComment)).contains("Count me in"));

    AppHost.click(detail, R.id.tvCollect);
    // The selected state of the collect button is the sign that the collect request succeeded.
    runUntil(() -> detail.findViewById(R.id.tvCollect).isSelected());
    assertTrue("collected", detail.findViewById(R.id.tvCollect).isSelected());

    ActionApplicationDialog apply = openSignUp(detail);
    // The code is read back from the backend for the phone that openSignUp typed, so this is the
    // valid code.
    onMain(() -> ((EditText) apply.requireView().findViewById(R.id.etCode)).setText(server.code("13900000099")));
    AppHost.click(apply.requireView(), R.id.btnConfirm);
    // The count goes from 1 to 2 only after the confirmed sign-up; the dialog is then expected to
    // have closed.
    runUntil(() -> "2".equals(text(detail, R.id.tvJoinCnt)));
    assertEquals("the rider joined", "2", text(detail, R.id.tvJoinCnt));
    assertNull("the dialog closes", fragment(detail, ActionApplicationDialog.class));

    AppHost.click(detail, R.id.tvUserAll);
    ActionUsersActivity users = next(detail, ActionUsersActivity.class);
    AppHost.awaitAnswers(server, "GET", "api/activity/{id}/customers", 1); // it loads, and again for the sign-up just made
    View people = users.getWindow().getDecorView();
    // Mei and rider0152 must both show, the second being an existing participant alongside the new
    // one.
    runUntil(() -> texts(people).containsAll(List.of("Mei", "rider0152")));
    RecyclerView list = users.findViewById(R.id.rv);
    // The row data must carry the phone entered in the form, not the signed-in rider's own number.
    assertTrue("signed up with the phone given", AppHost.rows(list).contains("13900000099"));
    // The first row's follow button is tapped; the check that follows reads the backend record for
    // c2.
    tapThroughList(list.getChildAt(0).findViewById(R.id.llAttention));
    runUntil(() -> follows("c2"));
    assertTrue("Mei followed", follows("c2"));
  }

  @Test
  public void sharingAnActivityIsCountedAndHandedToWeChat() throws Exception {
    AppHost.signIn(server, PHONE + "5");
    ActionDetailActivity detail = openDetail("Mountain pass autumn tour");
    runUntil(() -> "Mountain pass autumn tour".equals(text(detail, R.id.tvTopTitle)));
    // The backend's record for activity a3 is read again after the tap, so the share count is
    // compared with the value it had before.
    JsonObject held = EventsRoutes.of(server, "a3");
    // A record without shareCnt counts as 0 shares, so after one share the expected count is 1.
    int shares = held.has("shareCnt") ? held.get("shareCnt").getAsInt() : 0;
    AppHost.click(detail, R.id.ivShare);
    runUntil(() -> fragment(detail, CommShareDialog.class) != null && fragment(detail, CommShareDialog.class).getView() != null);
    // The share dialog's WeChat entry is tapped by its label, once the dialog's view exists.
    AppHost.tapText(fragment(detail, CommShareDialog.class).requireView(), "微信");
    runUntil(() -> held.has("shareCnt") && sentToWeChat());
    assertEquals("the share is counted", shares + 1, held.get("shareCnt").getAsInt());
    // The app's log must contain a message with "sendReq".
    assertTrue("no WeChat app here: the SDK takes the request and refuses it", sentToWeChat());
  }

  @Test
  public void theDetailFragmentShowsAnActivitysTextAndOpensLinksInItself() throws Exception {
    AppHost.signIn(server, PHONE + "6");
    ActionDetailActivity detail = openDetail("Night ride round West Lake");
    // The fragment is created on its own and added to the activity's content view, separate from
    // the detail screen's own pages.
    ActionDetailFragment page = ActionDetailFragment.Companion.newInstance();
    onMain(() -> detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow());
    // The content comes from the backend's record for a2, so the text asserted next is that
    // record's text.
    onMain(() -> page.setActionContent(EventsRoutes.of(server, "a2").get("content").getAsString()));
    android.webkit.WebView web = page.requireView().findViewById(R.id.webView);
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("An easy loop after work."));
    // Calling the WebView's client as if a link were tapped; the test then expects the same
    // WebView to have loaded that address.
    onMain(() -> shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/route"));
    assertEquals("https://example.org/route", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void aWrongSignUpCodeIsRefusedAndSigningUpNeedsTheRealNameFirst() throws Exception {
    AppHost.signIn(server, PHONE + "3");
    ActionDetailActivity detail = openDetail("Night ride round West Lake");
    // The button must be enabled and the count shown before the count is captured, so the later
    // comparison uses the loaded value.
    runUntil(() -> detail.findViewById(R.id.btnConfirm).isEnabled() && !text(detail, R.id.tvJoinCnt).isEmpty());
    String joined = text(detail, R.id.tvJoinCnt);
    AppHost.click(detail, R.id.btnConfirm);
    // While the real-name flag is false, tapping the sign-up button opens no form.
    assertNull("no real name, no sign-up form", fragment(detail, ActionApplicationDialog.class));

    Constants.curRealAuth = true;
    ActionApplicationDialog apply = openSignUp(detail);
    // The code typed always differs from the real one: if the backend's code is "000000" then
    // "111111" is typed, otherwise "000000".
    onMain(() -> ((EditText) apply.requireView().findViewById(R.id.etCode)).setText("000000".equals(server.code("13900000099")) ? "111111" : "000000"));
    AppHost.click(apply.requireView(), R.id.btnConfirm);
    runUntil(() -> "wrong verification code".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    assertEquals("wrong verification code", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertNotNull("the form stays", fragment(detail, ActionApplicationDialog.class));
    // A refused code leaves the join count at the value captured before any tap.
    assertEquals(joined, text(detail, R.id.tvJoinCnt));
  }

  @Test
  public void myActivitiesListWhatIJoinedAndCollected() throws Exception {
    AppHost.signIn(server, PHONE + "4");
    // The code must be requested before the sign-up call, because that call sends the code the
    // backend made for this phone.
    api("POST", "api/activity/a2/sign-up/send-code?phone=13900000099");
    api("POST", "api/activity/a2/sign-up", "{\"signUpFullName\":\"Me\",\"signUpPhone\":\"13900000099\",\"code\":\"" + server.code("13900000099") + "\"}");
    // Collecting a1 through the API; the test then expects a1 under the second tab and a2, the
    // activity signed up for, under the first.
    api("PUT", "api/activity/a1/collect-switch");
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 4);
    AppHost.click(main, R.id.tvMyAction);
    MyActionActivity mine = next(main, MyActionActivity.class);
    // Both tabs must hold exactly one activity before their titles are compared.
    runUntil(() -> titles(mine, 0).size() == 1 && titles(mine, 1).size() == 1);
    assertEquals("joined", List.of("Night ride round West Lake"), titles(mine, 0));
    assertEquals("followed", List.of("Coast Road spring ride"), titles(mine, 1));
  }

  /**
   * Opens the main screen, waits until the grid shows the activities tile, taps it, and returns
   * the activity list screen that this starts.
   */
  private ActionActivity openActivities() throws Exception {
    MainTabActivity main = AppHost.startMain();
    // The grid may not exist yet when the main screen starts, so its presence is checked before
    // its texts are read.
    runUntil(() -> main.findViewById(R.id.rvModel) != null
        && texts(main.findViewById(R.id.rvModel)).contains(main.getString(R.string.home_module_moyou_action)));
    RecyclerView grid = main.findViewById(R.id.rvModel);
    tapThroughList(viewWithText(grid, main.getString(R.string.home_module_moyou_action)));
    return next(main, ActionActivity.class);
  }

  /**
   * Opens the activity list, waits for the title in the first tab and taps it, returning the
   * detail screen this starts.
   */
  private ActionDetailActivity openDetail(String title) throws Exception {
    ActionActivity actions = openActivities();
    AppHost.awaitAnswers(server, "GET", "api/activity/page-list", 1); // a sign-up made before loads the list again
    runUntil(() -> list(actions, 0) != null && texts(list(actions, 0)).contains(title));
    tapThroughList(viewWithText(list(actions, 0), title));
    return next(actions, ActionDetailActivity.class);
  }

  /** Opens the sign-up form, fills the name and phone and asks for the code. */
  private ActionApplicationDialog openSignUp(ActionDetailActivity detail) throws Exception {
    // The form opens only when the real-name flag is set; every caller sets it first.
    AppHost.click(detail, R.id.btnConfirm);
    runUntil(() -> fragment(detail, ActionApplicationDialog.class) != null);
    ActionApplicationDialog apply = fragment(detail, ActionApplicationDialog.class);
    onMain(() -> {
      ((EditText) apply.requireView().findViewById(R.id.etName)).setText("Me Rider");
      ((EditText) apply.requireView().findViewById(R.id.etPhone)).setText("13900000099");
    });
    // Tapping the countdown view asks the backend for a code; once it has one for this phone the
    // form is ready to confirm.
    AppHost.click(apply.requireView(), R.id.countDownView);
    runUntil(() -> server.code("13900000099") != null);
    return apply;
  }

  /** The activity list of the tab at this position (the pager keeps them all). */
  private static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int position) {
    // Only ActionListFragment pages are kept, in the order the fragment manager holds them, so
    // position is an index into that filtered list.
    List<androidx.fragment.app.Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
        .filter(com.norronor.app.ui.user.action.list.ActionListFragment.class::isInstance).collect(java.util.stream.Collectors.toList());
    // Returns null when there are too few pages or the page's view is not yet created; for
    // example, position 2 with only two pages gives null.
    return pages.size() <= position || pages.get(position).getView() == null ? null : pages.get(position).requireView().findViewById(R.id.rv);
  }

  private static List<String> titles(androidx.fragment.app.FragmentActivity activity, int position) {
    // The list is looked up on the main thread; AppHost.rows then turns its rows into a JSON
    // string.
    String rows = AppHost.rows(onMain(() -> list(activity, position)));
    List<String> titles = new java.util.ArrayList<>();
    // An empty rows string is treated as no rows, so a list not yet filled gives an empty list
    // rather than a parse error.
    for (com.google.gson.JsonElement row : rows.isEmpty() ? new JsonArray() : JsonParser.parseString(rows).getAsJsonArray()) {
      titles.add(row.getAsJsonObject().get("title").getAsString());
    }
    return titles;
  }

  /** The view with this id that is no list's row (the comment rows reuse the comment button's id). */
  private static View outsideLists(View root, int id) {
    // Among the shown views with this id, the first one whose ancestors include no RecyclerView is
    // returned; if there is none, orElseThrow throws.
    return AppHost.shown(root).stream().filter(v -> v.getId() == id).filter(v -> {
      for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) {
        if (p instanceof RecyclerView) return false;
      }
      return true;
    }).findFirst().orElseThrow();
  }

  private static boolean sentToWeChat() {
    // The WeChat request is recognised only by a logged message containing "sendReq"; a log entry
    // without a message is skipped.
    return org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("sendReq"));
  }

  private static String text(android.app.Activity activity, int id) {
    return onMain(() -> ((TextView) activity.findViewById(id)).getText().toString());
  }

  private static boolean follows(String other) {
    // The backend keys its users by the id stored locally at sign-in, so this reads the signed-in
    // rider's own record.
    JsonObject me = server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
    return me.has("following") && me.getAsJsonArray("following").contains(new com.google.gson.JsonPrimitive(other));
  }

  private void follow(String other) {
    String me = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    JsonArray following = new JsonArray();
    following.add(other);
    // Gson's add replaces any existing member, so this sets the rider's following array to exactly
    // this one user.
    server.users.get(me).add("following", following);
  }

  /** Calls the backend as the signed-in rider. */
  private JsonObject api(String method, String path, String... body) throws Exception {
    // Every path is resolved under the backend's app-client/v1/ prefix.
    HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "app-client/v1/" + path).openConnection();
    http.setRequestMethod(method);
    String me = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    // The token is found by its value: the first backend token mapped to the signed-in user's id;
    // if there is none, get() throws.
    http.setRequestProperty("Authorization", server.tokens.entrySet().stream().filter(e -> e.getValue().equals(me)).findFirst().get().getKey());
    // Only the first body argument is sent, as UTF-8 JSON; calls with no body send none and do not
    // enable output.
    if (body.length > 0) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      http.getOutputStream().write(body[0].getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = http.getInputStream()) {
      JsonObject result = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      // The backend's result code must be "0", with the whole response as the failure message so a
      // refusal shows its reason.
      assertEquals(result.toString(), "0", result.get("code").getAsString());
      return result;
    }
  }
}
