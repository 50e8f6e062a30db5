/*
 * Drives the note features of the Notes and User tabs in Robolectric, against a backend server
 * started once for the class. Before each test the user with a fixed phone signs in and is marked
 * as real-name checked, both in their server record and in Constants.curRealAuth. Tests seed or
 * edit server.travels and server.users directly, work the screens through AppHost, then assert on
 * the stored JSON. notesTab and meTab open the main screen. open and myNotes wait for answers to
 * the travels page-list, counted with server.answered. share, confirm and send work the dialogs.
 * The last test calls the mention text utility with no screen at all.
 */
package com.norronor.app.ui.notes;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.settled;
import static com.norronor.app.AppHost.tapText;
import static com.norronor.app.AppHost.texts;
import static com.norronor.app.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norronor.app.AppHost;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.common.Constants;
import com.norronor.app.ui.note.NoteTabFragment;
import com.norronor.app.ui.note.road.RoadBookFragment;
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity;
import com.norronor.app.ui.note.publish.essay.detail.dialog.comment.SendCommentDialog;
import com.norronor.app.ui.note.travel.TravelNotesTabFragment;
import com.norronor.app.ui.tab.MainTabActivity;
import com.xiangshuai.am.R;
import java.util.List;
import java.util.HashSet;
import java.util.stream.Collectors;
import androidx.recyclerview.widget.RecyclerView;
import com.norronor.app.api.responses.TravelComment;
import com.norronor.app.ui.note.publish.essay.detail.adapter.ShortTextCommentAdapter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import com.google.gson.JsonArray;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.ui.note.draft.DraftActivity;
import com.norronor.app.ui.note.publish.essay.ShortTextActivity;
import com.norronor.app.ui.note.publish.essay.detail.dialog.share.ShortTextShareDialog;
import com.norronor.app.ui.note.publish.essay.detail.report.NoteReportActivity;
import com.norronor.app.ui.user.collect.MyCollectActivity;
import com.norronor.app.ui.note.publish.essay.choose.friend.ChooseFriendActivity;
import com.norronor.app.ui.note.publish.essay.choose.point.ChoosePointActivity;
import com.norronor.app.ui.user.action.detail.ActionDetailActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import com.norronor.app.ui.user.notes.MyNotesActivity;
import com.norronor.app.util.topic.ContentTextUtil;
import com.norronor.app.util.topic.sunhapper.MentionUser;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The notes jobs from the Notes tab and the User tab, against the backend stand-in.
 * The rider has passed the real-name check (Constants.curRealAuth, which gates commenting and
 * publishing). A tall screen shows whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w400dp-h4000dp")
public class NotesJobsTest {
  /**
   * Every test signs in with this one number.
   */
  private static final String PHONE = "13800000031";
  private static BackendServer server;
  /**
   * The travels page-list endpoint; the number of its GET answers is how the tests tell that a
   * list has loaded or reloaded.
   */
  private static final String TRAVELS = "api/travels/page-list";

  @BeforeClass
  public static void startBackend() throws Exception {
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
    // me() looks the user up by the stored KEY_USER_ID, so it only works after signIn.
    me().addProperty("realAuth", true); // as the User tab's centre then reports it
    Constants.curRealAuth = true;
  }

  @After
  public void forgetConsentAndUser() {
    AppHost.forgetConsentAndUser();
  }

  /** The main tabs with the Notes tab chosen, once its Recommend list has loaded. */
  private static MainTabActivity notesTab() throws Exception {
    MainTabActivity main = AppHost.startMain();
    tapText(main.getWindow().getDecorView(), "Notes");
    ViewPager tabs = onMain(() -> (ViewPager) main.findViewById(R.id.vp));
    // Page 1 of the main pager is the Notes tab; the wait also needs a seeded note to show, so the
    // Recommend list has loaded.
    runUntil(() -> settled(tabs, 1) && texts(notesView(main)).contains("West Lake at dawn"));
    return main;
  }

  /** The main tabs with the User tab chosen, its page at rest (a pager still moving takes a tap as a drag). */
  private static MainTabActivity meTab() throws Exception {
    MainTabActivity main = AppHost.startMain();
    // Tab index 4 is the User tab.
    AppHost.tab(main, 4);
    return main;
  }

  private static View notesView(MainTabActivity main) {
    return fragment(main, NoteTabFragment.class).requireView();
  }

  private static View hot(TravelNotesTabFragment travel) {
    // The hot list is the child fragment at index 3, matching the pager page 3 that the test waits
    // on.
    return travel.getChildFragmentManager().getFragments().get(3).requireView();
  }

  private static JsonObject me() {
    // This returns the server's own record object, so properties added to it change what the
    // backend serves.
    return server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
  }

  private static String text(Activity activity, int id) {
    return onMain(() -> ((TextView) activity.findViewById(id)).getText().toString());
  }

  @Test
  public void notesTabListsPublishedNotesByTab() throws Exception {
    MainTabActivity main = notesTab();
    List<String> recommend = onMain(() -> texts(notesView(main)));
    assertTrue(recommend.containsAll(List.of("Travel notes", "Road book", "Coast road, day one", "Over the pass", "Night ride")));
    // "Rain stop" is a seeded note awaiting approval, so it must be absent from the list.
    assertFalse("a note waiting for approval is not listed", recommend.contains("Rain stop"));

    tapText(notesView(main), "Home tab hot");
    TravelNotesTabFragment travel = fragment(main, TravelNotesTabFragment.class);
    ViewPager pages = onMain(() -> (ViewPager) travel.requireView().findViewById(R.id.vp));
    runUntil(() -> settled(pages, 3) && !texts(hot(travel)).isEmpty());
    List<String> hotTexts = onMain(() -> texts(hot(travel)));
    // "Coast road, day one" has to appear above "West Lake at dawn" in the hot list, which is
    // ordered by praise.
    assertTrue("the most praised note comes first", hotTexts.indexOf("Coast road, day one") < hotTexts.indexOf("West Lake at dawn"));
    // the Road book page shows its empty state
    tapText(notesView(main), "Road book");
    runUntil(() -> fragment(main, RoadBookFragment.class) != null);
    // With no road books, the page shows the common_empty text.
    assertTrue(onMain(() -> texts(fragment(main, RoadBookFragment.class).requireView())).contains(main.getString(R.string.common_empty)));
  }

  @Test
  public void readingANoteLikesCollectsFollowsAndComments() throws Exception {
    MainTabActivity main = notesTab();
    // The note is opened once its praise count reads "30".
    ShortTextDetailActivity detail = open(main, notesView(main), "Coast road, day one", "30");

    touch(onMain(() -> detail.findViewById(R.id.tvZan)));
    // One tap on tvZan takes the praise from 30 to 31, on screen and in the server's t2 record.
    runUntil(() -> "31".equals(text(detail, R.id.tvZan)));
    assertEquals(31, server.travels.get("t2").get("praiseCnt").getAsInt());
    touch(onMain(() -> detail.findViewById(R.id.tvCollect)));
    runUntil(() -> "1".equals(text(detail, R.id.tvCollect)));
    assertTrue(me().getAsJsonArray("collected").contains(new JsonPrimitive("t2")));
    touch(onMain(() -> detail.findViewById(R.id.tvAttention)));
    // Following from the note adds its author, c2, to the user's following array.
    runUntil(() -> me().has("following") && me().getAsJsonArray("following").contains(new JsonPrimitive("c2")));
    assertTrue(me().getAsJsonArray("following").contains(new JsonPrimitive("c2")));

    // The camera permission is granted before the comment dialog's image button is used.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // The stored file count is taken before the comment so that exactly one new upload can be
    // checked.
    int files = server.files.size();
    touch(onMain(() -> detail.findViewById(R.id.tvInputComment)));
    SendCommentDialog dialog = commentDialog(detail);
    touch(onMain(() -> dialog.requireView().findViewById(R.id.ivChooseImage)));
    AppHost.pickFromAlbum(detail, photo());
    send(detail, dialog, "Great road");
    View root = detail.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("Great road"));
    assertEquals("the comment's photo was uploaded", files + 1, server.files.size());
    assertEquals(View.VISIBLE, onMain(() -> detail.findViewById(R.id.ivImage).getVisibility()).intValue());

    // Tapping the posted comment opens the dialog again as a reply; with no photo chosen, the
    // reply goes by the keyboard's Send.
    tapText(root, "Great road");
    send(detail, commentDialog(detail), "Thanks, it was");
    runUntil(() -> texts(root).contains("Thanks, it was"));
    touch(onMain(() -> detail.findViewById(R.id.tvZanCnt)));
    // tvZanCnt is the first comment like-count found; one tap takes it from 0 to 1.
    runUntil(() -> "1".equals(text(detail, R.id.tvZanCnt)));
  }

  @Test
  public void aNotesCommentsLoadPageAfterPage() throws Exception {
    // c1 posts 25 comments on t3 before the note opens: the first page holds 20, and pulling up
    // loads the other 5.
    for (int i = 1; i <= 25; i++) {
      AppHost.callAs(server, "c1", "POST", "client/travels/t3/comment", "{\"content\":\"Comment " + i + "\"}");
    }
    MainTabActivity main = notesTab();
    ShortTextDetailActivity detail = open(main, notesView(main), "Over the pass", "8");
    ShortTextCommentAdapter comments = onMain(() -> (ShortTextCommentAdapter) ((RecyclerView) detail.findViewById(R.id.rvComment)).getAdapter());
    runUntil(() -> comments.getData().size() == 20);
    // Pushing up on the refresh layout asks for the next page of comments.
    AppHost.pushUp(onMain(() -> detail.findViewById(R.id.smartRefreshLayout)));
    runUntil(() -> comments.getData().size() > 20);
    List<String> shown = onMain(() -> comments.getData().stream().map(TravelComment::getContent).collect(Collectors.toList()));
    assertEquals("each comment once, newest first", "Comment 1", shown.get(shown.size() - 1));
    // 25 distinct contents and 25 rows mean that no comment was repeated across the two pages.
    assertEquals(25, new HashSet<>(shown).size());
    assertEquals(25, shown.size());
  }

  @Test
  public void reportingANoteStoresTheChosenReason() throws Exception {
    MainTabActivity main = notesTab();
    ShortTextDetailActivity detail = open(main, notesView(main), "Coast road, day one", "30");
    // This share item opens the report page, as the next line expects.
    share(detail, "举报");
    NoteReportActivity report = AppHost.next(detail, NoteReportActivity.class);
    View root = report.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("Dangerous riding"));
    touch(onMain(() -> report.findViewById(R.id.btnSubmit)));
    // Submitting with no reason chosen only shows this toast.
    assertEquals("no reason chosen: nothing is sent", "Notes report select reason tips", onMain(ShadowToast::getTextOfLatestToast)); // read after the tap's click, which runs as a message
    tapText(root, "Dangerous riding");
    touch(onMain(() -> report.findViewById(R.id.btnSubmit)));
    runUntil(report::isFinishing);
    JsonObject tipOff = server.travels.get("t2").getAsJsonArray("tipOffs").get(0).getAsJsonObject();
    // The tapped reason "Dangerous riding" is expected to be stored with reason id "7", with the
    // signed-in user as reporter.
    assertEquals("7", tipOff.get("tipOffReasonId").getAsString());
    assertEquals(me().get("id"), tipOff.get("reporterId"));

    ShortTextDetailActivity other = open(main, notesView(main), "Over the pass", "8");
    // This share item asks for confirmation and then closes the page; the server records a tip-off
    // against the author c3 with reason id "8".
    share(other, "拉黑");
    confirm(other);
    runUntil(other::isFinishing);
    assertEquals("blocking the author reports the user", "8",
        server.users.get("c3").getAsJsonArray("tipOffs").get(0).getAsJsonObject().get("tipOffReasonId").getAsString());
  }

  @Test
  public void publishingANoteWithAPhotoATopicAndAFriend() throws Exception {
    // Following c1 makes that user show as an @ suggestion in the editor.
    JsonArray following = new JsonArray();
    following.add("c1");
    me().add("following", following);
    MainTabActivity main = notesTab();
    touch(onMain(() -> notesView(main).findViewById(R.id.ivPublish)));
    ShortTextActivity editor = AppHost.next(main, ShortTextActivity.class);
    View root = editor.getWindow().getDecorView();
    runUntil(() -> texts(root).containsAll(List.of("#sunrise", "@Lin")));

    onMain(() -> {
      ((EditText) editor.findViewById(R.id.etTitle)).setText("Ride");
      ((EditText) editor.findViewById(R.id.etContent)).setText("Out early with ");
    });
    touch(onMain(() -> editor.findViewById(R.id.tvPublish)));
    // The title "Ride" has four letters and is refused; "Morning loop ride" is long enough, which
    // brings up the next check, the photo.
    assertEquals("a title under six letters is refused", "Publish title limit six", onMain(ShadowToast::getTextOfLatestToast));
    onMain(() -> ((EditText) editor.findViewById(R.id.etTitle)).setText("Morning loop ride"));
    touch(onMain(() -> editor.findViewById(R.id.tvPublish)));
    assertEquals("a note needs a photo", "Choose photo limit one", onMain(ShadowToast::getTextOfLatestToast));

    // Tapping #sunrise, #coast and #sunrise again builds the topics sunrise, coast, sunrise.
    // Deleting the first row leaves coast, sunrise, and deleting coast leaves only sunrise.
    tapText(root, "#sunrise");
    AppHost.tapOnce(AppHost.viewWithText(root, "#coast"));
    AppHost.tapOnce(AppHost.viewWithText(root, "#sunrise"));
    // the first topic row is taken off, then coast, now first: the list keeps the second sunrise
    View topics = editor.findViewById(R.id.rvTopic);
    touch(((View) AppHost.viewWithText(topics, "sunrise").getParent()).findViewById(R.id.ivDelete));
    runUntil(() -> texts(topics).equals(List.of("coast", "sunrise")));
    touch(((View) AppHost.viewWithText(topics, "coast").getParent()).findViewById(R.id.ivDelete));
    runUntil(() -> texts(topics).equals(List.of("sunrise")));
    assertEquals(List.of("sunrise"), onMain(() -> texts(topics)));
    tapText(root, "@Lin");
    // @Lin is tapped twice, yet the stored ats hold c1 only once.
    AppHost.tapOnce(AppHost.viewWithText(root, "@Lin"));
    tapText(root, "图片");
    AppHost.pickFromAlbum(editor, photo());
    // With a photo now chosen, publishing succeeds and the editor finishes.
    touch(onMain(() -> editor.findViewById(R.id.tvPublish)));
    runUntil(editor::isFinishing);

    JsonObject note = titled("Morning loop ride");
    assertEquals("[\"sunrise\"]", note.getAsJsonArray("topics").toString());
    assertEquals("Lin mentioned twice is one friend", "[\"c1\"]", note.getAsJsonArray("ats").toString());
    String url = note.getAsJsonArray("pictures").get(0).getAsString();
    // The uploaded file's bytes must equal banner.png, the file the photo was copied from.
    assertTrue("the photo was uploaded and is served back", server.files.values().stream()
        .anyMatch(b -> java.util.Arrays.equals(b, server.files.get("banner.png")) && url.contains("/files/")));
    runUntil(() -> texts(notesView(main)).contains("Morning loop ride"));
    assertTrue("the published note is listed", onMain(() -> texts(notesView(main))).contains("Morning loop ride"));
  }

  @Test
  public void aDraftIsSavedAndReopenedFromTheDrafts() throws Exception {
    MainTabActivity main = notesTab();
    touch(onMain(() -> notesView(main).findViewById(R.id.ivPublish)));
    ShortTextActivity editor = AppHost.next(main, ShortTextActivity.class);
    onMain(() -> {
      ((EditText) editor.findViewById(R.id.etTitle)).setText("Half written trip");
      ((EditText) editor.findViewById(R.id.etContent)).setText("To be continued");
      // Backing out of an editor with text in it asks for confirmation; confirming saves the note
      // as an unpublished draft.
      editor.onBackPressed();
    });
    confirm(editor);
    runUntil(editor::isFinishing);
    assertFalse(titled("Half written trip").get("published").getAsBoolean());
    assertFalse("a draft is not listed", texts(notesView(main)).contains("Half written trip"));

    touch(onMain(() -> notesView(main).findViewById(R.id.ivPublish)));
    ShortTextActivity second = AppHost.next(main, ShortTextActivity.class);
    // Loads are counted before the drafts page opens; it loads twice, so the wait is for two more
    // answers.
    int loads = server.answered("GET", TRAVELS);
    touch(onMain(() -> second.findViewById(R.id.tvDrafts)));
    DraftActivity drafts = AppHost.next(second, DraftActivity.class);
    AppHost.awaitAnswers(server, "GET", TRAVELS, loads + 2); // it loads, and loads again for the draft just saved
    runUntil(() -> texts(drafts.getWindow().getDecorView()).contains("Half written trip"));
    touch(onMain(() -> drafts.findViewById(R.id.tvEdit)));
    ShortTextActivity reopened = AppHost.next(drafts, ShortTextActivity.class);
    runUntil(() -> "Half written trip".equals(text(reopened, R.id.etTitle)));
    assertEquals("To be continued", text(reopened, R.id.etContent));
  }

  @Test
  public void myNotesListsMyNotesAndDeletesOne() throws Exception {
    // Two copies of t4, owned by the signed-in user and with different publish times, give My
    // Notes exactly two notes of its own.
    JsonObject mine = server.travels.get("t4").deepCopy();
    mine.addProperty("id", "mine1");
    mine.addProperty("title", "My coast ride");
    mine.add("customerId", me().get("id"));
    server.travels.put("mine1", mine);
    JsonObject other = mine.deepCopy();
    other.addProperty("id", "mine2");
    other.addProperty("title", "My pass ride");
    other.addProperty("publishTime", "2026-12-01 07:00:00");
    server.travels.put("mine2", other);
    MainTabActivity main = meTab();
    MyNotesActivity notes = myNotes(main);
    runUntil(() -> texts(notes.getWindow().getDecorView()).contains("My coast ride"));
    assertFalse("only my notes", texts(notes.getWindow().getDecorView()).contains("Coast road, day one"));

    // The first ivDelete found is the one on the "My coast ride" row, as the checks after it
    // expect.
    touch(onMain(() -> notes.findViewById(R.id.ivDelete)));
    confirm(notes);
    runUntil(() -> !texts(notes.getWindow().getDecorView()).contains("My coast ride"));
    assertFalse(server.travels.containsKey("mine1"));
    assertFalse(onMain(() -> texts(notes.getWindow().getDecorView())).contains("My coast ride"));

    // The second note is opened from My Notes; its praise of "3" comes from the copied t4 record.
    ShortTextDetailActivity detail = open(notes, notes.getWindow().getDecorView(), "My pass ride", "3");
    share(detail, "删除");
    confirm(detail);
    runUntil(detail::isFinishing);
    assertFalse("deleted from its own page", server.travels.containsKey("mine2"));
  }

  @Test
  public void myCollectionListsTheCollectedNotes() throws Exception {
    JsonArray collected = new JsonArray();
    collected.add("t3");
    // Only t3 is in the collection, so "West Lake at dawn" must not be listed.
    me().add("collected", collected);
    MainTabActivity main = meTab();
    touch(onMain(() -> main.findViewById(R.id.llCollect)));
    MyCollectActivity collect = AppHost.next(main, MyCollectActivity.class);
    runUntil(() -> texts(collect.getWindow().getDecorView()).contains("Over the pass"));
    assertFalse(texts(collect.getWindow().getDecorView()).contains("West Lake at dawn"));
  }

  @Test
  public void publishingAVideoWithAFriendAndAPlaceFromTheirPickers() throws Exception {
    JsonArray following = new JsonArray();
    following.add("c1");
    me().add("following", following);
    MainTabActivity main = notesTab();
    touch(onMain(() -> notesView(main).findViewById(R.id.ivPublish)));
    ShortTextActivity editor = AppHost.next(main, ShortTextActivity.class);
    View root = editor.getWindow().getDecorView();
    onMain(() -> {
      ((EditText) editor.findViewById(R.id.etTitle)).setText("Evening clip ride");
      ((EditText) editor.findViewById(R.id.etContent)).setText("Watch this ");
    });
    tapText(root, "视频");
    File clip = File.createTempFile("clip", ".mp4");
    // Four bytes are enough, since only the file's path and its cached copy are used.
    Files.write(clip.toPath(), new byte[] {0, 0, 0, 24});
    AppHost.pickFromAlbum(editor, clip);
    // no video is decoded here: the host's media retriever is given the clip's frame
    File copy = editor.getCacheDir().listFiles((dir, name) -> name.endsWith(clip.getName()))[0];
    ShadowMediaMetadataRetriever.addFrame(copy.getPath(), 1, android.graphics.Bitmap.createBitmap(16, 9, android.graphics.Bitmap.Config.ARGB_8888));

    AppHost.tapOnce(AppHost.viewWithText(root, "@好友")); // the tools' list takes two quick taps as a double tap
    ChooseFriendActivity friends = AppHost.next(editor, ChooseFriendActivity.class);
    runUntil(() -> texts(friends.getWindow().getDecorView()).contains("Lin"));
    tapText(friends.getWindow().getDecorView(), "Lin");
    touch(onMain(() -> friends.findViewById(R.id.btnDone)));
    // The friend picker's result is handed back to the editor, as the place picker's is below.
    AppHost.returnResult(editor, friends);

    AppHost.tapOnce(AppHost.viewWithText(root, "位置"));
    ChoosePointActivity places = AppHost.next(editor, ChoosePointActivity.class);
    // Typing "Boat Pier" searches places; the match "West Lake Boat Pier" is then tapped.
    onMain(() -> ((EditText) places.findViewById(R.id.etSearch)).setText("Boat Pier"));
    runUntil(() -> texts(places.getWindow().getDecorView()).contains("West Lake Boat Pier"));
    tapText(places.getWindow().getDecorView(), "West Lake Boat Pier");
    AppHost.returnResult(editor, places);
    runUntil(() -> texts(root).contains("West Lake Boat Pier"));

    touch(onMain(() -> editor.findViewById(R.id.tvPublish)));
    runUntil(editor::isFinishing);
    JsonObject note = titled("Evening clip ride");
    assertEquals("video", note.get("materialType").getAsString());
    assertTrue("the clip and its frame were uploaded", note.getAsJsonArray("videos").get(0).getAsString().contains("/files/")
        && note.get("cover").getAsString().contains("/files/"));
    assertEquals("c1", note.getAsJsonArray("ats").get(0).getAsString());
    assertEquals("West Lake Boat Pier", note.get("publishLocation").getAsString());
    // The place's latitude is stored as 30.253, compared to within 1e-6.
    assertEquals(30.253, note.get("publishLatitude").getAsDouble(), 1e-6);
  }

  @Test
  public void aRejectedNoteIsEditedAndSubmittedAgainFromMyNotes() throws Exception {
    JsonObject rejected = server.travels.get("t4").deepCopy();
    rejected.addProperty("id", "mine3");
    rejected.addProperty("title", "My blurred ride");
    rejected.add("customerId", me().get("id"));
    // The note is marked failed with a remark, so My Notes shows a reject-reason control for it.
    rejected.addProperty("auditState", "failed");
    rejected.addProperty("remark", "The photo is blurred");
    JsonArray pictures = new JsonArray();
    pictures.add(server.url() + "files/banner.png");
    rejected.add("pictures", pictures);
    server.travels.put("mine3", rejected);
    MainTabActivity main = meTab();
    MyNotesActivity notes = myNotes(main);
    View list = notes.getWindow().getDecorView();
    runUntil(() -> texts(list).contains("My blurred ride"));
    // Touching the first tvRejectReason opens a confirm dialog that shows the remark and offers
    // Edit.
    touch(onMain(() -> AppHost.shown(list).stream().filter(v -> v.getId() == R.id.tvRejectReason).findFirst().get()));
    runUntil(() -> fragment(notes, ConfirmDialog.class) != null);
    View reason = fragment(notes, ConfirmDialog.class).requireView();
    assertTrue(onMain(() -> texts(reason)).contains("The photo is blurred"));
    tapText(reason, "Edit");

    ShortTextActivity editor = AppHost.next(notes, ShortTextActivity.class);
    runUntil(() -> "My blurred ride".equals(text(editor, R.id.etTitle)));
    onMain(() -> ((EditText) editor.findViewById(R.id.etTitle)).setText("My sharper ride"));
    touch(onMain(() -> editor.findViewById(R.id.tvPublish)));
    runUntil(editor::isFinishing);
    JsonObject note = server.travels.get("mine3");
    assertEquals("My sharper ride", note.get("title").getAsString());
    // The edited note is submitted again and stored as approved, keeping its original picture
    // list.
    assertEquals("approved", note.get("auditState").getAsString());
    assertEquals(pictures, note.getAsJsonArray("pictures"));
  }

  @Test
  public void myCollectionListsTheCollectedActivitiesAndOpensOne() throws Exception {
    // The user collects activity a2 through the backend before the collection page is opened.
    AppHost.callAs(server, me().get("id").getAsString(), "PUT", "api/activity/a2/collect-switch", null);
    MainTabActivity main = meTab();
    touch(onMain(() -> main.findViewById(R.id.llCollect)));
    MyCollectActivity collect = AppHost.next(main, MyCollectActivity.class);
    View root = collect.getWindow().getDecorView();
    tapText(root, "User action");
    ViewPager pages = onMain(() -> (ViewPager) collect.findViewById(R.id.vp));
    runUntil(() -> settled(pages, 1) && texts(root).contains("Night ride round West Lake"));
    assertFalse(onMain(() -> texts(root)).contains("Coast Road spring ride"));
    // tapThroughList opens the activity from its list row.
    AppHost.tapThroughList(AppHost.viewWithText(root, "Night ride round West Lake"));
    ActionDetailActivity detail = AppHost.next(collect, ActionDetailActivity.class);
    runUntil(() -> texts(detail.getWindow().getDecorView()).contains("Hangzhou West Lake"));
  }

  @Test
  public void mentionsAreStoredAsTextAndShownAsSpans() {
    // Each mention is followed by a zero-width space; two MentionUser spans are found and the text
    // itself is unchanged.
    CharSequence edited = ContentTextUtil.getContentAndAtsInfo("Riding with @Lin \u200b and @Mei \u200b today");
    MentionUser[] mentions = ((Spanned) edited).getSpans(0, edited.length(), MentionUser.class);
    assertEquals(2, mentions.length);
    assertEquals("Riding with @Lin \u200b and @Mei \u200b today", edited.toString());

    TextView view = new TextView(RuntimeEnvironment.getApplication());
    List<String> clicked = new ArrayList<>();
    // Each clickable span passes its mention to clicked::add. The full-width colon ends the second
    // mention, so clicking gives "@Lin" and then "@Mei".
    CharSequence shown = ContentTextUtil.getWeiBoContent("Hi @Lin, see @Mei：now", RuntimeEnvironment.getApplication(), view, clicked::add);
    for (ClickableSpan span : ((Spanned) shown).getSpans(0, shown.length(), ClickableSpan.class)) {
      span.onClick(view);
    }
    assertEquals(List.of("@Lin", "@Mei"), clicked);
    // Text with no @ gets no spans; 0..10 spans all ten characters of "no mention".
    assertEquals(0, ((Spanned) ContentTextUtil.getWeiBoContent("no mention", RuntimeEnvironment.getApplication(), view, clicked::add))
        .getSpans(0, 10, ClickableSpan.class).length);
  }

  /** My notes from the Me tab, once its loads are answered (the notes published or deleted before load them again). */
  private static MyNotesActivity myNotes(MainTabActivity main) throws Exception {
    // Loads are counted first, so the wait is for one answer more than before.
    int loads = server.answered("GET", TRAVELS);
    touch(onMain(() -> main.findViewById(R.id.llNotes)));
    MyNotesActivity notes = AppHost.next(main, MyNotesActivity.class);
    AppHost.awaitAnswers(server, "GET", TRAVELS, loads + 1);
    return notes;
  }

  /** Opens the note of that title from the list, once its praise count shows. */
  private static ShortTextDetailActivity open(Activity from, View list, String title, String praise) throws Exception {
    AppHost.awaitAnswers(server, "GET", TRAVELS, 1); // a note published or deleted before loads the list again
    runUntil(() -> texts(list).contains(title)); // the tap waits for the list to lay its data out (AppHost)
    // The tap only happens once the title is laid out in the list.
    tapText(list, title);
    ShortTextDetailActivity detail = AppHost.next(from, ShortTextDetailActivity.class);
    runUntil(() -> detail.findViewById(R.id.tvZan) != null && praise.equals(text(detail, R.id.tvZan))); // the note's header comes with its data
    return detail;
  }

  /** Chooses the item of the note's share menu. */
  private static void share(ShortTextDetailActivity detail, String item) throws Exception {
    touch(onMain(() -> detail.findViewById(R.id.ivShare)));
    runUntil(() -> fragment(detail, ShortTextShareDialog.class) != null);
    // The share dialog is found as a fragment before one of its items is tapped by its text.
    tapText(fragment(detail, ShortTextShareDialog.class).requireView(), item);
  }

  private static void confirm(androidx.fragment.app.FragmentActivity activity) throws Exception {
    runUntil(() -> fragment(activity, ConfirmDialog.class) != null);
    // Waits for the confirm dialog to exist, then touches its tvConfirm.
    touch(onMain(() -> fragment(activity, ConfirmDialog.class).requireView().findViewById(R.id.tvConfirm)));
  }

  private static JsonObject titled(String title) {
    // Finds the stored note with exactly this title; orElseThrow fails the test when there is
    // none.
    return server.travels.values().stream().filter(t -> title.equals(t.get("title").getAsString())).findFirst().orElseThrow();
  }

  private static SendCommentDialog commentDialog(ShortTextDetailActivity detail) throws Exception {
    // the dialog focuses its field (and opens the keyboard) 100 ms after it opens
    runUntil(() -> fragment(detail, SendCommentDialog.class) != null && fragment(detail, SendCommentDialog.class).getView() != null
        && fragment(detail, SendCommentDialog.class).requireView().findViewById(R.id.etContent).hasFocus());
    return fragment(detail, SendCommentDialog.class);
  }

  /** Writes the comment in the comment dialog and sends it: by its Publish button, shown once a photo is
   * chosen, else by the keyboard's Send. */
  private static void send(ShortTextDetailActivity detail, SendCommentDialog dialog, String text) throws Exception {
    EditText content = onMain(() -> (EditText) dialog.requireView().findViewById(R.id.etContent));
    onMain(() -> content.setText(text));
    View publish = onMain(() -> dialog.requireView().findViewById(R.id.btnPublish));
    // btnPublish shows only once a photo is chosen, so a text-only comment goes by the keyboard's
    // Send instead.
    if (onMain(publish::isShown)) {
      touch(publish);
    } else {
      onMain(() -> content.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND));
    }
    // The dialog closing is what marks the comment as sent.
    runUntil(() -> fragment(detail, SendCommentDialog.class) == null);
  }

  /** A photo file, as the system picker would hand it over. */
  private static File photo() throws Exception {
    File photo = File.createTempFile("ride", ".png");
    // The photo's bytes are copied from the server's banner.png, so the upload can be compared
    // with that file.
    Files.write(photo.toPath(), server.files.get("banner.png"));
    return photo;
  }
}
