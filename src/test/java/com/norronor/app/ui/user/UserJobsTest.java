/*
 * Drives the user area's screens through the app under Robolectric and checks each result both on
 * screen and in the backend's stored JSON. One backend is started for the whole class. Before each
 * test a user is signed in, and signIn then removes that user's follows, check-in dates,
 * addresses, feedback and store orders, plus c1's tipOffs, so earlier tests leave nothing behind.
 * Most tests start MainTabActivity, switch to the User tab and follow a tap to the next activity
 * with next. They then poll with runUntil or await, because backend answers arrive asynchronously.
 * Tests seed state by editing the server's JSON objects before the app reads them, and they read
 * results back from the same objects.
 */
package com.norronor.app.ui.user;

import static com.norronor.app.AppHost.click;
import static com.norronor.app.AppHost.clickText;
import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static com.norronor.app.AppHost.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import backend.BackendServer;
import backend.ServeRoutes;
import backend.StoreRoutes;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norronor.app.AppHost;
import com.norronor.app.api.responses.VehicleAddRequest;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.base.model.bean.AreaPickBean;
import com.norronor.app.base.model.observable.AreaLiveData;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.base.webview.WebViewActivity;
import com.norronor.app.model.CarModel;
import com.norronor.app.model.PersonCenterModel;
import com.norronor.app.ui.serve.maintenance.record.MaintenanceRecordActivity;
import com.norronor.app.ui.serve.rescue.detail.RescueDetailDialog;
import com.norronor.app.ui.serve.rescue.record.RescueRecordActivity;
import com.norronor.app.ui.serve.testdriver.record.TestDriverRecordActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.user.attention.AttentionActivity;
import com.norronor.app.ui.user.calendar.CalendarActivity;
import com.norronor.app.ui.user.calendar.dialog.CalendarSignDialog;
import com.norronor.app.ui.user.car.CarListActivity;
import com.norronor.app.ui.user.charts.ChartsActivity;
import com.norronor.app.ui.user.info.PersonInfoActivity;
import com.norronor.app.ui.user.info.dialog.PersonEditDialog;
import com.norronor.app.ui.user.page.PersonPageActivity;
import com.norronor.app.ui.user.page.dialog.HomePageMoreDialog;
import com.norronor.app.ui.message.chat.MessageChatActivity;
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportActivity;
import com.norronor.app.base.dialog.CommShareDialog;
import com.norronor.app.ui.user.setting.SettingActivity;
import com.norronor.app.ui.user.setting.feedback.FeedbackActivity;
import com.norronor.category.model.AddressModel;
import com.norronor.category.ui.address.AddressListActivity;
import com.norronor.category.ui.address.detail.AddressDetailActivity;
import com.xiangshuai.am.R;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import q.rorbin.badgeview.QBadgeView;

/**
 * The user area's jobs from the User tab, against the backend stand-in; then the rules
 * they rest on: one check-in a day and its streak, one default address, the address form's
 * required fields, the region asset loaded index-aligned.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class UserJobsTest {
  private static final String PHONE = "13800000017";
  /**
   * Shared by every test in the class; set in startBackend and stopped in stopBackend.
   */
  private static BackendServer server;
  /**
   * The live JSON record the backend holds for the signed-in user, refreshed per test; the app's
   * writes appear here and edits made here are served to the app, so tests use it both to seed and
   * to check.
   */
  private JsonObject me;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Because the backend is not restarted between tests, per-test state has to be reset in signIn
    // instead.
    server = AppHost.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    AppHost.stopBackend(server);
  }

  @Before
  public void signIn() throws Exception {
    AppHost.bindMqttService();
    AppHost.signIn(server, PHONE);
    // The record is found through the user id the app stored locally during sign-in, so this
    // lookup must come after signIn.
    me = server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
    // These are the keys tests add or the app writes back; removing them clears follows,
    // check-ins, addresses and feedback left by an earlier test on the same shared user.
    for (String key : new String[] {"following", "signDates", "addresses", "feedbacks"}) {
      me.remove(key);
    }
    // This user's orders are dropped too, so the wait-pay badge counts only the orders a test
    // seeds.
    StoreRoutes.of(server).orders.values().removeIf(order -> me.get("id").equals(order.get("customerId")));
    // The report test appends to c1's tipOffs and then reads indexes 0 and 1, so the list must
    // start out absent.
    server.users.get("c1").remove("tipOffs");
  }

  @After
  public void forgetConsentAndUser() {
    AppHost.forgetConsentAndUser();
  }

  /** The User tab of a fresh start, and the screen its view opens. */
  private static <T extends Activity> T open(int id, Class<T> type) throws Exception {
    // Each call starts a new MainTabActivity, so a test that opens two screens gets two separate
    // starts.
    MainTabActivity main = AppHost.startMain();
    click(userTab(main), id);
    // next waits for the activity that the tap started from main, typed as requested.
    return next(main, type);
  }

  /** Taps the fifth tab; the User tab's view once it is shown. */
  private static View userTab(MainTabActivity main) throws Exception {
    AppHost.tapTab(main, 4);
    // After the tap, the fragment and its view appear asynchronously, so both must be non-null
    // before requireView can be called without throwing.
    runUntil(() -> fragment(main, UserFragment.class) != null && fragment(main, UserFragment.class).getView() != null);
    return onMain(() -> fragment(main, UserFragment.class).requireView());
  }

  private static boolean shows(Activity activity, String text) {
    // Matches by substring over every text under the decor view, so a name inside a longer line
    // also counts.
    return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
  }

  private static String text(Activity activity, int id) {
    // The view is read on the main thread; the cast fails if the id is not a TextView.
    return onMain(() -> ((TextView) activity.findViewById(id)).getText().toString());
  }

  /** JSON written with single quotes. */
  private static JsonElement json(String text) {
    // Every single quote becomes a double quote, so values passed here cannot contain an
    // apostrophe.
    return JsonParser.parseString(text.replace('\'', '"'));
  }

  /** Lets the app run until the condition holds, which the test then requires. */
  private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
    // The condition is checked again on the main thread and asserted, so a wait that ends without
    // it holding fails the test here.
    runUntil(done);
    assertTrue(onMain(done::getAsBoolean));
  }

  private static void type(Activity activity, int id, String value) {
    // The text is set on the main thread, like every other view access in these tests.
    onMain(() -> ((EditText) activity.findViewById(id)).setText(value));
  }

  @Test
  public void myCentreShowsPointsFollowsAndOrders() throws Exception {
    // Two followed riders give the follow count of 2 asserted below.
    me.add("following", json("['c1', 'c2']"));
    // One order is seeded per state; the badge is expected to show 1, so only the waitPay order
    // counts toward it.
    for (String state : new String[] {"waitPay", "complete"}) {
      JsonObject order = new JsonObject();
      order.add("customerId", me.get("id"));
      order.addProperty("state", state);
      StoreRoutes.of(server).orders.put("order-" + state, order);
    }
    // The expected points come from the backend's own balance, taken before the tab opens.
    String points = String.valueOf(StoreRoutes.of(server).balance(me));
    View root = userTab(AppHost.startMain());
    // Once the points text matches, the user info has loaded, so the count and name are asserted
    // without further waits.
    await(() -> points.equals(((TextView) root.findViewById(R.id.tvIntegralCnt)).getText().toString()));
    assertEquals("2", ((TextView) root.findViewById(R.id.tvAttCount)).getText().toString());
    assertEquals(me.get("nickName").getAsString(), ((TextView) root.findViewById(R.id.tvName)).getText().toString());
    // The badge is added as the sibling after llWaitPay in its parent once order counts arrive, so
    // the test waits for child 1 to become a QBadgeView.
    runUntil(() -> ((ViewGroup) root.findViewById(R.id.llWaitPay).getParent()).getChildAt(1) instanceof QBadgeView);
    assertEquals("one order waits for payment", 1,
        ((QBadgeView) ((ViewGroup) root.findViewById(R.id.llWaitPay).getParent()).getChildAt(1)).getBadgeNumber());
  }

  @Test
  public void followingListUnfollowsFromItsRow() throws Exception {
    me.add("following", json("['c1']"));
    AttentionActivity attention = open(R.id.llAttention, AttentionActivity.class);
    // Waiting for the rider's name means the list rows have been bound.
    runUntil(() -> shows(attention, "Lin"));
    assertTrue(shows(attention, "Weekend tourer."));
    // This is the view with that id inside the list's first row, not the User tab's view of the
    // same id.
    touch(onMain(() -> attention.findViewById(R.id.llAttention)));
    // The unfollow is checked in the backend: with c1 removed, following is empty.
    await(() -> me.getAsJsonArray("following").isEmpty());
  }

  @Test
  public void anotherRidersPageCountsAndFollows() throws Exception {
    me.add("following", json("['c1']"));
    AttentionActivity attention = open(R.id.llAttention, AttentionActivity.class);
    runUntil(() -> shows(attention, "Lin"));
    // Tapping the row's name opens that rider's page.
    touch(onMain(() -> attention.findViewById(R.id.tvName)));
    PersonPageActivity page = next(attention, PersonPageActivity.class);
    await(() -> "2".equals(text(page, R.id.tvFollowedCnt))); // c2 and I follow Lin
    // the page loads again as it opens when an earlier edit or report is still posted: the user taps once it has settled
    AppHost.awaitAnswers(server, "GET", "api/personal/homepage", 1);
    // Lin is followed at this point, so the toggle unfollows and the count should drop from 2 to
    // 1.
    click(page, R.id.tvAttention);
    // the switch's answer may queue behind the page's other calls to the backend: a second wait
    runUntil(() -> "1".equals(text(page, R.id.tvFollowedCnt)));
    await(() -> "1".equals(text(page, R.id.tvFollowedCnt)));
    assertTrue(me.getAsJsonArray("following").isEmpty());
  }

  @Test
  public void anotherRidersPageOpensAChatAndReportsAndBlocks() throws Exception {
    me.add("following", json("['c1']"));
    AttentionActivity attention = open(R.id.llAttention, AttentionActivity.class);
    runUntil(() -> shows(attention, "Lin"));
    touch(onMain(() -> attention.findViewById(R.id.tvName)));
    PersonPageActivity page = next(attention, PersonPageActivity.class);
    await(() -> "Lin".equals(text(page, R.id.tvNickName)));
    // The chat opens on top of the page; the page stays alive and is used again below.
    click(page, R.id.tvChat);
    MessageChatActivity chat = next(page, MessageChatActivity.class);
    await(() -> "Lin".equals(text(chat, R.id.tvFriendName)));

    // The more menu is a dialog fragment shown asynchronously, so the test waits for it before
    // using its view.
    click(page, R.id.ivMore);
    runUntil(() -> fragment(page, HomePageMoreDialog.class) != null);
    click(fragment(page, HomePageMoreDialog.class).requireView(), R.id.tvReport);
    NoteReportActivity report = next(page, NoteReportActivity.class);
    runUntil(() -> shows(report, "Dangerous riding"));
    AppHost.tapText(report.getWindow().getDecorView(), "Dangerous riding");
    click(report, R.id.btnSubmit);
    // Submitting finishes the report screen, and only then is c1's record read.
    runUntil(report::isFinishing);
    // This same live array is read again at index 1 after the block, because blocking appends to
    // it.
    JsonArray tipOffs = server.users.get("c1").getAsJsonArray("tipOffs");
    assertEquals("7", tipOffs.get(0).getAsJsonObject().get("tipOffReasonId").getAsString());

    click(page, R.id.ivMore);
    runUntil(() -> fragment(page, HomePageMoreDialog.class) != null);
    click(fragment(page, HomePageMoreDialog.class).requireView(), R.id.tvApplyBlack);
    runUntil(() -> fragment(page, ConfirmDialog.class) != null);
    click(fragment(page, ConfirmDialog.class).requireView(), R.id.tvConfirm);
    // After the block is confirmed, the page switches to its empty state.
    await(() -> onMain(() -> page.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE));
    assertEquals("blocking is a tip-off with reason 8", "8", tipOffs.get(1).getAsJsonObject().get("tipOffReasonId").getAsString());
    assertEquals(me.get("id"), tipOffs.get(1).getAsJsonObject().get("reporterId"));
  }

  @Test
  public void ownPageOffersEditingAndSharesToWeChat() throws Exception {
    PersonPageActivity page = open(R.id.tvPersonPage, PersonPageActivity.class);
    await(() -> me.get("nickName").getAsString().equals(text(page, R.id.tvNickName)));
    // On one's own page the edit entry is shown and llOtherButton is gone.
    assertTrue(onMain(() -> page.findViewById(R.id.tvEditInfo).getVisibility() == View.VISIBLE
        && page.findViewById(R.id.llOtherButton).getVisibility() == View.GONE));
    click(page, R.id.ivShare);
    await(() -> fragment(page, CommShareDialog.class) != null && fragment(page, CommShareDialog.class).getView() != null);
    // The share option is found by its label text, not by id.
    AppHost.tapText(fragment(page, CommShareDialog.class).requireView(), "微信");
    // no WeChat app here, so the SDK takes the request and refuses it
    await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("sendReq")));
  }

  @Test
  public void calendarSignsInOnceADayAndCountsTheStreak() throws Exception {
    // A check-in yesterday makes today the second day in a row, so the streak text below should
    // hold 2.
    me.add("signDates", json("['" + LocalDate.now().minusDays(1) + "']"));
    // The check-in is expected to add 5 to the current balance; this figure is computed before the
    // screen opens.
    String points = String.valueOf(StoreRoutes.of(server).balance(me) + 5);
    CalendarActivity calendar = open(R.id.tvSignDay, CalendarActivity.class);
    // Opening the calendar checks in with no tap, so the reward dialog and the new total are
    // awaited together.
    runUntil(() -> fragment(calendar, CalendarSignDialog.class) != null && points.equals(text(calendar, R.id.tvIntegralCount)));
    assertTrue("the reward is shown", fragment(calendar, CalendarSignDialog.class) != null);
    // The spaces around 2 stop it from matching a 2 inside a larger number such as 12.
    assertTrue(text(calendar, R.id.tvSignInIntegral).contains(" 2 "));
    // Dates are stored as ISO strings, the form LocalDate.toString gives.
    assertTrue(me.getAsJsonArray("signDates").contains(json("'" + LocalDate.now() + "'")));

    // A second start on the same day opens the calendar again.
    CalendarActivity again = open(R.id.tvSignDay, CalendarActivity.class);
    runUntil(() -> points.equals(text(again, R.id.tvIntegralCount)));
    // The balance stays at the first check-in's total.
    assertEquals("a second check-in the same day earns nothing", points, String.valueOf(StoreRoutes.of(server).balance(me)));
    // Yesterday plus today only: the second open adds no date, and no reward dialog is shown.
    assertEquals(2, me.getAsJsonArray("signDates").size());
    assertTrue(fragment(again, CalendarSignDialog.class) == null);
  }

  @Test
  public void rankingsListTheBestRiders() throws Exception {
    ChartsActivity charts = open(R.id.trRank, ChartsActivity.class);
    await(() -> shows(charts, "Lin") && shows(charts, "Mei") && shows(charts, "1200"));
  }

  @Test
  public void profileTakesNicknameAndRegion() throws Exception {
    SettingActivity setting = open(R.id.ivSetting, SettingActivity.class);
    click(setting, R.id.llPersonInfo);
    PersonInfoActivity info = next(setting, PersonInfoActivity.class);
    click(info, R.id.llUserName);
    runUntil(() -> fragment(info, PersonEditDialog.class) != null);
    View dialog = onMain(() -> fragment(info, PersonEditDialog.class).requireView());
    // The edit field is expected to raise the soft keyboard before its text is set.
    runUntil(() -> shadowOf(info.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    onMain(() -> ((EditText) dialog.findViewById(R.id.etName)).setText("Road Owl"));
    click(dialog, R.id.tvConfirm);
    // The new nickname is checked in the backend record, not only on screen.
    await(() -> "Road Owl".equals(me.get("nickName").getAsString()));

    click(info, R.id.llAddress);
    // The region picker shows once the area list has loaded; confirming without scrolling takes
    // its first entries.
    runUntil(() -> shows(info, "北京市"));
    clickText(info, info.getString(R.string.common_confirm));
    // The province is written to the backend asynchronously.
    runUntil(() -> me.has("province"));
    // The first province's id is stored alongside its name.
    assertEquals("110000", me.get("provinceCode").getAsString());
    // Province and city names are joined with no separator; here both names are the same, so the
    // text repeats it.
    await(() -> text(info, R.id.tvAddress).equals("北京市北京市"));
  }

  /** The album's pick goes to the crop screen; the cropped file is uploaded and becomes the avatar. */
  @Test
  public void avatarIsCroppedAndUploaded() throws Exception {
    SettingActivity setting = open(R.id.ivSetting, SettingActivity.class);
    click(setting, R.id.llPersonInfo);
    PersonInfoActivity info = next(setting, PersonInfoActivity.class);
    click(info, R.id.llAvatar);
    // The avatar tap starts the album for a result; its intent is kept so a result can be
    // delivered back to it.
    Intent album = onMain(() -> shadowOf(info).getNextStartedActivityForResult().intent);
    File picked = File.createTempFile("picked", ".png");
    // These bytes only have to survive the upload unchanged; they are compared, never read as an
    // image.
    Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    Photo photo = new Photo("picked.png", Uri.fromFile(picked), picked.getPath(), 0, 8, 8, 0, 7, 0, "image/png");
    onMain(() -> shadowOf(info).receiveResult(album, Activity.RESULT_OK,
        new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", new ArrayList<>(List.of(photo)))));
    // The album result leads to the crop screen, whose intent names the output uri where the
    // cropped file is expected.
    Intent crop = onMain(() -> shadowOf(info).getNextStartedActivityForResult().intent);
    Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    // The crop screen never runs here, so the picked file is copied to that output path for the
    // app to find.
    Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
    onMain(() -> shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped)));
    // The avatar field is filled once the upload and the profile update have both finished.
    runUntil(() -> me.has("avatar") && !me.get("avatar").isJsonNull());
    String avatar = me.get("avatar").getAsString();
    // The avatar URL's last path segment keys the stored file; for a URL ending in /a.png,
    // files.get("a.png") must hold the picked bytes.
    assertArrayEquals(Files.readAllBytes(picked.toPath()), server.files.get(avatar.substring(avatar.lastIndexOf('/') + 1)));
  }

  @Test
  public void settingsOpenTheAgreementAndSendFeedback() throws Exception {
    SettingActivity setting = open(R.id.ivSetting, SettingActivity.class);
    click(setting, R.id.llUserAgreement);
    // The agreement opens a web view whose title extra is this string resource.
    assertEquals(setting.getString(R.string.user_setting_serve_agree),
        next(setting, WebViewActivity.class).getIntent().getStringExtra("title"));
    click(setting, R.id.llFeedback);
    FeedbackActivity feedback = next(setting, FeedbackActivity.class);
    type(feedback, R.id.etContent, "Map froze at the tunnel");
    // The confirm button's id comes from another module's R class.
    click(feedback, com.norronor.amap.R.id.btnConfirm);
    await(() -> me.has("feedbacks"));
    assertEquals("Map froze at the tunnel", me.getAsJsonArray("feedbacks").get(0).getAsString());
  }

  /** Adds an address through the form, the first region of the asset picked. */
  private static void addAddress(AddressListActivity list, String receiver, boolean isDefault) throws Exception {
    // This opens a blank address form over the list.
    click(list, R.id.v_right);
    AddressDetailActivity detail = next(list, AddressDetailActivity.class);
    type(detail, R.id.etReceiver, receiver);
    type(detail, R.id.etPhone, "13900000001");
    type(detail, R.id.etAddress, "1 Riverside Road");
    // The checkbox is set directly rather than tapped, so its state is exact whatever it started
    // as.
    onMain(() -> ((CheckBox) detail.findViewById(R.id.cbDefault)).setChecked(isDefault));
    click(detail, R.id.tvRegion);
    // Confirming as soon as the picker shows takes the first province, city and district.
    runUntil(() -> shows(detail, "东城区"));
    clickText(detail, detail.getString(R.string.address_detail_area_pick_confirm));
    // The form joins province, city and district with no separator.
    assertEquals("北京市北京市东城区", text(detail, R.id.tvRegion));
    click(detail, R.id.btnSave);
    // Saving finishes the form, so the next addAddress call starts from the list again.
    runUntil(detail::isFinishing);
  }

  @Test
  public void addressesKeepOneDefault() throws Exception {
    SettingActivity setting = open(R.id.ivSetting, SettingActivity.class);
    click(setting, R.id.llReceiveAddress);
    AddressListActivity list = next(setting, AddressListActivity.class);
    // Both addresses are saved as default, so the second must take the default from the first.
    addAddress(list, "Wu", true);
    addAddress(list, "Qian", true);
    JsonArray addresses = me.getAsJsonArray("addresses");
    assertEquals(2, addresses.size());
    // Index 0 is the first address added, Wu.
    assertEquals("东城区", addresses.get(0).getAsJsonObject().get("region").getAsString());
    // Wu has lost its mark (0), and Qian at index 1 holds it (1).
    assertEquals("the newer default takes the mark", 0, addresses.get(0).getAsJsonObject().get("isDefault").getAsInt());
    assertEquals(1, addresses.get(1).getAsJsonObject().get("isDefault").getAsInt());
  }

  @Test
  public void addressFormWantsEveryField() throws Exception {
    SettingActivity setting = open(R.id.ivSetting, SettingActivity.class);
    click(setting, R.id.llReceiveAddress);
    AddressListActivity list = next(setting, AddressListActivity.class);
    click(list, R.id.v_right);
    AddressDetailActivity detail = next(list, AddressDetailActivity.class);
    // The street address and region are left empty.
    type(detail, R.id.etReceiver, "Wu");
    type(detail, R.id.etPhone, "13900000001");
    click(detail, R.id.btnSave);
    // The form's refusal is shown as a toast.
    runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(detail.getString(R.string.address_detail_input_tips), ShadowToast.getTextOfLatestToast());
    // The form stays open and nothing is stored; addresses may be absent, because signIn removed
    // the key.
    assertTrue(!detail.isFinishing() && (!me.has("addresses") || me.getAsJsonArray("addresses").isEmpty()));
  }

  /** Both pickers (profile, address) read the asset into lists kept index-aligned: city j of province i at [i][j]. */
  @Test
  public void regionsLoadIndexAligned() throws Exception {
    // Each model's areaList runs in turn against the shared AreaLiveData.
    for (Runnable load : new Runnable[] {() -> new AddressModel().areaList(), () -> new PersonCenterModel().areaList()}) {
      // It is cleared first so the wait below sees this model's load and not the previous model's
      // value.
      onMain(() -> AreaLiveData.INSTANCE.setValue(null));
      onMain(load);
      runUntil(() -> AreaLiveData.INSTANCE.getValue() != null);
      AreaPickBean areas = AreaLiveData.INSTANCE.getValue();
      assertEquals(3, areas.getProvinceList().size());
      assertEquals("江苏省", areas.getProvinceList().get(1).getName());
      // get(1).get(1) is province 1's second city; regions add a third index, [i][j][k].
      assertEquals("苏州市", areas.getCityList().get(1).get(1).getName());
      assertEquals("虎丘区", areas.getRegionList().get(1).get(1).get(0).getName());
      // Ids are kept at the same indexes as the names.
      assertEquals("440305", areas.getRegionList().get(2).get(1).get(0).getId());
    }
  }

  @Test
  public void myVehiclesListAndDelete() throws Exception {
    // Quotes are swapped as in json(); this builds the request the add form would send.
    VehicleAddRequest add = new Gson().fromJson("{'vehicleLicence': {'vinCode': 'LVIN000017', 'model': 'Cruiser 250'},"
        + " 'invoice': {'invoiceDate': '2024-05-01'}}".replace('\'', '"'), VehicleAddRequest.class);
    // CarModel is built on the main thread, where its LiveData can be set.
    CarModel model = onMain(CarModel::new);
    onMain(() -> model.vehicleAdd(add));
    // The add is made and answered before the list opens, so the list should include this vehicle.
    runUntil(() -> model.getVehicleAddLiveData().getValue() != null);
    CarListActivity cars = open(R.id.trMyCar, CarListActivity.class);
    AppHost.awaitAnswers(server, "GET", "api/personal/vehicle/more-list", 1); // it loads, and again for the vehicle just added
    runUntil(() -> shows(cars, "LVIN000017"));
    // The first row's more button shows a PopupWindow, which is read back through the
    // application's shadow.
    touch(onMain(() -> cars.findViewById(R.id.ivMore)));
    runUntil(() -> popup() != null);
    click(popup().getContentView(), R.id.tvDelete);
    runUntil(() -> fragment(cars, ConfirmDialog.class) != null);
    click(fragment(cars, ConfirmDialog.class).requireView(), R.id.tvConfirm);
    await(() -> !shows(cars, "LVIN000017"));
  }

  private static PopupWindow popup() {
    // Returns the latest PopupWindow the application has shown, or null if it has shown none.
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  @Test
  public void serviceRecordsListWithRescueDetail() throws Exception {
    ServeRoutes records = ServeRoutes.of(server);
    // Bookings share one list and are told apart by kind; each record screen should list only its
    // own kind.
    JsonObject booking = json("{'id': 'm17', 'kind': 'maintenance', 'appointmentTime': '2026-12-20 09:00',"
        + " 'merchantName': 'Harbour Motors', 'merchantAddress': '8 Quay St', 'vehicleModel': 'Cruiser 250',"
        + " 'state': 'pending_processing', 'submitTime': '2026-12-13 08:00'}").getAsJsonObject();
    booking.add("customerId", me.get("id"));
    records.bookings.add(booking);
    // A deep copy, so changing id, kind and time leaves the maintenance booking already added
    // untouched.
    JsonObject drive = booking.deepCopy();
    drive.addProperty("id", "t17");
    drive.addProperty("kind", "test-drive");
    drive.addProperty("appointmentTime", "2026-12-21 14:30");
    records.bookings.add(drive);
    JsonObject rescue = json("{'id': 'r17', 'faultDescription': 'Flat rear tyre', 'latitude': 30.27,"
        + " 'longitude': 120.15, 'location': 'West Lake', 'state': 'processing', 'submitTime': '2026-12-13 08:30',"
        + " 'vehicleModel': 'Cruiser 250', 'images': []}").getAsJsonObject();
    rescue.add("customerId", me.get("id"));
    records.rescues.add(rescue);

    MaintenanceRecordActivity maintenance = open(R.id.tvWBRecord, MaintenanceRecordActivity.class);
    runUntil(() -> shows(maintenance, "Harbour Motors"));
    // The test drive's time must not appear on the maintenance list.
    assertTrue(shows(maintenance, "8 Quay St") && !shows(maintenance, "2026-12-21 14:30"));

    TestDriverRecordActivity drives = open(R.id.tvDriverRecord, TestDriverRecordActivity.class);
    runUntil(() -> shows(drives, "2026-12-21 14:30"));
    // Likewise, the maintenance time must not appear among test drives.
    assertTrue(!shows(drives, "2026-12-20 09:00"));

    RescueRecordActivity rescues = open(R.id.tvRouteHelp, RescueRecordActivity.class);
    runUntil(() -> shows(rescues, "Flat rear tyre"));
    // Tapping the description opens the detail dialog, whose texts are awaited before the submit
    // time is checked.
    touch(onMain(() -> rescues.findViewById(R.id.desc)));
    runUntil(() -> fragment(rescues, RescueDetailDialog.class) != null
        && texts(fragment(rescues, RescueDetailDialog.class).requireView()).contains("Flat rear tyre"));
    assertTrue("the detail the backend gave", texts(fragment(rescues, RescueDetailDialog.class).requireView()).contains("2026-12-13 08:30"));
  }
}
