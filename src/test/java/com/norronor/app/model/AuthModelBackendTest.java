/*
 * Drives AuthModel's send-code and sign-in calls against a BackendServer that is built for each
 * test from a seed file. Each call's outcome is then read from the matching LiveData. The server's
 * URL reaches the model only through the am.server system property, and both key-value stores are
 * initialised before any test builds an AuthModel.
 */
package com.norronor.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import backend.BackendServer;
import com.norronor.app.api.responses.UserInfo;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.util.YMSharedPreferenceManager;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Phone + SMS sign-in through the app's own AuthModel (AppModel, BaseLogic, Retrofit) against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthModelBackendTest {
  /**
   * Both tests use this number, and the server is asked for the code it issued to it.
   */
  private static final String PHONE = "13800000001";
  private BackendServer server;

  @Before
  public void startServer() throws Exception {
    // A port of 0 is handed to BackendServer, and url() gives the resulting address.
    server = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
    System.setProperty("am.server", server.url());
    YMSharedPreferenceManager.Companion.init(RuntimeEnvironment.getApplication());
    com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
  }

  @After
  public void stopServer() {
    // Clearing the property keeps this server's address from reaching later test classes in the
    // same JVM.
    System.clearProperty("am.server");
    server.stop();
  }

  @Test
  public void signInWithTheSentCode() throws Exception {
    AuthModel model = new AuthModel();
    model.sendCode(PHONE);
    // The send must have succeeded before the code is read from the server on the next line.
    assertTrue(await(model.getSendCodeLiveData()).isSuccess());
    model.signIn(PHONE, server.code(PHONE));
    InfoResult<UserInfo> result = await(model.getUserInfoLiveData());
    assertTrue(result.getMsg(), result.isSuccess());
    assertEquals(PHONE, result.getData().getPhone());
    assertNotNull(result.getData().getToken());
  }

  @Test
  public void wrongCodeIsRefused() throws Exception {
    AuthModel model = new AuthModel();
    model.sendCode(PHONE);
    await(model.getSendCodeLiveData());
    // The code sent always differs from the issued one: if the server issued 000000 the test sends
    // 111111, and otherwise 000000.
    model.signIn(PHONE, server.code(PHONE).equals("000000") ? "111111" : "000000");
    // the server's refusal, not the "-1" of a failed call
    assertEquals("400", await(model.getUserInfoLiveData()).getCode());
  }

  /**
   * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, about 10 s in
   * all, and returns whatever value is present, null if none arrived.
   */
  private static <T> T await(LiveData<T> data) throws InterruptedException {
    for (int i = 0; i < 1000 && data.getValue() == null; i++) {
      // Idling runs the main-thread tasks that LiveData.postValue queues, so a posted result
      // becomes visible to getValue.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return data.getValue();
  }
}
