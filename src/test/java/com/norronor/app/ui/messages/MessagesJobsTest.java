/*
 * Drives the messaging screens reached from Home's message icon inside Robolectric, with a backend
 * server and an embedded MQTT broker started once for the whole class. Each test signs in under
 * its own phone number and seeds notifications, follows or chat messages through the backend,
 * acting as the seeded user c1 via callAs. It then drives the app's activities and checks both the
 * texts on screen and the server's stored JSON. The static server is shared by every test and
 * helper, and direct reads of its maps lock on it. Around each test the MQTT service is bound
 * first, then stopped and the user forgotten afterwards.
 */
package com.norronor.app.ui.messages;

import static com.norronor.app.AppHost.callAs;
import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static com.norronor.app.AppHost.touch;
import static com.norronor.app.AppHost.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import backend.MessagesRoutes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norronor.amap.common.MqttTopics;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norronor.app.AppHost;
import com.norronor.app.api.responses.MessageChatBean;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.ui.home.HomeFragment;
import com.norronor.app.ui.message.MessageCenterActivity;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.ui.message.chat.MessageChatActivity;
import com.norronor.app.ui.message.chat.MessageChatAdapter;
import com.norronor.app.ui.message.chat.dialog.ChatMoreDialog;
import com.norronor.app.ui.message.follow.MessageFollowActivity;
import com.norronor.app.ui.message.like.MessageLikeActivity;
import com.norronor.app.ui.message.notify.MessageNotifyActivity;
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity;
import com.norronor.category.ui.address.SwipeItemLayout;
import com.norronor.category.ui.order.detail.OrderDetailActivity;
import com.xiangshuai.am.R;
import io.moquette.broker.Server;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Messages from the message icon on Home, against the backend stand-in and an embedded
 * MQTT broker. Lin (seeded c1) acts through the backend as another user's app would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MessagesJobsTest {
  /**
   * One backend instance serves every test in the class; tests keep apart by signing in with
   * distinct phone numbers (…0051 to …0056).
   */
  private static BackendServer server;
  private static Server broker;

  @BeforeClass
  public static void startBackendAndBroker() throws Exception {
    server = AppHost.startBackend();
    broker = AppHost.startBroker();
  }

  @AfterClass
  public static void stopBackendAndBroker() {
    // Stops in the reverse order of startup: the broker first, then the backend.
    AppHost.stopBroker(broker);
    AppHost.stopBackend(server);
  }

  @Before
  public void hostBindsMqttService() {
    // This only binds the service; a live MQTT connection is started only by openChat when its
    // mqtt flag is true.
    AppHost.bindMqttService();
  }

  @After
  public void forgetUser() {
    // The MQTT service is stopped before the user is forgotten, so the next test's sign-in builds
    // a fresh chat topic.
    AppHost.stopMqttService();
    AppHost.forgetConsentAndUser();
  }

  @Test
  public void theCentreCountsUnreadByCategoryAndDeletesARow() throws Exception {
    String me = signIn("13800000051");
    // Two unread praise notifications and one order notification give a praise count of "2" and a
    // separate system-order row.
    MessagesRoutes.notify(server, me, "interaction", "praise", "Lin liked your note", "t1", null);
    MessagesRoutes.notify(server, me, "interaction", "praise", "Mei liked your note", "t1", null);
    MessagesRoutes.notify(server, me, "system", "order", "Order 42 shipped", "o42", null);
    MessageCenterActivity centre = openCentre();
    View root = centre.getWindow().getDecorView();
    // The praise count and the order row fill in separately, so the test waits for both before
    // asserting either.
    runUntil(() -> texts(root).contains("Order 42 shipped") && text(centre, R.id.tvPraiseCnt).equals("2"));
    assertEquals("2", onMain(() -> text(centre, R.id.tvPraiseCnt)));
    // The row's label comes from the message_system_order string resource, not from the
    // notification's own text.
    assertTrue("a row is named by its category", onMain(() -> texts(root)).contains(centre.getString(R.string.message_system_order)));

    RecyclerView list = centre.findViewById(R.id.rv);
    // The first child is the row holding the order message, which is what the checks after the
    // delete rely on.
    SwipeItemLayout row = onMain(() -> (SwipeItemLayout) list.getChildAt(0));
    // The delete button sits in the row's swipe menu, so the row is swiped open before vDelete is
    // touched.
    swipeOpen(list, row);
    touch(row.findViewById(R.id.vDelete));
    // The delete is checked on screen and on the server; the praise count staying at 2 shows that
    // only the deleted category was marked read.
    runUntil(() -> !texts(root).contains("Order 42 shipped") && unread(me, "order") == 0);
    assertFalse(onMain(() -> texts(root)).contains("Order 42 shipped"));
    assertEquals("a deleted category is read", 0, unread(me, "order"));
    assertEquals(2, unread(me, "praise"));
  }

  @Test
  public void theListsShowTheirMessagesAsReadAndATapOpensTheOrderOrTheNote() throws Exception {
    String me = signIn("13800000052");
    MessagesRoutes.notify(server, me, "system", "order", "Order 43 shipped", "o43", null);
    // This JSON goes in as the notification's payload; its contentPieceId "t1" becomes the "id"
    // extra asserted when the like is tapped.
    JsonObject note = new JsonObject();
    note.addProperty("contentPieceId", "t1");
    note.addProperty("nickName", "Lin");
    note.addProperty("title", "West Lake at dawn");
    note.addProperty("occurrenceTime", "2026-12-01 08:00:00");
    MessagesRoutes.notify(server, me, "interaction", "praise", "Lin liked your note", "t1", note);
    MessageCenterActivity centre = openCentre();
    runUntil(() -> texts(centre.getWindow().getDecorView()).contains("Order 43 shipped"));
    touch(viewWithText(centre.getWindow().getDecorView(), "Order 43 shipped"));

    MessageNotifyActivity notify = next(centre, MessageNotifyActivity.class);
    View root = notify.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("Order 43 shipped"));
    // Only opening the list is needed: the order message is already read on the server before any
    // row is tapped.
    assertEquals("listing reads", 0, unread(me, "order"));
    touch(viewWithText(root, "Order 43 shipped"));
    assertEquals(OrderDetailActivity.class.getName(), started(notify).getComponent().getClassName());

    AppHost.clickText(centre, centre.getString(R.string.message_zan_receive));
    MessageLikeActivity likes = next(centre, MessageLikeActivity.class);
    runUntil(() -> texts(likes.getWindow().getDecorView()).contains("Lin liked your note"));
    assertEquals(0, unread(me, "praise"));
    touch(viewWithText(likes.getWindow().getDecorView(), "Lin liked your note"));
    Intent open = started(likes);
    assertEquals(ShortTextDetailActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("t1", open.getStringExtra("id"));
  }

  @Test
  public void aNewFollowerIsListedAndFollowedBack() throws Exception {
    String me = signIn("13800000053");
    // c1 follows the new user through follow-switch, and the call is expected to answer with code
    // "0"; that follow is what makes tvFollowCnt show "1".
    assertEquals("0", callAs(server, "c1", "POST", "api/personal/follow-switch", "{\"followCustomerId\":\"" + me + "\"}")
        .get("code").getAsString());
    MessageCenterActivity centre = openCentre();
    runUntil(() -> text(centre, R.id.tvFollowCnt).equals("1"));
    AppHost.clickText(centre, centre.getString(R.string.message_follow_add));

    MessageFollowActivity follow = next(centre, MessageFollowActivity.class);
    View root = follow.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("Lin"));
    // llAttention is the follow-back control; after the tap its text turns to user_person_followed
    // and c1 appears in the user's following array.
    touch(follow.findViewById(R.id.llAttention));
    runUntil(() -> texts(root).contains(follow.getString(R.string.user_person_followed)));
    assertTrue("followed back", onMain(() -> texts(root)).contains(follow.getString(R.string.user_person_followed)));
    // The same lock on server as unread uses, held while the users map is read.
    synchronized (server) {
      assertTrue(server.users.get(me).getAsJsonArray("following").toString().contains("\"c1\""));
    }
  }

  @Test
  public void aChatRunsBothWaysAndNewMessagesArriveOverMqtt() throws Exception {
    String me = signIn("13800000054");
    String room = roomWith(me);
    send(room, "Ride on Sunday?");
    // The chat opens with MQTT running, so c1's later message can reach the open screen.
    MessageChatActivity chat = openChat("Ride on Sunday?", true);
    View root = chat.getWindow().getDecorView();
    EditText input = chat.findViewById(R.id.etContent);
    // The first send fires on an empty field; the assertion below expects it to add nothing,
    // leaving exactly two messages in the room.
    onMain(() -> input.onEditorAction(EditorInfo.IME_ACTION_SEND));
    // The text is set and sent in one main-thread task, so the send reads the new text.
    onMain(() -> {
      input.setText("Yes, at eight");
      input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    });
    runUntil(() -> contents(room).size() == 2 && texts(root).contains("Yes, at eight"));
    assertEquals("an empty input sends nothing", List.of("Ride on Sunday?", "Yes, at eight"), contents(room));
    assertTrue(onMain(() -> texts(root)).contains("Yes, at eight"));

    // This message reaches the open chat only through MQTT, as the assertion after it states.
    send(room, "See you there");
    runUntil(() -> texts(root).contains("See you there"));
    assertTrue("Lin's answer comes over MQTT", onMain(() -> texts(root)).contains("See you there"));

    java.io.File picture = java.io.File.createTempFile("ride", ".png");
    picture.deleteOnExit();
    // The picture's bytes are copied from the server's start-page.png file so that the upload has
    // real image data.
    java.nio.file.Files.write(picture.toPath(), server.files.get("start-page.png"));
    AppHost.click(chat, R.id.ivChooseImage);
    Intent album = started(chat);
    // The Photo is built with width 64 and height 48; those two numbers come back in the sent URL
    // as "?resize=w_64,h_48". It is handed over under the "keyOfEasyPhotosResult" extra that the
    // chat reads.
    Intent chosen = new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", new java.util.ArrayList<>(List.of(
        new Photo("ride.png", null, picture.getPath(), 0, 64, 48, 0, picture.length(), 0, "image/png"))));
    onMain(() -> shadowOf(chat).receiveResult(album, Activity.RESULT_OK, chosen));
    // Messages so far are the two texts, c1's reply and now the picture, so the picture is index 3
    // of four.
    runUntil(() -> contents(room).size() == 4);
    String image = contents(room).get(3);
    assertTrue("the picture is uploaded and sent with its size: " + image,
        image.startsWith(server.url() + "files/") && image.endsWith("?resize=w_64,h_48"));

    // a text sent just as the next picture comes back from the album: each bubble takes its own message's id
    AppHost.click(chat, R.id.ivChooseImage);
    Intent again = started(chat);
    // The text send and the album result run in the same main-thread task, so the text message and
    // the picture upload are in flight together.
    onMain(() -> {
      input.setText("On my way");
      input.onEditorAction(EditorInfo.IME_ACTION_SEND);
      shadowOf(chat).receiveResult(again, Activity.RESULT_OK, chosen);
    });
    // Two more messages take the room from four to six: the text at index 4 and the picture at
    // index 5.
    runUntil(() -> contents(room).size() == 6);
    List<MessageChatBean> bubbles = ((MessageChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter()).getDataSource();
    // Waits until the newest bubble has received its server id before any ids are compared.
    runUntil(() -> onMain(() -> bubbles.get(bubbles.size() - 1).getId() != null));
    JsonObject text = callAs(server, "c1", "GET", "im/chart-room/" + room + "/new-message-list?size=20", null)
        .getAsJsonArray("data").get(4).getAsJsonObject();
    assertEquals("On my way", text.get("content").getAsString());
    // The "On my way" bubble must carry the server id of that text message, not the picture's id.
    assertEquals(text.get("id").getAsString(), onMain(() -> bubbles.stream()
        .filter(b -> "On my way".equals(b.getContent())).findFirst().get().getId()));
  }

  @Test
  public void theBackendRefusesAnEmptyMessageAndReadingClearsUnread() throws Exception {
    String me = signIn("13800000055");
    String room = roomWith(me);
    // A content of a single space is refused with code 400.
    assertEquals("400", send(room, " ").get("code").getAsString());
    assertEquals("0", send(room, "Hello").get("code").getAsString());
    // The count is 1, not 2: the refused blank message is not counted as new.
    assertEquals(1, myRoom().get("newMessageCount").getAsInt());
    // The user reading the room's message list is what resets their newMessageCount from 1 to 0.
    assertEquals(1, callAs(server, me, "GET", "im/chart-room/" + room + "/new-message-list?size=20", null)
        .getAsJsonArray("data").size());
    assertEquals("reading clears unread", 0, myRoom().get("newMessageCount").getAsInt());
  }

  @Test
  public void blockingFromTheChatClosesItAndRefusesTheOthersMessages() throws Exception {
    String room = roomWith(signIn("13800000056"));
    send(room, "Hi there");
    // MQTT is not started; blocking needs no live messages.
    MessageChatActivity chat = openChat("Hi there", false);
    AppHost.click(chat, R.id.ivMore);
    // The dialog's view has to exist before a button inside it can be clicked.
    runUntil(() -> fragment(chat, ChatMoreDialog.class) != null && fragment(chat, ChatMoreDialog.class).getView() != null);
    AppHost.click(fragment(chat, ChatMoreDialog.class).requireView(), R.id.tvApplyBlack);
    runUntil(() -> fragment(chat, ConfirmDialog.class) != null && fragment(chat, ConfirmDialog.class).getView() != null);
    AppHost.click(fragment(chat, ConfirmDialog.class).requireView(), R.id.tvConfirm);
    runUntil(chat::isFinishing);
    assertTrue("blocking closes the chat", chat.isFinishing());
    // Once the user has blocked c1, c1's next send in the room is answered with code 403.
    assertEquals("a blocked user writes no more", "403", send(room, "Hello again").get("code").getAsString());
  }

  /** Signs in; the chat topic is set as a new process would make it (MqttTopics fixes it when the class loads). */
  private static String signIn(String phone) throws InterruptedException {
    AppHost.signIn(server, phone);
    // Must run after AppHost.signIn, which stores key_im_user_id; the topic embeds that id.
    MqttTopics.INSTANCE.setTopic_imChat("sampleapp/im_room/member/" + LocalStorage.INSTANCE.getString("key_im_user_id") + "/message/asyn");
    // The returned id is the one the backend stores messages and users under, used as the userId
    // in server lookups.
    return LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
  }

  private static MessageCenterActivity openCentre() throws InterruptedException {
    // The centre is reached the way a user reaches it: through the Home fragment's ivMessage icon.
    Activity main = AppHost.startMain();
    runUntil(() -> fragment((androidx.fragment.app.FragmentActivity) main, HomeFragment.class) != null
        && fragment((androidx.fragment.app.FragmentActivity) main, HomeFragment.class).getView() != null);
    AppHost.click(fragment((androidx.fragment.app.FragmentActivity) main, HomeFragment.class).requireView(), R.id.ivMessage);
    MessageCenterActivity centre = next(main, MessageCenterActivity.class);
    // the system messages' and the chats' answers each rebuild the whole list
    AppHost.awaitAnswers(server, "GET", "message/system/unread/last", 1);
    AppHost.awaitAnswers(server, "GET", "im/chart-room/my-list", 1);
    return centre;
  }

  /** From the app's start, the centre's row of the chat whose last message this is; MQTT runs if asked. */
  private static MessageChatActivity openChat(String lastMessage, boolean mqtt) throws InterruptedException {
    MessageCenterActivity centre = openCentre();
    // MQTT starts after the centre is open and before the chat opens.
    if (mqtt) {
      AppHost.startMqttService();
    }
    runUntil(() -> texts(centre.getWindow().getDecorView()).contains(lastMessage));
    touch(viewWithText(centre.getWindow().getDecorView(), lastMessage));
    MessageChatActivity chat = next(centre, MessageChatActivity.class);
    // The chat counts as ready once the message that led to it shows inside it.
    runUntil(() -> texts(chat.getWindow().getDecorView()).contains(lastMessage));
    return chat;
  }

  /** A finger's swipe leftwards across the list's row, far enough to uncover its whole menu. */
  private static void swipeOpen(RecyclerView list, SwipeItemLayout row) {
    onMain(() -> {
      float x = row.getWidth() / 2f;
      float y = row.getTop() + row.getHeight() / 2f;
      // Moving one pixel past the touch slop makes the list treat the gesture as a drag. For
      // example, x=200, slop 8 (so 9) and menu width 120 give the points 200, 191, 71 and 71.
      float slop = android.view.ViewConfiguration.get(list.getContext()).getScaledTouchSlop() + 1;
      float[] at = {x, x - slop, x - slop - row.getMenuWidth(), x - slop - row.getMenuWidth()};
      int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
      long now = SystemClock.uptimeMillis();
      for (int i = 0; i < actions.length; i++) {
        // Every event shares downTime now and is 50 ms after the one before; the last two share a
        // point, so the release happens where the swipe ended.
        MotionEvent event = MotionEvent.obtain(now, now + 50 * i, actions[i], at[i], y, 0);
        list.dispatchTouchEvent(event);
        // Each event is recycled right after dispatch; obtain hands out pooled MotionEvents.
        event.recycle();
      }
    });
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static Intent started(Activity from) throws InterruptedException {
    runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    // The shadow's getNextStartedActivity removes the intent, so a later call returns the activity
    // started after it.
    return shadowOf(from).getNextStartedActivity();
  }

  private static long unread(String userId, String macroCategory) {
    // Counts, under the server lock, the stored messages of that macroCategory whose read flag is
    // false. For example, two unread praise messages give 2.
    synchronized (server) {
      return server.messages.get(userId).stream()
          .filter(m -> macroCategory.equals(m.get("macroCategory").getAsString()) && !m.get("read").getAsBoolean()).count();
    }
  }

  /** Lin's single room with the user. */
  private static String roomWith(String userId) {
    // Asks, as c1, for the single room between c1 and the user and returns its roomId.
    return callAs(server, "c1", "GET", "im/chart-room/single/" + userId, null).getAsJsonObject("data").get("roomId").getAsString();
  }

  /** Lin writes in the room. */
  private static JsonObject send(String room, String content) {
    // A message of type "content" is sent as c1; the whole response is returned so callers can
    // check its code.
    return callAs(server, "c1", "POST", "im/chart-room/" + room + "/send-message",
        "{\"type\":\"content\",\"content\":\"" + content + "\"}");
  }

  /** The room's messages as Lin reads them. */
  private static List<String> contents(String room) {
    List<String> contents = new java.util.ArrayList<>();
    // One page of up to 20 messages, read as c1; no test here puts more than six in a room.
    for (JsonElement m : callAs(server, "c1", "GET", "im/chart-room/" + room + "/new-message-list?size=20", null).getAsJsonArray("data")) {
      contents.add(m.getAsJsonObject().get("content").getAsString());
    }
    return contents;
  }

  /** The signed-in user's one room in their list. */
  private static JsonObject myRoom() {
    // Takes the first room of the signed-in user's list; the tests that use it give that user only
    // the one room with c1.
    return callAs(server, LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID), "GET", "im/chart-room/my-list", null)
        .getAsJsonArray("data").get(0).getAsJsonObject();
  }
}
