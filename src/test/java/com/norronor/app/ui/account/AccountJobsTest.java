package com.norronor.app.ui.account;

import static com.norronor.app.AppHost.check;
import static com.norronor.app.AppHost.click;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static com.norronor.app.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.AccountRoutes;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.norronor.app.AppHost;
import com.norronor.app.base.api.AppModel;
import com.norronor.app.base.common.AppConstants;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.base.webview.WebViewActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.user.login.SignInActivity;
import com.norronor.app.ui.user.login.bindphone.BindPhoneActivity;
import com.norronor.app.ui.user.setting.SettingActivity;
import com.norronor.app.ui.user.setting.account.AccountSafetyActivity;
import com.norronor.app.ui.user.setting.account.ocr.DriverOcrActivity;
import com.norronor.app.ui.user.setting.account.ocr.IDCardOcrActivity;
import com.norronor.app.ui.user.setting.changephone.ChangePhoneActivity;
import com.norronor.app.ui.user.setting.delete.AccountDeleteActivity;
import com.norronor.app.ui.user.setting.delete.verify.AccountDeleteVerifyActivity;
import com.norronor.app.ui.user.setting.forget.PasswordUpdateActivity;
import com.norronor.app.ui.user.setting.resetpw.PasswordResetActivity;
import com.norronor.app.util.ActivityHelper;
import com.norronor.category.utils.ActivityNotifyUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiangshuai.am.R;
import com.xiangshuai.am.wxapi.WXEntryActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The account area's jobs through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AccountJobsTest {
  /**
   * Shared by every test and helper in the class; tests tell their users apart by giving each one
   * its own phone number.
   */
  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Started once before any test; the static field is what me() and the assertions read the
    // backend's users, tokens, files and codes from.
    server = AppHost.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    AppHost.stopBackend(server);
  }

  /**
   * The MQTT service is bound before the user is cleared, so each test starts from the main screen
   * in a signed-out state with no stored consent.
   */
  @Before
  public void signedOut() {
    AppHost.bindMqttService();
    AppHost.forgetConsentAndUser();
  }

  @After
  public void forget() {
    AppHost.forgetConsentAndUser();
  }

  // the User tab is login-gated; the phone gets a code, the six boxes take it, the User tab shows the user
  @Test
  public void signsUpWithTheSmsCodeFromTheGatedUserTab() throws Exception {
    MainTabActivity main = AppHost.startMain();
    // The User tab is gated, so tapping it while signed out starts SignInActivity rather than
    // showing the tab; next() picks that activity up.
    AppHost.tapTab(main, 4);
    SignInActivity signIn = next(main, SignInActivity.class);
    type(signIn, R.id.etPhone, "13800000031");
    check(signIn, R.id.cbAgree, false);
    click(signIn, R.id.btnNext);
    runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(signIn.getString(R.string.sign_in_agree_tip), ShadowToast.getTextOfLatestToast());
    // With the agreement unchecked the app only shows the tip toast, so the backend holds no code
    // for this phone.
    assertNull(server.code("13800000031"));
    click(signIn, R.id.tvService);
    // peek does not consume the started intent, so the get on the next line still finds the
    // agreement's WebViewActivity.
    runUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
    assertEquals("the agreement opens", WebViewActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    check(signIn, R.id.cbAgree, true);
    click(signIn, R.id.btnNext);
    runUntil(() -> signIn.findViewById(R.id.step2).getVisibility() == View.VISIBLE);

    // A code that cannot match: if the server sent "000000" the test types "111111", otherwise
    // "000000".
    typeCode(signIn, "000000".equals(server.code("13800000031")) ? "111111" : "000000");
    runUntil(() -> "wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
    // After the rejected code no token has been stored, so the app still reports signed out.
    assertFalse(AppConstants.INSTANCE.isLoggedIn());

    // Kept so the wait below can tell when the resend has replaced the server's code.
    String wrong = server.code("13800000031");
    runUntil(() -> signIn.findViewById(R.id.tvSendAgain).isEnabled()); // the countdown lets it send again
    click(signIn, R.id.tvSendAgain);
    // Both conditions are needed: the server holds a new code, and the resend link is disabled
    // again because a new countdown has started.
    runUntil(() -> !wrong.equals(server.code("13800000031")) && !signIn.findViewById(R.id.tvSendAgain).isEnabled()); // the new code's countdown, its boxes cleared
    typeCode(signIn, server.code("13800000031"));
    // The screen finishes only after both the token and the profile have arrived, so the wait
    // checks finishing and logged-in together.
    runUntil(() -> signIn.isFinishing() && AppConstants.INSTANCE.isLoggedIn()); // the user's profile comes after the token
    assertTrue(AppConstants.INSTANCE.isLoggedIn());
    assertEquals("13800000031", LocalStorage.INSTANCE.getString("key_phone"));
    // The token the app stored must be one the server issued, found in its token map.
    assertNotNull("the token is stored", server.tokens.get(AppHost.token()));

    // Resuming the main screen makes the User tab reload with the signed-in user before the name
    // is looked for.
    AppHost.resume(main);
    AppHost.tapTab(main, 4);
    runUntil(() -> texts(main.getWindow().getDecorView()).contains("rider0031"));
    assertTrue("the User tab shows the user", texts(main.getWindow().getDecorView()).contains("rider0031"));
  }

  // the sign-in gates: signed out, a gated tap opens sign-in (ActivityNotifyUtils through the User tab) and stops
  @Test
  public void theSignInGatesStopOnlyWhileSignedOut() throws Exception {
    MainTabActivity main = AppHost.startMain();
    // While signed out, the helper returns false and starts SignInActivity; next() consumes that
    // start so the second gate's intent is read on its own.
    assertFalse(onMain(() -> ActivityHelper.startActivityByLoggedIn(main)));
    next(main, SignInActivity.class);
    assertFalse(onMain(() -> ActivityNotifyUtils.startActivityByLoggedIn(main)));
    // Only the ActivityNotifyUtils gate marks its sign-in intent with isSaveState set to true.
    assertTrue(next(main, SignInActivity.class).getIntent().getBooleanExtra("isSaveState", false));
    AppHost.signIn(server, "13800000042");
    assertTrue(onMain(() -> ActivityHelper.startActivityByLoggedIn(main) && ActivityNotifyUtils.startActivityByLoggedIn(main)));
    // Once signed in, both gates return true and neither starts any activity.
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  // WeChat hands the app its auth code; the new WeChat user binds a phone with its SMS code
  @Test
  public void signsInWithWeChatThenBindsAPhone() throws Exception {
    SignInActivity signIn = signInScreen();
    check(signIn, R.id.cbAgree, true);
    click(signIn, R.id.ivWeiXin);
    // The server registers the WeChat open id and returns an auth code, which wechatAnswers hands
    // back to the sign-in screen as WeChat's reply.
    wechatAnswers(signIn, AccountRoutes.wechatAuthorize(server, "wx-open-1"));
    BindPhoneActivity bind = next(signIn, BindPhoneActivity.class);
    // A WeChat user with no phone is sent to BindPhoneActivity before being counted as signed in.
    assertFalse("no phone yet: not signed in", AppConstants.INSTANCE.isLoggedIn());
    type(bind, R.id.etPhone, "13800000041");
    check(bind, R.id.cbAgree, true);
    click(bind, R.id.countDownView);
    runUntil(() -> server.code("13800000041") != null);
    type(bind, R.id.etCode, server.code("13800000041"));
    click(bind, R.id.btnConfirm);
    runUntil(bind::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    // Robolectric does not deliver results between activities, so the result is fed to signIn by
    // hand, matched through the intent that started bind; signIn then finishes.
    onMain(() -> shadowOf(signIn).receiveResult(bind.getIntent(), Activity.RESULT_OK, null));
    assertTrue(signIn.isFinishing());
    assertTrue(AppConstants.INSTANCE.isLoggedIn());
    JsonObject user = me();
    assertEquals("13800000041", user.get("phone").getAsString());
    // The nickname comes from the WeChat account the server registered, not from anything typed.
    assertEquals("Wei Rider", user.get("nickName").getAsString());
  }

  // eight fast taps on the title switch the server; eight more switch it back
  @Test
  public void eightFastTapsOnTheTitleSwitchTheServer() throws Exception {
    SignInActivity signIn = signInScreen();
    String host = AppModel.Companion.getHOST();
    View title = signIn.findViewById(R.id.tvWelcomeSignIn);
    // Seven presses are below the threshold, so the host must be unchanged.
    for (int i = 0; i < 7; i++) AppHost.press(title);
    assertEquals("seven taps are not enough", host, AppModel.Companion.getHOST());
    AppHost.press(title);
    String other = AppModel.Companion.getHOST();
    // The eighth press moves to the other host: if the new host is DEV_HOST the old one must be
    // RELEASE_HOST, otherwise the new one must be RELEASE_HOST.
    assertTrue(other.equals(AppModel.DEV_HOST) ? host.equals(AppModel.RELEASE_HOST) : other.equals(AppModel.RELEASE_HOST));
    // Eight more presses toggle once again, which brings back the starting host.
    for (int i = 0; i < 8; i++) AppHost.press(title);
    assertEquals(host, AppModel.Companion.getHOST());
  }

  // log out from Settings, confirmed in its dialog; the sign-in screen opens
  @Test
  public void logsOutFromSettings() throws Exception {
    SettingActivity setting = settings("13800000032");
    click(setting, R.id.btnLogout);
    runUntil(() -> AppHost.fragment(setting, ConfirmDialog.class) != null);
    // The exit button is found by its text inside the confirm dialog's own window, because the
    // dialog's views are not in the activity's view tree.
    View exit = AppHost.viewWithText(AppHost.fragment(setting, ConfirmDialog.class).requireDialog().getWindow().getDecorView(),
        setting.getString(R.string.common_exit));
    AppHost.touch(exit);
    runUntil(() -> !AppConstants.INSTANCE.isLoggedIn());
    assertFalse(AppConstants.INSTANCE.isLoggedIn());
    // Logout also removes the stored user id, not just the login flag.
    assertNull(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
    next(setting, SignInActivity.class);
    assertTrue(setting.isFinishing());
  }

  // a token the backend no longer knows logs the User tab out
  @Test
  public void anUnknownTokenLogsTheUserTabOut() throws Exception {
    AppHost.signIn(server, "13800000033");
    MainTabActivity main = AppHost.startMain();
    AppHost.tapTab(main, 4);
    runUntil(() -> texts(main.getWindow().getDecorView()).contains("rider0033"));
    // Emptying the server's tokens makes the app's stored token unknown; the next profile load on
    // resume is rejected, which logs out and opens sign-in.
    server.tokens.clear();
    AppHost.resume(main);
    next(main, SignInActivity.class);
    assertFalse(AppConstants.INSTANCE.isLoggedIn());
  }

  // the overview shows what the backend holds for the account
  @Test
  public void theSecurityOverviewShowsTheAccount() throws Exception {
    AccountSafetyActivity safety = safety("13800000034");
    // Waits for the backend's account data to reach the screen before the fields are read.
    runUntil(() -> texts(safety.getWindow().getDecorView()).contains("rider0034"));
    // The stored phone is shown with its middle four digits masked, so 13800000034 reads
    // 138****0034.
    assertEquals("138****0034", ((TextView) safety.findViewById(R.id.tvPhone)).getText().toString());
    assertEquals(safety.getString(R.string.user_setting_unauthentication),
        ((TextView) safety.findViewById(R.id.tvRealAuth)).getText().toString());
  }

  // the old phone's code, then the new phone and its code
  @Test
  public void changesThePhone() throws Exception {
    AccountSafetyActivity safety = safety("13800000035");
    click(safety, R.id.llChangePhone);
    ChangePhoneActivity change = next(safety, ChangePhoneActivity.class);
    View step1 = change.findViewById(R.id.step1);
    View step2 = change.findViewById(R.id.step2);
    // Step 1 asks for a code sent to the current phone; only after it is accepted does step 2, for
    // the new number, become visible.
    click(step1, R.id.countDownView);
    runUntil(() -> server.code("13800000035") != null);
    type(step1, R.id.etOriginCode, server.code("13800000035"));
    click(step1, R.id.btnNextStep);
    runUntil(() -> step2.getVisibility() == View.VISIBLE);
    type(step2, R.id.etNewPhone, "13800000036");
    click(step2, R.id.countDownView);
    runUntil(() -> server.code("13800000036") != null);
    type(step2, R.id.etNewCode, server.code("13800000036"));
    click(step2, R.id.btnConfirm);
    runUntil(change::isFinishing);
    assertEquals("13800000036", me().get("phone").getAsString());
    // The new number must be in both the backend and the app's local storage.
    assertEquals("13800000036", LocalStorage.INSTANCE.getString("key_phone"));
  }

  // a new password twice, then a reset with the code sent to the phone
  @Test
  public void changesAndResetsThePassword() throws Exception {
    AccountSafetyActivity safety = safety("13800000037");
    click(safety, R.id.llPassword);
    PasswordUpdateActivity update = next(safety, PasswordUpdateActivity.class);
    type(update, R.id.etOriginPass, "none");
    type(update, R.id.etNewPass, "secret1");
    // The two new passwords differ, so the app stops at a toast and sends nothing; typing the
    // confirmation again as secret1 lets the reset go through.
    type(update, R.id.etConfirmNewPass, "secret2");
    click(update, R.id.btnReset);
    runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(update.getString(R.string.user_setting_password_equal_two), ShadowToast.getTextOfLatestToast());
    type(update, R.id.etConfirmNewPass, "secret1");
    click(update, R.id.btnReset);
    runUntil(update::isFinishing);
    String id = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    // The backend's user record, found by the stored id, now holds the new password.
    assertEquals("secret1", server.users.get(id).get("password").getAsString());

    // The forgot-password link starts the reset flow, which proves the phone with an SMS code
    // instead of the old password.
    click(update, R.id.tvForget);
    PasswordResetActivity reset = next(update, PasswordResetActivity.class);
    View step1 = reset.findViewById(R.id.step1);
    click(step1, R.id.countDownView);
    runUntil(() -> server.code("13800000037") != null);
    type(step1, R.id.etCode, server.code("13800000037"));
    click(step1, R.id.btnNext);
    View step2 = reset.findViewById(R.id.step2);
    runUntil(() -> step2.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, step2.getVisibility());
    type(step2, R.id.etNewPass, "secret3");
    type(step2, R.id.etConfirmNewPass, "secret3");
    click(step2, R.id.btnReset);
    runUntil(reset::isFinishing);
    assertEquals("secret3", server.users.get(id).get("password").getAsString());
  }

  // a reason from the backend's list, the agreement, the code sent to the phone
  @Test
  public void deletesTheAccountWithAReason() throws Exception {
    SettingActivity setting = settings("13800000038");
    String id = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    click(setting, R.id.tvAccountDelete);
    AccountDeleteActivity delete = next(setting, AccountDeleteActivity.class);
    RecyclerView reasons = delete.findViewById(R.id.rvReason);
    // Waits for the reason list to be both filled and laid out, so viewWithText can find a row on
    // screen.
    runUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0 && reasons.getChildCount() > 0);
    // The first reason in the server's seed data, which the list shows because the app loads it
    // from the backend.
    String reason = server.seed.getAsJsonArray("cancelReasons").get(0).getAsString();
    AppHost.tap(reasons, AppHost.viewWithText(reasons, reason));
    click(delete, R.id.btnNext);
    View step2 = delete.findViewById(R.id.step2);
    runUntil(() -> step2.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, step2.getVisibility());
    check(step2, R.id.cbAgree, true);
    // The same button, now on step 2 with the agreement checked, moves on to the code check.
    click(delete, R.id.btnNext);
    AccountDeleteVerifyActivity verify = next(delete, AccountDeleteVerifyActivity.class);
    click(verify, R.id.countDownView);
    runUntil(() -> server.code("13800000038") != null);
    type(verify, R.id.etCode, server.code("13800000038"));
    click(verify, R.id.btnConfirm);
    // The correct code opens a confirm dialog instead of deleting at once; the account goes only
    // after its confirm button is pressed.
    runUntil(() -> AppHost.fragment(verify, ConfirmDialog.class) != null);
    View confirm = AppHost.viewWithText(AppHost.fragment(verify, ConfirmDialog.class).requireDialog().getWindow().getDecorView(),
        verify.getString(R.string.setting_cancellation_confirm));
    AppHost.touch(confirm);
    runUntil(verify::isFinishing);
    assertNull("the account is gone", server.users.get(id));
    // Once the verify screen finishes, the delete screen shows its last step with the chosen
    // reason.
    runUntil(() -> delete.findViewById(R.id.step3).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, delete.findViewById(R.id.step3).getVisibility());
    assertEquals(reason, ((TextView) delete.findViewById(R.id.tvReason)).getText().toString());
  }

  // both sides of the ID card photographed; the OCR reads them; saving verifies the account
  @Test
  public void verifiesTheIdCardFromItsPhotos() throws Exception {
    AccountSafetyActivity safety = safety("13800000039");
    TextView realAuth = safety.findViewById(R.id.tvRealAuth);
    // The overview's status text is loaded first so that the later change to the verified text is
    // a real update.
    runUntil(() -> realAuth.getText().length() > 0);
    click(safety, R.id.llUserAuthen);
    IDCardOcrActivity ocr = next(safety, IDCardOcrActivity.class);
    View save = ocr.findViewById(R.id.btnSave);
    click(ocr, R.id.ivIdCardFace);
    AppHost.pickPhoto(ocr, card("name", "Li Lei", "sex", "M", "idNumber", "110101199001011234"));
    click(ocr, R.id.ivIdCardBack);
    // A back photo with no text fields gives the OCR nothing to read; the edit link appears and
    // save stays disabled.
    AppHost.pickPhoto(ocr, card());
    runUntil(() -> ocr.findViewById(R.id.tvBackEdit).getVisibility() == View.VISIBLE);
    assertFalse("a photo without a card's text is not read", save.isEnabled());
    click(ocr, R.id.tvBackEdit);
    // Retaking the back with its two fields lets the OCR read both sides, which enables save.
    AppHost.pickPhoto(ocr, card("issueAuthority", "Beijing PSB", "validPeriod", "2020.01.01-2040.01.01"));
    runUntil(() -> save.isEnabled() && ocr.findViewById(R.id.tvFaceEdit).getVisibility() == View.VISIBLE);
    AppHost.touch(save);
    runUntil(ocr::isFinishing);
    JsonObject card = me().getAsJsonObject("idCard");
    assertEquals("Li Lei", card.get("name").getAsString());
    assertEquals("Beijing PSB", card.get("issueAuthority").getAsString());
    // The face photo is stored as a path; the regex strips everything up to the last slash, so a
    // value like a/b/c.png becomes c.png, which must be a key in the server's files.
    assertTrue("the uploaded face photo is kept", server.files.containsKey(card.get("face").getAsString().replaceAll(".*/", "")));
    String done = safety.getString(R.string.user_setting_authenticationed);
    runUntil(() -> realAuth.getText().toString().equals(done));
    assertEquals(done, realAuth.getText().toString());
  }

  // the licence's front is read by the OCR, its back only uploaded
  @Test
  public void verifiesTheDriverLicenceFromItsPhotos() throws Exception {
    AccountSafetyActivity safety = safety("13800000040");
    click(safety, R.id.llDriverAuthen);
    DriverOcrActivity ocr = next(safety, DriverOcrActivity.class);
    View save = ocr.findViewById(R.id.btnSave);
    click(ocr, R.id.ivDriverFace);
    AppHost.pickPhoto(ocr, card("licenseNumber", "110101199001011234", "approvedType", "D", "validPeriod", "6y"));
    click(ocr, R.id.ivDriverBack);
    // The licence's back photo has no fields because only its front is read; save is enabled once
    // both photos are in.
    AppHost.pickPhoto(ocr, card());
    runUntil(save::isEnabled);
    AppHost.touch(save);
    runUntil(ocr::isFinishing);
    JsonObject licence = me().getAsJsonObject("licence");
    // The app sends the OCR fields under the backend's names: licenseNumber becomes licenseNo and
    // approvedType becomes approveCarType.
    assertEquals("110101199001011234", licence.get("licenseNo").getAsString());
    assertEquals("D", licence.get("approveCarType").getAsString());
    String done = safety.getString(R.string.user_setting_authenticationed);
    TextView auth = safety.findViewById(R.id.tvDriverAuth);
    runUntil(() -> auth.getText().toString().equals(done));
    assertEquals(done, auth.getText().toString());
  }

  /** A photographed card: a 1-pixel PNG whose text chunks carry its printed fields (key, value, ...). */
  private static File card(String... fields) throws Exception {
    // The PNG is built in memory as the standard signature, then chunks, then written to a
    // temporary file in the app's cache directory for the photo picker.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    // The 13 zeroed bytes get width 1, height 1 and bit depth 8; the four bytes left at zero give
    // colour type 0 (greyscale), the default compression and filter, and no interlacing.
    chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).array());
    // Fields are read in pairs, so an odd count throws when fields[i + 1] runs past the end; no
    // fields at all gives a photo with no text chunks.
    for (int i = 0; i < fields.length; i += 2) {
      // Each tEXt chunk is keyword, a zero byte, then the value, so card("name", "x") adds one
      // chunk reading name, zero byte, x.
      chunk(png, "tEXt", (fields[i] + "\0" + fields[i + 1]).getBytes(StandardCharsets.UTF_8));
    }
    // The single scanline is filter byte 0 plus one 8-bit sample; the default Deflater writes the
    // zlib stream that IDAT needs.
    Deflater deflater = new Deflater();
    deflater.setInput(new byte[] {0, (byte) 0x80});
    deflater.finish();
    byte[] pixels = new byte[64];
    // Deflate returns the count it wrote into the 64-byte buffer, and copyOf trims the buffer to
    // that count.
    chunk(png, "IDAT", Arrays.copyOf(pixels, deflater.deflate(pixels)));
    chunk(png, "IEND", new byte[0]);
    File file = File.createTempFile("card", ".png", RuntimeEnvironment.getApplication().getCacheDir());
    Files.write(file.toPath(), png.toByteArray());
    return file;
  }

  /**
   * Each chunk is a big-endian four-byte data length, the type's four ASCII bytes, the data, then
   * a CRC-32 over type and data.
   */
  private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
    CRC32 crc = new CRC32();
    crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
    crc.update(data);
    png.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.ISO_8859_1)).array());
    png.writeBytes(data);
    // The CRC's value is a long, and the cast keeps its low 32 bits, which is the four-byte
    // checksum.
    png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }

  /** The signed-in user as the backend holds it. */
  private static JsonObject me() {
    // Returns null when no user id is stored or when the server no longer holds that user.
    return server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
  }

  /**
   * Called while signed out, so the gated User tab opens the sign-in screen.
   */
  private SignInActivity signInScreen() throws Exception {
    MainTabActivity main = AppHost.startMain();
    AppHost.tapTab(main, 4);
    return next(main, SignInActivity.class);
  }

  /** Signed in, the User tab's settings. */
  private SettingActivity settings(String phone) throws Exception {
    AppHost.signIn(server, phone);
    MainTabActivity main = AppHost.startMain();
    AppHost.tapTab(main, 4);
    click(main, R.id.ivSetting);
    return next(main, SettingActivity.class);
  }

  /**
   * Used by the security, phone, password and OCR tests as their starting screen.
   */
  private AccountSafetyActivity safety(String phone) throws Exception {
    SettingActivity setting = settings(phone);
    click(setting, R.id.llAccountSecure);
    return next(setting, AccountSafetyActivity.class);
  }

  /** Stands in for the WeChat app once the user agreed: it opens the app's WXEntryActivity with the auth code. */
  private static void wechatAnswers(SignInActivity signIn, String code) throws Exception {
    // An OK SendAuth response carrying the server's code, packed into a bundle as the WeChat SDK
    // passes it between apps.
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = code;
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);
    bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = signIn.getPackageName();
    args.content = "weixin://sendresp";
    args.bundle = bundle;
    // send starts an activity in the target package; the test takes that start from the
    // application's shadow instead of a real WeChat app.
    onMain(() -> {
      MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    });
    Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
    // setup runs the entry activity through create, start and resume, so it handles the reply and
    // starts SignInActivity.
    WXEntryActivity wx = onMain(() -> Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get());
    Intent back = shadowOf(wx).getNextStartedActivity();
    assertEquals(SignInActivity.class.getName(), back.getComponent().getClassName());
    // The sign-in screen already exists, so the entry activity's intent is delivered to it as a
    // new intent rather than as a fresh screen.
    onMain(() -> InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(signIn, back));
  }

  /**
   * Types one character into each of the six boxes; the code must be at least six characters or
   * substring throws.
   */
  private static void typeCode(SignInActivity signIn, String code) {
    int[] boxes = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6};
    for (int i = 0; i < 6; i++) {
      type(signIn, boxes[i], code.substring(i, i + 1));
    }
  }
}
