package com.norronor.app.ui.map;

import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.norronor.amap.R;
import com.norronor.amap.ui.team.FormTeamActivity;
import com.norronor.amap.ui.team.create.FormTeamCreateActivity;
import com.norronor.app.AppHost;
import com.norronor.app.ui.tab.MainTabActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The map area's jobs (team riding; H1 route planning and navigation) against the backend
 * stand-in, run as StartAppTest runs the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MapJobsTest {
  private static BackendServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    server = AppHost.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    AppHost.stopBackend(server);
  }

  /** The team screen, as the Home grid's GroupCreate item opens it (the grid filters that item out). */
  private static FormTeamActivity teamScreen(String phone) throws Exception {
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
    onMain(() -> create.findViewById(R.id.btnTeamCreate).performClick());
    FormTeamCreateActivity team = next(create, FormTeamCreateActivity.class);
    String teamId = team.getIntent().getStringExtra("id");
    String code = server.teams.get(teamId).get("joinPassword").getAsString();

    FormTeamActivity join = teamScreen("13800000062");
    onMain(() -> ((EditText) join.findViewById(R.id.etJoinCode)).setText(code.equals("0000") ? "0001" : "0000"));
    onMain(() -> join.findViewById(R.id.tvJoinTeam).performClick());
    runUntil(() -> ShadowToast.getLatestToast() != null);
    onMain(() -> ((EditText) join.findViewById(R.id.etJoinCode)).setText(code));
    onMain(() -> join.findViewById(R.id.tvJoinTeam).performClick());
    FormTeamCreateActivity joined = next(join, FormTeamCreateActivity.class);
    assertEquals(teamId, joined.getIntent().getStringExtra("id"));
    assertEquals(2, server.teams.get(teamId).get("memberCount").getAsInt());
  }
}
