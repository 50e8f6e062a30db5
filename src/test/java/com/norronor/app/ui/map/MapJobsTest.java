/*
 * Robolectric tests that drive team riding, place search, the map licence check and the live team
 * map through the app's real screens, against a backend and an MQTT broker started once for the
 * whole class. Most tests sign riders in through teamScreen or AppHost.signIn, act on the screens
 * with clicks and touches, then read the backend's stored team JSON in server.teams to check the
 * effect. Some steps skip the UI and call the backend as a user with AppHost.callAs. pickPlace,
 * publishPosition and markerAt are shared helpers for the search and live-map tests.
 */
package com.norronor.app.ui.map;

import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.norronor.amap.R;
import com.norronor.amap.ui.team.FormTeamActivity;
import com.norronor.amap.ui.team.create.FormTeamCreateActivity;
import com.norronor.amap.ui.team.setting.TeamSettingActivity;
import com.norronor.amap.ui.team.setting.dialog.TeamEditDialog;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.library_amap.ui.map.GeneralMapActivity;
import com.norronor.library_amap.ui.map.dialog.MapAuthDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.norronor.app.AppHost;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.comunication.wifi.CommunicationService;
import com.norronor.amap.common.MqttTopics;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.library_amap.ui.map.search.MapSearchActivity;
import java.nio.charset.StandardCharsets;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The map area's jobs (team riding, route planning and navigation) against the backend
 * stand-in, run as StartAppTest runs the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MapJobsTest {
  /**
   * Shared by every test; its teams map, keyed by team id, holds each team's JSON and is how the
   * tests check joins, renames, kicks and positions.
   */
  private static BackendServer server;
  /**
   * MQTT broker that the app's MQTT service and the simulated member phones in publishPosition
   * connect to.
   */
  private static io.moquette.broker.Server broker;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = AppHost.startBackend();
    broker = AppHost.startBroker();
  }

  @AfterClass
  public static void stopBackend() {
    // The app's MQTT service is stopped first, while the broker it talks to is still running; the
    // backend goes last.
    AppHost.stopMqttService();
    AppHost.stopBroker(broker);
    AppHost.stopBackend(server);
  }

  /** The team screen, as the Home grid's GroupCreate item opens it (the grid filters that item out). */
  private static FormTeamActivity teamScreen(String phone) throws Exception {
    // Each call signs in a new rider, so calling this twice leaves the second phone as the current
    // user for any later request.
    AppHost.bindMqttService();
    AppHost.signIn(server, phone);
    MainTabActivity main = AppHost.startMain();
    onMain(() -> FormTeamActivity.start(main));
    return next(main, FormTeamActivity.class);
  }

  /** A rider creates a team; a second rider's wrong code is refused, the team's code lets them in. */
  @Test
  public void createThenJoinTeamByCode() throws Exception {
    FormTeamActivity create = teamScreen("13800000061");
    AppHost.click(create, R.id.btnTeamCreate);
    FormTeamCreateActivity team = next(create, FormTeamCreateActivity.class);
    // The "id" extra is the team id, the key into server.teams.
    String teamId = team.getIntent().getStringExtra("id");
    String code = server.teams.get(teamId).get("joinPassword").getAsString();

    FormTeamActivity join = teamScreen("13800000062");
    // A wrong code that always differs from the real one: "0000" unless the real code is "0000",
    // in which case "0001".
    onMain(() -> ((EditText) join.findViewById(R.id.etJoinCode)).setText(code.equals("0000") ? "0001" : "0000"));
    AppHost.click(join, R.id.tvJoinTeam);
    // The refusal shows as a toast; waiting for it makes the first join request finish before the
    // right code is typed.
    runUntil(() -> ShadowToast.getLatestToast() != null);
    onMain(() -> ((EditText) join.findViewById(R.id.etJoinCode)).setText(code));
    AppHost.click(join, R.id.tvJoinTeam);
    FormTeamCreateActivity joined = next(join, FormTeamCreateActivity.class);
    assertEquals(teamId, joined.getIntent().getStringExtra("id"));
    // The creator and the one rider who joined: two members.
    assertEquals(2, server.teams.get(teamId).get("memberCount").getAsInt());
  }

  /** The captain renames the team in its settings (TeamEditDialog), kicks a member out, then quits. */
  @Test
  public void renameKickAndQuitTeam() throws Exception {
    FormTeamActivity create = teamScreen("13800000063");
    AppHost.click(create, R.id.btnTeamCreate);
    FormTeamCreateActivity team = next(create, FormTeamCreateActivity.class);
    JsonObject stored = server.teams.get(team.getIntent().getStringExtra("id"));
    FormTeamActivity join = teamScreen("13800000064");
    onMain(() -> ((EditText) join.findViewById(R.id.etJoinCode)).setText(stored.get("joinPassword").getAsString()));
    AppHost.click(join, R.id.tvJoinTeam);
    next(join, FormTeamCreateActivity.class);
    // The second teamScreen made the joining rider current; signing the captain in again makes the
    // settings requests go out as the captain.
    AppHost.signIn(server, "13800000063");

    AppHost.click(team, R.id.tvTeamSetting);
    TeamSettingActivity setting = next(team, TeamSettingActivity.class);
    RecyclerView members = setting.findViewById(R.id.rv);
    // The list is ready once it shows four child rows for this team of two.
    runUntil(() -> members.getChildCount() == 4);
    AppHost.click(setting, R.id.tvTeamName);
    runUntil(() -> AppHost.fragment(setting, TeamEditDialog.class) != null);
    TeamEditDialog edit = AppHost.fragment(setting, TeamEditDialog.class);
    EditText name = edit.getView().findViewById(R.id.etName);
    InputMethodManager keyboard = setting.getSystemService(InputMethodManager.class);
    // Typing waits until the dialog has raised the soft keyboard.
    runUntil(() -> shadowOf(keyboard).isSoftInputVisible());
    onMain(() -> name.setText("Night riders"));
    AppHost.click(edit.getView(), R.id.tvConfirm);
    runUntil(() -> "Night riders".equals(((TextView) setting.findViewById(R.id.tvTeamName)).getText().toString()));
    assertEquals("Night riders", stored.get("teamName").getAsString());

    // Touching the fourth row puts the member rows into delete mode; the next step waits for row
    // 1's delete icon to show.
    AppHost.touch(members.getChildAt(3));
    runUntil(() -> members.getChildAt(1).findViewById(R.id.ivDel).isShown());
    AppHost.touch(members.getChildAt(1).findViewById(R.id.ivDel));
    // Both the stored count and the list must drop before going on, so the quit below starts from
    // one member.
    runUntil(() -> stored.get("memberCount").getAsInt() == 1 && members.getChildCount() == 3);
    assertEquals(1, stored.get("memberCount").getAsInt());

    AppHost.click(setting, R.id.btnDissolve);
    runUntil(() -> AppHost.fragment(setting, ConfirmDialog.class) != null);
    // ConfirmDialog belongs to the app module, so its confirm id comes from that module's R, not
    // the amap one.
    AppHost.click(AppHost.fragment(setting, ConfirmDialog.class).getView(), com.xiangshuai.am.R.id.tvConfirm);
    runUntil(setting::isFinishing);
    // Quitting as the last member leaves the stored team with zero members.
    assertEquals(0, stored.get("memberCount").getAsInt());
  }

  /** The map screen, as CarFind opens it, asks the licence server first: it refuses, the screen says so and closes. */
  @Test
  public void mapLicenceRefusesRoutePlanning() throws Exception {
    AppHost.bindMqttService();
    AppHost.bindService(CommunicationService.class);
    AppHost.signIn(server, "13800000065");
    MainTabActivity main = AppHost.startMain();
    // Opened with no arguments, the way CarFind opens it.
    onMain(() -> GeneralMapActivity.start(main, null, null, null));
    GeneralMapActivity map = next(main, GeneralMapActivity.class);
    runUntil(() -> AppHost.fragment(map, MapAuthDialog.class) != null);
    MapAuthDialog refusal = AppHost.fragment(map, MapAuthDialog.class);
    TextView message = refusal.getView().findViewById(com.norronor.library_amap.R.id.tvMessage);
    // The actual text is passed as the failure message, so a wrong refusal text shows in the
    // report.
    assertTrue(message.getText().toString(), message.getText().toString().startsWith("map licence refused"));
    assertTrue(!map.getSdkAuthSuccess());
    AppHost.click(refusal.getView(), com.norronor.library_amap.R.id.tvConfirm);
    runUntil(map::isFinishing);
    assertTrue(map.isFinishing());
  }

  /** The place search (MapSearchActivity), from the team screen's destination: a keyword lists the
   * stored places holding it, the picked one becomes the destination and shows in the search history
   * next time, once however often it is picked. */
  @Test
  public void searchPlaceThenFindItInHistory() throws Exception {
    FormTeamActivity create = teamScreen("13800000066");
    AppHost.click(create, R.id.btnTeamCreate);
    FormTeamCreateActivity team = next(create, FormTeamCreateActivity.class);
    // For keyword "West Lake" the titles kept are those starting with "West", in list order: both
    // stored places that contain the keyword.
    assertEquals(java.util.List.of("West Lake Cultural Square", "West Lake Boat Pier"),
        pickPlace(team, R.id.tvDestinationEmpty, "West Lake", "West Lake Boat Pier"));
    // The same place is picked a second time with a different keyword; the history check below
    // expects it to appear only once.
    pickPlace(team, R.id.tvEdit, "Boat Pier", "West Lake Boat Pier");

    AppHost.click(team, R.id.tvEdit);
    MapSearchActivity again = next(team, MapSearchActivity.class);
    View history = again.findViewById(com.norronor.library_amap.R.id.fragmentKeywords);
    runUntil(() -> AppHost.texts(history).contains("West Lake Boat Pier"));
    assertEquals(AppHost.texts(history).toString(), 1, java.util.Collections.frequency(AppHost.texts(history), "West Lake Boat Pier"));
  }

  /** Opens the team's place search by the view, types the keyword, picks the place among the results
   * (their titles are answered) and hands the choice back to the team screen. */
  private static java.util.List<String> pickPlace(FormTeamCreateActivity team, int open, String keyword, String place) throws Exception {
    AppHost.click(team, open);
    MapSearchActivity search = next(team, MapSearchActivity.class);
    AppHost.type(search, com.norronor.library_amap.R.id.etSearch, keyword);
    View results = search.findViewById(com.norronor.library_amap.R.id.rvPoiList);
    runUntil(() -> AppHost.texts(results).contains(place));
    // Only texts that start with the keyword's first word count as titles; other texts in the
    // result rows are dropped.
    java.util.List<String> titles = AppHost.texts(results).stream().filter(t -> t.startsWith(keyword.split(" ")[0]))
        .collect(java.util.stream.Collectors.toList());
    AppHost.tapListText(results, place);
    runUntil(search::isFinishing);
    // Robolectric does not pass a finished activity's result back on its own, so the search result
    // is delivered to the team screen by hand.
    onMain(() -> shadowOf(team).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent()));
    runUntil(() -> place.equals(((TextView) team.findViewById(R.id.tvPoint)).getText().toString()));
    return titles;
  }

  /** Team riding's live map: members' phones publish their positions over MQTT; the server passes each
   * on the team topic and the captain's team screen moves that member's marker there. */
  @Test
  public void teamMapFollowsMemberPositions() throws Exception {
    AppHost.bindMqttService();
    AppHost.signIn(server, "13800000067");
    // Each sign-in overwrites LocalStorage, so the user id and IM user id are read before the next
    // rider signs in.
    String rider = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    String riderIm = LocalStorage.INSTANCE.getString("key_im_user_id");
    AppHost.signIn(server, "13800000069");
    String second = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    String secondIm = LocalStorage.INSTANCE.getString("key_im_user_id");
    AppHost.signIn(server, "13800000068");
    String captain = LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
    // The captain creates the team through the backend; the response's "data" field is the new
    // team id.
    String teamId = AppHost.callAs(server, captain, "POST", "travel-team", "{\"type\":1}").get("data").getAsString();
    String code = server.teams.get(teamId).get("joinPassword").getAsString();
    // Both riders join with the team's real code, so the team has a captain and two members.
    AppHost.callAs(server, rider, "POST", "travel-team/" + teamId + "/join", "{\"code\":\"" + code + "\"}");
    AppHost.callAs(server, second, "POST", "travel-team/" + teamId + "/join", "{\"code\":\"" + code + "\"}");
    // The captain signs in last, so the values the app reads from LocalStorage, key_team_id among
    // them, belong to the captain.
    AppHost.signIn(server, "13800000068");
    // the team topics as a new process makes them (MqttTopics fixes them when the class loads)
    MqttTopics.INSTANCE.setTopic_teamMemberLocationChange("sampleapp/travel_team/" + LocalStorage.INSTANCE.getString("key_team_id") + "/member/location_change");
    MainTabActivity main = AppHost.startMain();
    // The MQTT service is started after the main screen is up and the topic has been set above.
    AppHost.startMqttService();
    // the Home grid's GroupCreate item (filtered out) opens the stored team this way
    onMain(() -> FormTeamCreateActivity.start(main, LocalStorage.INSTANCE.getString("key_team_id")));
    FormTeamCreateActivity team = next(main, FormTeamCreateActivity.class);
    RecyclerView members = team.findViewById(R.id.rv);
    // Members are listed as "rider" followed by the phone number's last four digits, for example
    // 13800000067 becomes rider0067.
    runUntil(() -> AppHost.texts(members).containsAll(java.util.List.of("rider0067", "rider0069")));

    // The rider publishes twice; the wait below needs the marker at the later position, so the
    // newest message must win.
    publishPosition(rider, riderIm, 30.253, 120.152);
    publishPosition(second, secondIm, 30.261, 120.163);
    publishPosition(rider, riderIm, 30.270, 120.171);
    runUntil(() -> markerAt(team, rider, 30.270, 120.171) && markerAt(team, second, 30.261, 120.163));
    assertTrue("the rider's marker moved to the latest position", markerAt(team, rider, 30.270, 120.171));
    assertTrue("the second member's marker is at its position", markerAt(team, second, 30.261, 120.163));
    // The backend also keeps the rider's latest latitude, 30.270, on the member entry at index 1.
    assertEquals(30.270, server.teams.get(teamId).getAsJsonArray("members").get(1).getAsJsonObject().get("appLatitude").getAsDouble(), 1e-6);

    // the screen opened once more and left: the host destroys it, and its listener goes with it
    onMain(() -> FormTeamCreateActivity.start(team, LocalStorage.INSTANCE.getString("key_team_id")));
    // The intent the team screen just started is taken out so Robolectric can build a second
    // screen from it.
    android.content.Intent again = onMain(() -> shadowOf(team).getNextStartedActivity());
    org.robolectric.android.controller.ActivityController<FormTeamCreateActivity> left =
        onMain(() -> org.robolectric.Robolectric.buildActivity(FormTeamCreateActivity.class, again).setup());
    runUntil(() -> AppHost.texts(left.get().findViewById(R.id.rv)).contains("rider0069"));
    onMain(() -> {
      left.get().finish();
      // The second screen is driven through pause, stop and destroy, as the host does when a
      // screen is left.
      left.pause().stop().destroy();
    });
    // This position arrives after the second screen was destroyed: the first screen must still
    // follow it, and the destroyed one must hold no markers.
    publishPosition(second, secondIm, 30.280, 120.180);
    runUntil(() -> markerAt(team, second, 30.280, 120.180));
    assertTrue("the destroyed screen takes no more team messages", onMain(() -> left.get().memberMarkerMaps.isEmpty()));
  }

  /** The member's phone publishes its position on its telemetry topic. */
  private static void publishPosition(String user, String imUser, double latitude, double longitude) throws Exception {
    // A new client for each message, named from the user id, on the broker address kept in the
    // system property.
    MqttClient phone = new MqttClient(System.getProperty("mqtt.serverUri"), "rider-" + user, new MemoryPersistence());
    phone.connect();
    // The topic is keyed by the IM user id while the payload carries the app user id; sent at QoS
    // 1 and not retained.
    phone.publish("sampleapp/telemetry/travel_team/" + imUser + "/member/location", ("{\"userId\":\"" + user + "\",\"latitude\":"
        + latitude + ",\"longitude\":" + longitude + ",\"source\":\"app\"}").getBytes(StandardCharsets.UTF_8), 1, false);
    phone.disconnect();
  }

  /** Whether the team screen shows the member's marker at that position. */
  private static boolean markerAt(FormTeamCreateActivity team, String user, double latitude, double longitude) {
    // False when the member has no marker; otherwise both coordinates must match within 1e-6
    // degrees.
    return onMain(() -> team.memberMarkerMaps.containsKey(user)
        && Math.abs(team.memberMarkerMaps.get(user).getPosition().latitude - latitude) < 1e-6
        && Math.abs(team.memberMarkerMaps.get(user).getPosition().longitude - longitude) < 1e-6);
  }
}
