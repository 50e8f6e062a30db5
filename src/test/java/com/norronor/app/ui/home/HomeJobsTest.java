/*
 * Drives the Home tab through the app against one backend shared by the class: the dashboard's
 * stars and shortcut grid, the notes feed's tabs and paging, banner links, and the search screen
 * with its result pages and keyword history. Each test signs in as its own rider, starts the main
 * screen and inspects views, adapters, started intents and backend records. Tests that change
 * shared state (extra notes, a seed property) restore it in finally blocks, so the next test sees
 * the same data. Helpers look up feed tabs and search pages among child fragments by type and
 * index.
 */
package com.norronor.app.ui.home;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.rows;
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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.norronor.app.AppHost;
import com.norronor.app.banner.LinkBannerFacade;
import com.norronor.app.base.api.responses.Banner;
import com.norronor.app.base.model.repository.DBHelper;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.base.webview.WebViewActivity;
import com.norronor.app.api.responses.HomeModuleInfo;
import com.norronor.app.model.enums.HomeModuleEnum;
import com.norronor.app.api.responses.TravelListResponse;
import com.norronor.app.ui.home.notes.HomeNotesAdapter;
import com.norronor.app.ui.home.notes.HomeNotesFragment;
import com.norronor.app.ui.home.search.HomeSearchActivity;
import com.norronor.app.ui.home.search.history.HomeKeywordsFragment;
import com.norronor.app.ui.home.search.tab.goods.HomeSearchGoodsFragment;
import com.norronor.app.ui.home.search.tab.user.UserListFragment;
import com.norronor.app.ui.note.publish.essay.detail.ShortTextDetailActivity;
import com.norronor.app.ui.serve.action.ActionActivity;
import com.norronor.app.ui.serve.maintenance.MaintenanceActivity;
import com.norronor.app.ui.serve.testdriver.TestDriverActivity;
import com.norronor.app.ui.user.calendar.CalendarActivity;
import com.norronor.category.ui.integral.CategoryIntegralActivity;
import com.norronor.category.ui.integral.detail.IntegralActivity;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.ui.user.action.list.ActionListFragment;
import com.norronor.category.ui.goods.detail.GoodsDetailActivity;
import com.xiangshuai.am.R;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The Home tab's jobs (dashboard, notes feed, global search) from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeJobsTest {
  /**
   * A single digit from 1 to 8 is appended per test, giving each test its own rider account.
   */
  private static final String PHONE = "1380000013";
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
  }

  @Test
  public void dashboardFollowsARidingStarAndOpensActivities() throws Exception {
    AppHost.signIn(server, PHONE + "1");
    MainTabActivity main = AppHost.startMain();
    View root = main.getWindow().getDecorView();
    // Mei is the star shown first; her name appears only once the dashboard has loaded.
    runUntil(() -> texts(root).contains("Mei"));
    assertTrue("the mood banner", texts(root).contains("A fine day for a ride."));
    RecyclerView stars = main.findViewById(R.id.rvMoLvDaRen);
    // The first star's follow button; afterwards both the backend record and the button's followed
    // label are checked.
    tapThroughList(stars.getChildAt(0).findViewById(R.id.btnState));
    runUntil(() -> follows(me(), "c2") && texts(stars).contains(main.getString(R.string.home_attentioned)));
    assertTrue("the star is followed", follows(me(), "c2"));
    assertTrue(onMain(() -> texts(stars)).contains(main.getString(R.string.home_attentioned)));

    RecyclerView grid = main.findViewById(R.id.rvModel);
    // Six tiles appear only with the default integral_mall_show value in the seed; the grid test
    // further down changes that value.
    runUntil(() -> grid.getAdapter().getItemCount() == 6);
    assertEquals("the mall shortcuts too, as integral_mall_show allows", 6, grid.getAdapter().getItemCount());
    // Each of these five tiles maps to the screen it is expected to start; the activities tile is
    // checked after them because it is followed into its screen.
    java.util.Map<Integer, Class<?>> screens = java.util.Map.of(R.string.home_module_wb, MaintenanceActivity.class,
        R.string.home_module_td, TestDriverActivity.class, R.string.user_integral_store, CategoryIntegralActivity.class,
        R.string.home_module_nearly_carfriend, IntegralActivity.class, R.string.home_module_integral_raffle, CalendarActivity.class);
    // Each tap's intent is read right after that tap, so the map's iteration order does not affect
    // the checks.
    screens.forEach((text, screen) -> {
      tapThroughList(viewWithText(grid, main.getString(text)));
      assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    });
    tapThroughList(viewWithText(grid, main.getString(R.string.home_module_moyou_action)));
    ActionActivity actions = next(main, ActionActivity.class);
    runUntil(() -> rows(actions.findViewById(R.id.rv)).contains("Coast Road spring ride"));
    assertTrue(rows(actions.findViewById(R.id.rv)).contains("Coast Road spring ride"));
  }

  @Test
  public void notesFeedTabsListTheirNotesAndACardOpensTheNote() throws Exception {
    AppHost.signIn(server, PHONE + "2");
    MainTabActivity main = AppHost.startMain();
    // The first tab (index 0) holds the four seeded notes, expected newest first.
    runUntil(() -> feed(main, 0) != null && titles(feed(main, 0)).size() == 4);
    assertEquals("newest first", List.of("Night ride", "West Lake at dawn", "Coast road, day one", "Over the pass"),
        titles(feed(main, 0)));
    // The hot tab is page 2 among the feed's notes fragments; its order puts the most praised note
    // first.
    tapThroughList(viewWithText(main.getWindow().getDecorView(), main.getString(R.string.home_tab_hot)));
    runUntil(() -> titles(feed(main, 2)).size() == 4);
    assertEquals("most praised first", List.of("Coast road, day one", "West Lake at dawn", "Over the pass", "Night ride"),
        titles(feed(main, 2)));
    tapThroughList(feed(main, 2).getChildAt(0));
    Intent opened = shadowOf(main).getNextStartedActivity();
    assertEquals(ShortTextDetailActivity.class.getName(), opened.getComponent().getClassName());
    // The first hot card is expected to open the note with id t2, passed as the "id" extra.
    assertEquals("t2", opened.getStringExtra("id"));
  }

  @Test
  public void theFeedLoadsItsNextPageWhenPushedAtItsEnd() throws Exception {
    List<String> added = new java.util.ArrayList<>();
    // Seventeen notes are added as c1, which with the four seeded notes makes 21; a page of 20
    // then leaves out the oldest, "Over the pass".
    for (int i = 1; i <= 17; i++) {
      added.add(AppHost.callAs(server, "c1", "POST", "api/travels", "{\"title\":\"Loop " + i + "\",\"content\":\"A loop\",\"published\":true,"
          + "\"travelsType\":\"short\",\"materialType\":\"picture\",\"cover\":\"" + server.url() + "files/banner.png\"}")
          .get("data").getAsString());
    }
    try {
      AppHost.signIn(server, PHONE + "7");
      MainTabActivity main = AppHost.startMain();
      runUntil(() -> titles(feed(main, 0)).size() == 20);
      assertFalse("a page holds 20", titles(feed(main, 0)).contains("Over the pass"));
      RecyclerView list = feed(main, 0);
      // The list is scrolled to its last loaded row (index 19) before the push, so the push
      // happens at the list's end.
      onMain(() -> list.scrollToPosition(19));
      // The push goes to the list's grandparent.
      AppHost.pushUp((View) list.getParent().getParent());
      runUntil(() -> titles(list).size() == 21);
      // After the second page the list holds 21 titles, and the oldest note appears last at index
      // 20.
      assertEquals("the second page: the oldest note", "Over the pass", titles(list).get(20));
    } finally {
      // The added notes are deleted even if an assertion fails, so the other tests still see only
      // the four seeded notes.
      added.forEach(id -> AppHost.callAs(server, "c1", "DELETE", "api/travels/" + id, null));
    }
  }

  @Test
  public void theJointGuaranteeTileShowsItsText() throws Exception {
    AppHost.signIn(server, PHONE + "8");
    MainTabActivity main = AppHost.startMain();
    String tile = main.getString(R.string.home_module_joint_guarantee);
    // The grid is expected to have its six tiles before the extra tile is added, so the later
    // redraw starts from the loaded list.
    runUntil(() -> main.findViewById(R.id.rvModel) != null && ((RecyclerView) main.findViewById(R.id.rvModel)).getAdapter().getItemCount() == 6);
    RecyclerView grid = main.findViewById(R.id.rvModel);
    onMain(() -> { // the grid's filter leaves the tile out: it goes in as HomeModuleEnum holds it
      HomeModuleAdapter modules = (HomeModuleAdapter) grid.getAdapter();
      modules.getDataSource().add(new HomeModuleInfo(HomeModuleEnum.JointGuarantee.state, tile, HomeModuleEnum.JointGuarantee.icon));
      // The adapter's data was changed in place, so it must be told to redraw before the tile can
      // appear.
      modules.notifyDataSetChanged();
    });
    runUntil(() -> texts(grid).contains(tile));
    tapThroughList(viewWithText(grid, tile));
    WebViewActivity page = next(main, WebViewActivity.class);
    android.webkit.WebView web = page.findViewById(R.id.webView);
    // The page must load HTML data containing the guarantee text rather than an address.
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("joint guarantee of the maker and the dealer"));
  }

  @Test
  public void searchFindsNotesGoodsRidersAndActivitiesAndKeepsItsHistory() throws Exception {
    AppHost.signIn(server, PHONE + "3");
    MainTabActivity main = AppHost.startMain();
    AppHost.touch(onMain(() -> main.findViewById(R.id.llHeaderSearch)));
    HomeSearchActivity search = next(main, HomeSearchActivity.class);
    search(search, "Coast");
    // Goods results sit on two pages of the same type (indexes 0 and 1); each page, the notes page
    // and the activities page must show its Coast item.
    runUntil(() -> pageRows(search, HomeNotesFragment.class, 0).contains("Coast road, day one")
        && pageRows(search, HomeSearchGoodsFragment.class, 0).contains("Coast Cruiser 250")
        && pageRows(search, HomeSearchGoodsFragment.class, 1).contains("Coast rain cover")
        && pageRows(search, ActionListFragment.class, 0).contains("Coast Road spring ride"));
    // Items without the keyword are expected to be left out of every page.
    assertFalse(pageRows(search, HomeNotesFragment.class, 0).contains("Night ride"));
    assertFalse(pageRows(search, HomeSearchGoodsFragment.class, 0).contains("Scooter 150"));
    assertFalse(pageRows(search, HomeSearchGoodsFragment.class, 1).contains("Touring helmet"));
    assertTrue(pageRows(search, ActionListFragment.class, 0).contains("Coast Road spring ride"));

    search(search, "Mei");
    // Switching to the riders tab before its page is read, since that page's list is looked up
    // right after.
    tapThroughList(viewWithText(search.getWindow().getDecorView(), search.getString(R.string.user_person)));
    RecyclerView riders = page(search, UserListFragment.class, 0).requireView().findViewById(R.id.rv);
    // A child count of one shows that only the single matching rider is listed.
    runUntil(() -> pageRows(search, UserListFragment.class, 0).contains("Mei") && riders.getChildCount() == 1);
    assertFalse(pageRows(search, UserListFragment.class, 0).contains("Lin"));
    tapThroughList(riders.getChildAt(0).findViewById(R.id.llAttention));
    runUntil(() -> follows(me(), "c2"));
    assertTrue("the rider is followed", follows(me(), "c2"));

    runUntil(() -> history(search).containsAll(List.of("Coast", "Mei")));
    assertTrue("the keywords are kept", history(search).containsAll(List.of("Coast", "Mei")));
    // The keyword must also be stored through the keywords DAO, not just shown in the history
    // view.
    assertNotNull("in the local database", DBHelper.INSTANCE.getHomeKeywordsDao().findByText("Mei"));
  }

  @Test
  public void anEmptySearchListsEverythingAndKeepsNoKeyword() throws Exception {
    AppHost.signIn(server, PHONE + "4");
    MainTabActivity main = AppHost.startMain();
    AppHost.touch(onMain(() -> main.findViewById(R.id.llHeaderSearch)));
    HomeSearchActivity search = next(main, HomeSearchActivity.class);
    search(search, "");
    // (?s) lets .* span line breaks, so the regex checks that Touring helmet comes before Coast
    // rain cover anywhere in the rows.
    runUntil(() -> pageRows(search, HomeSearchGoodsFragment.class, 1).matches("(?s).*Touring helmet.*Coast rain cover.*"));
    assertTrue(pageRows(search, HomeSearchGoodsFragment.class, 1).matches("(?s).*Touring helmet.*Coast rain cover.*"));
    // An empty search must leave no empty keyword in the DAO.
    assertNull("no keyword kept", DBHelper.INSTANCE.getHomeKeywordsDao().findByText(""));
  }

  @Test
  public void theGridHidesTheMallShortcutsUnlessThePropertyAllowsThem() throws Exception {
    // The property is changed on the backend's shared seed before sign-in so the grid loads with
    // it, and the finally block restores "11" for the other tests.
    server.seed.getAsJsonObject("properties").addProperty("integral_mall_show", "10");
    try {
      AppHost.signIn(server, PHONE + "5");
      MainTabActivity main = AppHost.startMain();
      runUntil(() -> main.findViewById(R.id.rvModel) != null
          && texts(main.findViewById(R.id.rvModel)).contains(main.getString(R.string.home_module_moyou_action)));
      RecyclerView grid = main.findViewById(R.id.rvModel);
      // With this value only three tiles remain, in this order.
      assertEquals("only the release flag (second) counts",
          List.of(main.getString(R.string.home_module_moyou_action), main.getString(R.string.home_module_wb),
              main.getString(R.string.home_module_td)), onMain(() -> texts(grid)));
    } finally {
      server.seed.getAsJsonObject("properties").addProperty("integral_mall_show", "11");
    }
  }

  @Test
  public void bannerLinksOpenTheGoodsOrTheBrowser() throws Exception {
    AppHost.signIn(server, PHONE + "6");
    MainTabActivity main = AppHost.startMain();
    // Draining the intents that startup already queued, so the reads below see only those the
    // banner clicks start.
    while (shadowOf(main).getNextStartedActivity() != null) {
      // what the start opened
    }
    // Four clicks, but only three are expected to start something: the mall list link carries no
    // goodsId.
    onMain(() -> {
      LinkBannerFacade.Companion.onBannerClicked(banner("app://mall/detail?goodsId=42&from=banner"), main, new View(main));
      LinkBannerFacade.Companion.onBannerClicked(banner("https://example.org/ride"), main, new View(main));
      LinkBannerFacade.Companion.onBannerClicked(banner("app://mall/list"), main, new View(main));
      LinkBannerFacade.Companion.onBannerClicked(banner("app://mall/detail?from=banner&goodsId=43"), main, new View(main));
    });
    List<Intent> opened = List.of(shadowOf(main).getNextStartedActivity(), shadowOf(main).getNextStartedActivity(),
        shadowOf(main).getNextStartedActivity());
    assertNull("a link without goodsId opens nothing", shadowOf(main).getNextStartedActivity());
    // Goods intents name a component, while the browser intent has none, which is how the two
    // kinds are split.
    List<Intent> goods = opened.stream().filter(i -> i.getComponent() != null).collect(Collectors.toList());
    assertEquals(GoodsDetailActivity.class.getName(), goods.get(0).getComponent().getClassName());
    assertEquals("the id is read wherever goodsId stands in the query", List.of("42", "43"),
        goods.stream().map(i -> i.getStringExtra("goodsId")).sorted().collect(Collectors.toList()));
    Intent browser = opened.stream().filter(i -> i.getComponent() == null).findFirst().orElseThrow();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("https://example.org/ride", browser.getDataString());
  }

  private static Banner banner(String link) {
    // Every banner is built with form "2" and the given link as linkData.
    return new Gson().fromJson("{\"url\":\"x\",\"form\":\"2\",\"linkData\":\"" + link + "\"}", Banner.class);
  }

  private static String me() {
    return LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID);
  }

  /**
   * Reads the backend's record for the user, which has no following array until a first follow.
   */
  private static boolean follows(String user, String other) {
    return server.users.get(user).has("following")
        && server.users.get(user).getAsJsonArray("following").contains(new JsonPrimitive(other));
  }

  /** The list of the Home feed's tab at this position. */
  private static RecyclerView feed(MainTabActivity main, int position) {
    // The feed tabs are child fragments of HomeFragment, filtered to HomeNotesFragment and indexed
    // in the manager's order.
    HomeFragment home = fragment(main, HomeFragment.class);
    List<Fragment> tabs = home.getChildFragmentManager().getFragments().stream()
        .filter(HomeNotesFragment.class::isInstance).collect(Collectors.toList());
    // Returns null when the tab does not exist yet or has no view, so callers can keep checking.
    return tabs.size() <= position || tabs.get(position).getView() == null ? null
        : tabs.get(position).requireView().findViewById(R.id.rv);
  }

  private static List<String> titles(RecyclerView list) {
    // Titles come from the adapter's data rather than the views, so rows scrolled off the screen
    // still count; a missing list or adapter gives an empty list.
    return onMain(() -> list == null || list.getAdapter() == null ? List.<String>of()
        : ((HomeNotesAdapter) list.getAdapter()).getDataSource().stream().map(TravelListResponse::getTitle).collect(Collectors.toList()));
  }

  /** Types the keyword and searches: by the Search word, shown while the field takes its first focus
   * (with the history), else by the keyboard's Search. */
  private static void search(HomeSearchActivity search, String keyword) {
    EditText input = onMain(() -> (EditText) search.findViewById(R.id.etSearch));
    onMain(() -> {
      input.requestFocus();
      input.setText(keyword);
    });
    View button = onMain(() -> search.findViewById(R.id.tvSearch));
    // Whether the Search word is shown decides the path; it is checked on the main thread after
    // the text is set.
    if (onMain(button::isShown)) {
      AppHost.touch(button);
    } else {
      // Sends the keyboard's Search action straight to the field, as the keyboard would.
      onMain(() -> input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH));
    }
  }

  /** The search result page of that type, the index-th of its type. */
  private static <T extends Fragment> T page(HomeSearchActivity search, Class<T> type, int index) {
    // The result tabs live under the fragment tagged "HomeSearchFragment"; pages of the same type
    // are told apart by skipping index of them, and orElseThrow fails if there are too few.
    Fragment tabs = search.getSupportFragmentManager().findFragmentByTag("HomeSearchFragment");
    return tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
        .skip(index).findFirst().orElseThrow();
  }

  private static String pageRows(HomeSearchActivity search, Class<? extends Fragment> type, int index) {
    Fragment page = page(search, type, index);
    // Goods pages keep their rows in rvGoodsList and the other pages in rv; a page without a view
    // passes null to rows.
    View list = page.getView() == null ? null
        : page.requireView().findViewById(type == HomeSearchGoodsFragment.class ? R.id.rvGoodsList : R.id.rv);
    return rows(list);
  }

  private static List<String> history(HomeSearchActivity search) {
    return onMain(() -> {
      // Each child of the history's flow layout is read as a TextView, one per kept keyword, in
      // the layout's order.
      android.view.ViewGroup flow = fragment(search, HomeKeywordsFragment.class).requireView().findViewById(R.id.flowLayout);
      List<String> keywords = new java.util.ArrayList<>();
      for (int i = 0; i < flow.getChildCount(); i++) keywords.add(((TextView) flow.getChildAt(i)).getText().toString());
      return keywords;
    });
  }
}
