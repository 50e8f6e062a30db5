/*
 * Robolectric tests that drive the store's jobs through real screens and models against a local
 * backend, and then check both what the screens show and what the backend recorded. Each test gets
 * a fresh server and a StoreRoutes view of it from start(), and stop() tears them down afterwards.
 * Screen tests build on chained helpers: storeTab() leads to helmet(), which leads to buyNow();
 * orderDetail() opens an order from the Me tab. The model-level tests skip the screens and read
 * each answer through result(). The tests share the server and store fields, and they read backend
 * state through state() and stock().
 */
package com.norronor.app.ui.store;

import static com.norronor.app.AppHost.fragment;
import static com.norronor.app.AppHost.next;
import static com.norronor.app.AppHost.onMain;
import static com.norronor.app.AppHost.runUntil;
import static com.norronor.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.norronor.app.base.service.PayStatus;
import com.norronor.app.base.service.PayStatusLiveData;
import backend.BackendServer;
import backend.StoreRoutes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norronor.app.AppHost;
import com.norronor.app.base.framework.InfoResult;
import com.norronor.app.ui.tab.MainTabActivity;
import com.norronor.app.base.dialog.ConfirmDialog;
import com.norronor.app.base.util.LocalStorage;
import com.norronor.app.base.webview.WebViewActivity;
import com.norronor.app.ui.vip.VipActivity;
import com.norronor.category.model.CartModel;
import com.norronor.category.ui.cart.CartActivity;
import com.norronor.category.ui.integral.CategoryIntegralActivity;
import com.norronor.category.ui.integral.detail.IntegralActivity;
import com.norronor.category.ui.integral.detail.list.IntegralListFragment;
import com.norronor.category.ui.order.OrderActivity;
import com.norronor.category.ui.order.detail.OrderDetailActivity;
import com.norronor.category.ui.order.submit.OrderSubmitActivity;
import com.norronor.category.api.requests.CartsOrdersRequest;
import com.norronor.category.api.requests.CreateOrderRequest;
import com.norronor.category.api.responses.Goods;
import com.norronor.category.api.responses.Order;
import com.norronor.category.model.GoodsModel;
import com.norronor.category.model.OrderModel;
import com.norronor.category.model.enums.CategoryTypeEnum;
import com.norronor.category.model.enums.GoodsFilterTypeEnum;
import com.norronor.category.model.enums.GoodsPriceSortEnum;
import com.norronor.category.model.enums.OrderCreateTypeEnum;
import com.norronor.category.ui.goods.GoodsActivity;
import com.norronor.category.ui.goods.filter.BrandPriceFilterDialog;
import com.norronor.category.ui.goods.history.KeywordsFragment;
import com.norronor.category.ui.goods.list.GoodsListAdapter;
import com.norronor.category.ui.order.logistics.LogisticsActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norronor.category.ui.goods.detail.GoodsDetailActivity;
import com.norronor.category.ui.goods.detail.attr.GoodsAttributeDialog;
import com.norronor.category.ui.home.CategoryFragment;
import com.norronor.category.ui.home.LeftCategoryAdapter;
import com.xiangshuai.am.R;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The store's jobs from the Store and Me tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
public class StoreJobsTest {
  /**
   * One number is used for sign-in, for every order request and for the saved address, so the
   * backend sees a single user for the whole test.
   */
  private static final String PHONE = "13800000031";
  /**
   * Path patterns with a {type} placeholder, passed to AppHost.awaitAnswers together with a count
   * of GET answers to wait for.
   */
  private static final String CART_LIST = "customer/shopcart/{type}/list";
  private static final String CART_COUNT = "customer/shopcart/{type}/nums";
  /**
   * Replaced in every start() and stopped in stop(). Tests read its users map directly and
   * synchronize on it when they touch its state.
   */
  private BackendServer server;
  /**
   * The store-side view of the server: carts, orders, goods and prepay ids, plus paid() and
   * shipped() to move an order on from the backend's side.
   */
  private StoreRoutes store;

  @Before
  public void start() throws Exception {
    // The backend has to exist before StoreRoutes can wrap it, so this order of calls matters.
    server = AppHost.startBackend();
    store = StoreRoutes.of(server);
    AppHost.bindMqttService();
  }

  @After
  public void stop() {
    // Runs before the backend stops, while the server that held the user is still up.
    AppHost.forgetConsentAndUser();
    AppHost.stopBackend(server);
  }

  /** Signed in, on the Store tab with its categories shown. */
  private MainTabActivity storeTab() throws Exception {
    // Signing in before startMain lets the main screen open as the signed-in user.
    AppHost.signIn(server, PHONE);
    MainTabActivity main = AppHost.startMain();
    // Tab index 3 is the Store tab here, and index 4 is the Me tab used further down.
    AppHost.tab(main, 3);
    // A category name appearing on screen is taken as the sign that the categories have loaded.
    runUntil(() -> texts(main.getWindow().getDecorView()).contains("Helmets"));
    return main;
  }

  /** From the Store tab: the Helmets category, then its helmet. */
  private GoodsDetailActivity helmet() throws Exception {
    MainTabActivity main = storeTab();
    AppHost.tapListText(main.getWindow().getDecorView(), "Helmets");
    // next() hands back the activity that the tap started from main.
    GoodsActivity list = next(main, GoodsActivity.class);
    runUntil(() -> texts(list.getWindow().getDecorView()).contains("Trail Helmet"));
    AppHost.tapListText(list.getWindow().getDecorView(), "Trail Helmet");
    GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
    // The null check matters because findViewById may return null before the header exists, and
    // calling getText on it would throw inside the polled condition.
    runUntil(() -> detail.findViewById(R.id.tv_goods_title) != null // the goods' header comes with its data
        && "Trail Helmet".equals(((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString()));
    return detail;
  }

  @Test
  public void storeTabShowsCategoriesAndBanner() throws Exception {
    MainTabActivity main = storeTab();
    // All four top-level categories have to be on screen at once.
    assertTrue(texts(main.getWindow().getDecorView()).containsAll(List.of("Riding gear", "Parts", "Helmets", "Gloves")));
    CategoryFragment tab = fragment(main, CategoryFragment.class);
    // expect keeps polling, because the banner may become visible only after its data arrives.
    expect(() -> tab.requireView().findViewById(R.id.roundBanner).getVisibility() == View.VISIBLE);
    // the third category picked: the rows beside the selection take the shapes that join it
    RecyclerView left = tab.requireView().findViewById(R.id.rvLeft);
    // The child view is fetched on the main thread; index 2 is the third visible row.
    AppHost.tap(onMain(() -> left.getChildAt(2)));
    LeftCategoryAdapter categories = (LeftCategoryAdapter) left.getAdapter();
    // Waiting for the index to leave 0 confirms the tap was handled before the neighbour shapes
    // are checked. The check is then repeated as a plain assertion.
    runUntil(() -> onMain(() -> categories.getSelectedCategoryIndex()) != 0
        && AppHost.joinsSelection(left, categories.getSelectedCategoryIndex(), R.drawable.goods_category_selected_prev, R.drawable.goods_category_selected_next));
    assertTrue(AppHost.joinsSelection(left, onMain(() -> categories.getSelectedCategoryIndex()),
        R.drawable.goods_category_selected_prev, R.drawable.goods_category_selected_next));
  }

  @Test
  public void aCategoryListsItsGoods() throws Exception {
    MainTabActivity main = storeTab();
    AppHost.tapListText(main.getWindow().getDecorView(), "Gloves");
    GoodsActivity list = next(main, GoodsActivity.class);
    runUntil(() -> texts(list.getWindow().getDecorView()).contains("Winter Gloves"));
    List<String> shown = texts(list.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.contains("Winter Gloves"));
    assertFalse("only the category's goods", shown.contains("Trail Helmet"));
  }

  @Test
  public void aChosenSpecGoesIntoTheCart() throws Exception {
    GoodsDetailActivity detail = helmet();
    // ll_specs opens the attribute dialog, where the spec values are picked.
    AppHost.click(detail, R.id.ll_specs);
    runUntil(() -> fragment(detail, GoodsAttributeDialog.class) != null);
    View dialog = fragment(detail, GoodsAttributeDialog.class).requireView();
    // Picking Black and then L selects the spec that the backend stores as G1-BLK-L, which is
    // checked below.
    AppHost.tapListText(dialog, "Black");
    AppHost.tapListText(dialog, "L");
    AppHost.click(dialog, R.id.tv_add_cart);
    // The add counts as done once the backend holds exactly one cart row.
    runUntil(() -> store.carts.size() == 1);
    JsonObject row = store.carts.values().iterator().next();
    assertEquals("G1-BLK-L", row.get("specCode").getAsString());
    assertEquals(1, row.get("number").getAsInt());
    TextView badge = detail.findViewById(R.id.tvCartNum);
    expect(() -> "1".equals(badge.getText().toString()));
  }

  @Test
  public void theCartChangesCountsAndDeletesRows() throws Exception {
    AppHost.signIn(server, PHONE);
    // The cart is seeded through the model, with a quantity of 1, before any screen opens, so the
    // cart screen finds a row straight away.
    CartModel cart = onMain(CartModel::new);
    // The arguments are the type, the spec value, the spec code, the goods code and the number; G2
    // shows as Winter Gloves in the cart.
    onMain(() -> cart.addCart(CategoryTypeEnum.Mall, "M", "G2-M", "G2", 1));
    runUntil(() -> store.carts.size() == 1);
    MainTabActivity main = storeTab();
    View tab = fragment(main, CategoryFragment.class).requireView();
    expect(() -> "1".equals(((TextView) tab.findViewById(R.id.tvCartNum)).getText().toString()));
    // Both count answers have to come back before the cart icon is tapped.
    AppHost.awaitAnswers(server, "GET", CART_COUNT, 2); // the add's and the Store tab's
    AppHost.click(tab, R.id.ivCart);
    CartActivity cartScreen = next(main, CartActivity.class);
    View root = cartScreen.getWindow().getDecorView();
    // Only after both list answers have arrived is the cart's text polled.
    AppHost.awaitAnswers(server, "GET", CART_LIST, 2); // the cart loads its list as it opens, and again for the count it observes
    runUntil(() -> texts(root).contains("Winter Gloves"));
    // ivPlus on the only row raises its number from 1 to 2, and the backend row has to reflect
    // that.
    AppHost.tap(onMain(() -> root.findViewById(R.id.ivPlus)));
    expect(() -> store.carts.values().iterator().next().get("number").getAsInt() == 2);

    // After the title bar's right button, cbAll checks every row and btnDone is expected to delete
    // them rather than settle, leaving the backend cart empty.
    clickRight(cartScreen);
    AppHost.click(root, R.id.cbAll);
    AppHost.click(root, R.id.btnDone);
    expect(store.carts::isEmpty);
  }

  @Test
  public void buyingNowOrdersAndLeavesItUnpaidUntilPaid() throws Exception {
    GoodsDetailActivity detail = helmet();
    OrderSubmitActivity submit = buyNow(detail);
    AppHost.click(submit, R.id.btnSubmit);
    // A recorded prepay id shows that the submit reached the payment step.
    runUntil(() -> store.prepayIds().size() == 1);
    JsonObject order = store.orders.values().iterator().next();
    // With no spec picked in the dialog, the order carries the first spec, G1-RED-M.
    assertEquals("G1-RED-M", order.getAsJsonArray("items").get(0).getAsJsonObject().get("specCode").getAsString());
    assertEquals("wechat-pay", order.get("payType").getAsString());
    assertEquals("WeChat's stand-in pays nothing", "waitPay", order.get("state").getAsString());
    // paid() moves the order on. The JsonObject read above is checked again without a fresh
    // lookup, so the backend updates that same object in place.
    store.paid(server, store.prepayIds().get(0));
    assertEquals("waitDelivery", order.get("state").getAsString());
  }

  @Test
  public void anUnpaidOrderIsCancelledFromItsDetail() throws Exception {
    AppHost.signIn(server, PHONE);
    // The order is created through the model, without any UI, and then reached from the all-orders
    // shortcut.
    Order order = submit(onMain(OrderModel::new), CategoryTypeEnum.Mall, "G2", "G2-L", 1);
    OrderDetailActivity detail = orderDetail(R.id.llOrderAll, "Winter Gloves");
    // isShown guards against clicking a button that exists but is not yet visible.
    runUntil(() -> detail.findViewById(R.id.btnCancel) != null && detail.findViewById(R.id.btnCancel).isShown());
    AppHost.click(detail, R.id.btnCancel);
    runUntil(() -> fragment(detail, ConfirmDialog.class) != null);
    AppHost.click(fragment(detail, ConfirmDialog.class).requireView(), R.id.tvConfirm);
    // The backend state changes first, and then the detail has to drop the cancel, pay and
    // remaining-time views while keeping delete.
    expect(() -> "cancel".equals(state(order)));
    expect(() -> detail.findViewById(R.id.btnDelete) != null && detail.findViewById(R.id.btnCancel) == null
        && detail.findViewById(R.id.btnPay) == null && detail.findViewById(R.id.tvResidueTime) == null);
  }

  @Test
  public void anOrdersGoodsRowOpensThatGoods() throws Exception {
    AppHost.signIn(server, PHONE);
    submit(onMain(OrderModel::new), CategoryTypeEnum.Mall, "G2", "G2-L", 1);
    OrderDetailActivity detail = orderDetail(R.id.llOrderAll, "Winter Gloves");
    // The goods row in the order is found inside rvGoodsList, not anywhere on the screen.
    runUntil(() -> texts(detail.findViewById(R.id.rvGoodsList)).contains("Winter Gloves"));
    AppHost.tapListText(detail.findViewById(R.id.rvGoodsList), "Winter Gloves");
    GoodsDetailActivity goods = next(detail, GoodsDetailActivity.class);
    runUntil(() -> texts(goods.getWindow().getDecorView()).contains("Winter Gloves"));
    assertTrue(onMain(() -> texts(goods.getWindow().getDecorView())).contains("Winter Gloves"));
  }

  /** Signs in, orders a tyre, and the backend takes its payment and ships it with that tracking number. */
  private Order shippedOrder(String trackingNo) throws Exception {
    AppHost.signIn(server, PHONE);
    // G3 is shown as Road Tyre. It is paid for through the model with ali-pay, which records the
    // prepay id that paid() needs.
    Order order = submit(onMain(OrderModel::new), CategoryTypeEnum.Mall, "G3", "G3-17", 1);
    OrderModel pay = onMain(OrderModel::new);
    onMain(() -> pay.orderPay(CategoryTypeEnum.Mall, order.getId(), "ali-pay"));
    runUntil(() -> store.prepayIds().size() == 1);
    // Exactly one prepay id exists here, so index 0 is the order's id.
    store.paid(server, store.prepayIds().get(0));
    // Shipping sets the carrier and the tracking number that the receive and tracking tests look
    // for.
    store.shipped(server, order.getId(), "Road Express", trackingNo);
    return order;
  }

  @Test
  public void aSentOrderIsReceivedFromItsDetail() throws Exception {
    Order order = shippedOrder("RE7");
    OrderDetailActivity detail = orderDetail(R.id.llWaitReceive, "Road Tyre");
    // The receive button is expected only once the order is shipped, which shippedOrder() has
    // already done.
    runUntil(() -> detail.findViewById(R.id.btnReceive) != null && detail.findViewById(R.id.btnReceive).isShown());
    AppHost.click(detail, R.id.btnReceive);
    runUntil(() -> fragment(detail, ConfirmDialog.class) != null);
    AppHost.click(fragment(detail, ConfirmDialog.class).requireView(), R.id.tvConfirm);
    // Confirming in the dialog has to move the backend state to complete.
    expect(() -> "complete".equals(state(order)));
  }

  @Test
  public void thePointsMallShowsItsGoodsAndTheUsersPoints() throws Exception {
    AppHost.signIn(server, PHONE);
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 4);
    AppHost.click(main, R.id.tvIntegralStore);
    CategoryIntegralActivity mall = next(main, CategoryIntegralActivity.class);
    View root = mall.getWindow().getDecorView();
    // "1000" is the user's points total shown beside the mall's goods.
    expect(() -> texts(root).containsAll(List.of("Club goods", "1000")));
    AppHost.click(mall, R.id.tvIntegralRule);
    // The rule link opens a WebViewActivity whose title extra equals the user_integral_rule
    // string.
    assertEquals(mall.getString(R.string.user_integral_rule),
        next(mall, WebViewActivity.class).getIntent().getStringExtra("title"));
    AppHost.click(mall, R.id.tvIntegralDetail);
    IntegralActivity history = next(mall, IntegralActivity.class);
    expect(() -> texts(history.getWindow().getDecorView()).contains("1000"));
  }

  @Test
  public void thePointsHistoryListsWhatWasEarnedAndExchanged() throws Exception {
    AppHost.signIn(server, PHONE);
    OrderModel orders = onMain(OrderModel::new);
    // The sticker is exchanged through the model first, so the history holds both an earning and a
    // spending entry.
    Order sticker = submit(orders, CategoryTypeEnum.IntegralMall, "P1", "P1-SLV", 1);
    onMain(() -> orders.integralOrderPay(CategoryTypeEnum.IntegralMall, sticker.getId()));
    // Waiting for waitDelivery ensures the exchange is recorded before the history screen loads.
    runUntil(() -> "waitDelivery".equals(state(sticker)));
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 4);
    AppHost.click(main, R.id.tvInteralDetail);
    IntegralActivity history = next(main, IntegralActivity.class);
    View root = history.getWindow().getDecorView();
    // The exchange entry is named by the order's number and costs 300 points, against the 1000
    // welcome points.
    List<String> shown = List.of("Welcome points", "+1000", "Exchange " + sticker.getOrderNo(), "-300");
    expect(() -> texts(root).containsAll(shown));
    View list = fragment(history, IntegralListFragment.class).requireView();
    // Gained shows only earnings and Paid shows only exchanges; each filter is checked both for
    // what it keeps and for what it drops.
    AppHost.tapText(list, "Gained");
    expect(() -> texts(list).contains("Welcome points") && !texts(list).contains("Exchange " + sticker.getOrderNo()));
    AppHost.tapText(list, "Paid");
    expect(() -> texts(list).contains("Exchange " + sticker.getOrderNo()) && !texts(list).contains("Welcome points"));
  }

  @Test
  public void aVipPlanIsBoughtOnlyWhenPaid() throws Exception {
    AppHost.signIn(server, PHONE);
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 4);
    AppHost.click(main, R.id.ivBuyVip);
    VipActivity vip = next(main, VipActivity.class);
    View root = vip.getWindow().getDecorView();
    runUntil(() -> texts(root).contains("12 months"));
    AppHost.tapListText(root, "12 months");
    // The pay button is clicked only after the agreement box is checked.
    AppHost.click(vip, R.id.cbAgree);
    AppHost.click(vip, R.id.btnPay);
    runUntil(() -> store.prepayIds().size() == 1);
    // The user record is found by the id the app stored at sign-in.
    JsonObject user = server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID));
    // Before paid(), a prepay alone must not give the user a vipEnd.
    assertFalse("unpaid, no VIP", user.has("vipEnd"));
    store.paid(server, store.prepayIds().get(0));
    // Only the year at the start of vipEnd is compared, so the 12-month plan has to end in the
    // year that today plus 365 days falls in.
    assertTrue(user.get("vipEnd").getAsString().startsWith(String.valueOf(java.time.LocalDate.now().plusDays(365).getYear())));
  }

  @Test
  public void goodsAreSearchedAndFilteredAndTheSearchIsKept() throws Exception {
    MainTabActivity main = storeTab();
    GoodsActivity list = search(main);
    // The search screen opened with no keyword lists seven goods.
    expect(() -> goods(list).size() == 7);
    AppHost.click(list, R.id.llFilter);
    runUntil(() -> fragment(list, BrandPriceFilterDialog.class) != null);
    View dialog = fragment(list, BrandPriceFilterDialog.class).requireView();
    runUntil(() -> texts(dialog).contains("Shoei"));
    // One brand and a price range of 80 to 600 together leave exactly two goods, in this order.
    AppHost.tapListText(dialog, "Shoei");
    AppHost.type(dialog, R.id.etMinPrice, "80");
    AppHost.type(dialog, R.id.etMaxPrice, "600");
    AppHost.click(dialog, R.id.tvConfirm);
    expect(() -> goods(list).equals(List.of("Winter Gloves", "Touring helmet")));
    // The field is touched before typing, as a user would focus it.
    AppHost.touch(list.findViewById(R.id.etSearch));
    // The keyword narrows the filtered list further, to the one helmet.
    AppHost.type(list, R.id.etSearch, "helmet");
    AppHost.click(list, R.id.tvSearch);
    expect(() -> goods(list).equals(List.of("Touring helmet")));
    // The screen is closed and then reopened, to check that the keyword survives in the history
    // fragment.
    onMain(list::finish);
    GoodsActivity again = search(main);
    AppHost.touch(again.findViewById(R.id.etSearch));
    View history = fragment(again, KeywordsFragment.class).requireView();
    expect(() -> texts(history).contains("helmet"));
  }

  @Test
  public void theCheckedCartRowsAreSettled() throws Exception {
    AppHost.signIn(server, PHONE);
    CartModel cart = onMain(CartModel::new);
    onMain(() -> cart.addCart(CategoryTypeEnum.Mall, "M", "G2-M", "G2", 2));
    // The two adds are awaited one at a time, so the backend's row order is fixed.
    runUntil(() -> store.carts.size() == 1); // one after the other: the newest row, the tyre, leads the list
    onMain(() -> cart.addCart(CategoryTypeEnum.Mall, "17", "G3-17", "G3", 1));
    runUntil(() -> store.carts.size() == 2);
    // A default address has to exist before settling, because the order screen waits for the
    // receiver's name.
    addAddress();
    MainTabActivity main = storeTab();
    // This test waits for three count answers, where the single-add cart test waits for two.
    AppHost.awaitAnswers(server, "GET", CART_COUNT, 3);
    AppHost.click(fragment(main, CategoryFragment.class).requireView(), R.id.ivCart);
    CartActivity cartScreen = next(main, CartActivity.class);
    View root = cartScreen.getWindow().getDecorView();
    AppHost.awaitAnswers(server, "GET", CART_LIST, 2);
    runUntil(() -> texts(root).contains("Road Tyre"));
    View tyre = AppHost.viewWithText(root, "Road Tyre");
    // The walk climbs from the text view through its parents until it reaches a view holding the
    // cb checkbox, which is that row's own box. It fails if no parent has one.
    AppHost.tap(onMain(() -> {
      View row = tyre;
      while (row.findViewById(R.id.cb) == null) row = (View) row.getParent();
      return row.findViewById(R.id.cb);
    }));
    // With only the tyre's row checked, btnDone settles rather than deletes and opens the order
    // screen.
    AppHost.click(root, R.id.btnDone);
    OrderSubmitActivity submit = next(cartScreen, OrderSubmitActivity.class);
    runUntil(() -> texts(submit.getWindow().getDecorView()).containsAll(List.of("Lin", "Road Tyre")));
    AppHost.click(submit, R.id.btnSubmit);
    runUntil(() -> store.prepayIds().size() == 1);
    JsonObject order = store.orders.values().iterator().next();
    // The order holds only the checked row's spec, and the unchecked G2-M row is still in the
    // cart.
    assertEquals(1, order.getAsJsonArray("items").size());
    assertEquals("G3-17", order.getAsJsonArray("items").get(0).getAsJsonObject().get("specCode").getAsString());
    assertEquals("waitPay", order.get("state").getAsString());
    assertEquals("the unchecked row stays", "G2-M", store.carts.values().iterator().next().get("specCode").getAsString());
  }

  @Test
  public void alipayChosenOnTheOrderLeavesItUnpaid() throws Exception {
    GoodsDetailActivity detail = helmet();
    OrderSubmitActivity submit = buyNow(detail);
    // A copy-on-write list lets the observer add from the main thread while the test thread reads
    // it.
    List<PayStatus> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
    Observer<PayStatus> answer = answers::add;
    onMain(() -> PayStatusLiveData.INSTANCE.observeForever(answer));
    // observeForever hands a new observer the value the LiveData already holds, so the list is
    // cleared to keep only this submit's answer.
    answers.clear();
    // vPayTypeAlipay switches the order to the ali-pay type before it is submitted.
    AppHost.click(submit, R.id.vPayTypeAlipay);
    AppHost.click(submit, R.id.btnSubmit);
    runUntil(() -> !answers.isEmpty());
    onMain(() -> PayStatusLiveData.INSTANCE.removeObserver(answer));
    // Exactly one answer arrives, and it is Failure.
    assertEquals("Alipay answers unpaid", List.of(PayStatus.Failure), answers);
    JsonObject order = store.orders.values().iterator().next();
    assertEquals("ali-pay", order.get("payType").getAsString());
    assertEquals("waitPay", order.get("state").getAsString());
    // On a failed payment the order screen stays open.
    assertFalse(submit.isFinishing());
  }

  @Test
  public void anUnpaidOrderIsPaidAgainFromItsDetail() throws Exception {
    AppHost.signIn(server, PHONE);
    Order order = submit(onMain(OrderModel::new), CategoryTypeEnum.Mall, "G2", "G2-L", 1);
    OrderDetailActivity detail = orderDetail(R.id.llWaitPay, "Winter Gloves");
    // The pay button is clicked only once it is shown, which the wait-for-payment shortcut's
    // detail does for an unpaid order.
    runUntil(() -> detail.findViewById(R.id.btnPay) != null && detail.findViewById(R.id.btnPay).isShown());
    AppHost.click(detail, R.id.btnPay);
    runUntil(() -> store.prepayIds().size() == 1);
    // Paying again from the detail uses wechat-pay, and the order stays waitPay after the prepay.
    assertEquals("wechat-pay", store.orders.get(order.getId()).get("payType").getAsString());
    assertEquals("WeChat's stand-in pays nothing", "waitPay", state(order));
  }

  @Test
  public void aShippedOrderShowsItsTracking() throws Exception {
    Order order = shippedOrder("RE9");
    OrderDetailActivity detail = orderDetail(R.id.llWaitReceive, "Road Tyre");
    // The carrier's pick-up line is what opens the tracking screen when tapped.
    runUntil(() -> texts(detail.getWindow().getDecorView()).contains("Picked up by Road Express"));
    AppHost.tapText(detail.getWindow().getDecorView(), "Picked up by Road Express");
    LogisticsActivity logistics = next(detail, LogisticsActivity.class);
    // The tracking screen shows this order's tracking number, RE9, as set by shippedOrder().
    expect(() -> texts(logistics.getWindow().getDecorView()).containsAll(List.of("RE9", "Picked up by Road Express")));
  }

  // The rules the jobs rest on, through the app's models

  @Test
  public void thePriceFilterAndSortNarrowTheList() throws Exception {
    AppHost.signIn(server, PHONE);
    GoodsModel goods = onMain(GoodsModel::new);
    // The arguments ask for the DISCOUNT filter, a price range of 100 to 500 in ascending order,
    // and page 1 with 20 rows.
    onMain(() -> goods.goodsList(CategoryTypeEnum.Mall, GoodsFilterTypeEnum.DISCOUNT, null, null, null,
        "100", "500", GoodsPriceSortEnum.ASC, 1, 20));
    List<String> names = result(goods.getGoodsListLiveData()).getData().getRecords().stream()
        .map(Goods::getGoodsName).collect(Collectors.toList());
    // Only these two goods pass the filter, with the cheaper one first.
    assertEquals(List.of("Road Tyre", "Trail Helmet"), names);
  }

  @Test
  public void anOrderMovesOnlyAsItsStateAllows() throws Exception {
    AppHost.signIn(server, PHONE);
    OrderModel orders = onMain(OrderModel::new);
    Order order = submit(orders, CategoryTypeEnum.Mall, "G2", "G2-M", 2);
    assertEquals("waitPay", order.getState());
    // The pay amount is for a quantity of two, and the stock has already dropped to 8 when the
    // order is created.
    assertEquals(178.0, order.getPayAmount(), 0.001);
    assertEquals(8, stock("g2", "G2-M"));

    onMain(() -> orders.orderPay(CategoryTypeEnum.Mall, order.getId(), "wechat-pay"));
    // The prepay succeeds, yet the state stays waitPay, and receive is refused for an order that
    // has not been sent.
    assertTrue(result(orders.getOrderPrePayLiveData()).isSuccess());
    assertEquals("a prepay leaves it unpaid", "waitPay", state(order));
    onMain(() -> orders.receive(order.getId()));
    assertFalse("an unsent order cannot be received", result(orders.getReceiveLiveData()).isSuccess());

    // Once the order is paid and shipped, cancelling it is refused.
    store.paid(server, store.prepayIds().get(0));
    store.shipped(server, order.getId(), "Road Express", "RE1");
    onMain(() -> orders.cancel(order.getId()));
    assertFalse("a sent order cannot be cancelled", result(orders.getCancelLiveData()).isSuccess());

    // The second order takes one more item, so stock falls to 7 until its cancel brings it back to
    // 8.
    Order other = submit(orders, CategoryTypeEnum.Mall, "G2", "G2-M", 1);
    onMain(() -> orders.cancel(other.getId()));
    assertTrue(result(orders.getCancelLiveData()).isSuccess());
    assertEquals("cancel", state(other));
    assertEquals("a cancelled order gives its stock back", 8, stock("g2", "G2-M"));
  }

  @Test
  public void pointsPayOnlyWhenTheySuffice() throws Exception {
    AppHost.signIn(server, PHONE);
    OrderModel orders = onMain(OrderModel::new);
    Order jacket = submit(orders, CategoryTypeEnum.IntegralMall, "P2", "P2-L", 1);
    onMain(() -> orders.integralOrderPay(CategoryTypeEnum.IntegralMall, jacket.getId()));
    // The jacket costs more points than the user holds, so the payment is refused with this
    // message and the order stays unpaid.
    InfoResult<?> refused = result(orders.getIntegralOrderPayLiveData());
    assertFalse(refused.isSuccess());
    assertEquals("not enough points", refused.getMsg());
    assertEquals("waitPay", state(jacket));

    // Two stickers are within the points, so this payment moves the order to waitDelivery.
    Order sticker = submit(orders, CategoryTypeEnum.IntegralMall, "P1", "P1-SLV", 2);
    onMain(() -> orders.integralOrderPay(CategoryTypeEnum.IntegralMall, sticker.getId()));
    expect(() -> "waitDelivery".equals(state(sticker)));
  }

  @Test
  public void anEmptyCartSettlesNothing() throws Exception {
    AppHost.signIn(server, PHONE);
    OrderModel orders = onMain(OrderModel::new);
    // Empty lists in the request are refused with "nothing to settle".
    onMain(() -> orders.shoppingCartPreview(CategoryTypeEnum.Mall, new CartsOrdersRequest(List.of(), List.of())));
    InfoResult<?> refused = result(orders.getPreviewLiveData());
    assertFalse(refused.isSuccess());
    assertEquals("nothing to settle", refused.getMsg());
  }

  private Order submit(OrderModel orders, CategoryTypeEnum type, String goodsCode, String specCode, int number)
      throws InterruptedException {
    // Every order goes to the same address and phone as addAddress(); the last argument is left
    // null.
    CreateOrderRequest request = new CreateOrderRequest("Zhejiang", "Hangzhou", "Xihu", "1 Lake Road", "Lin", PHONE, null);
    request.setGoodsCode(goodsCode);
    request.setSpecCode(specCode);
    request.setNumber(number);
    // A Direct order uses the goods code, spec code and number set above, with no cart rows
    // involved.
    onMain(() -> orders.submit(OrderCreateTypeEnum.Direct, type, request));
    InfoResult<Order> created = result(orders.getSubmitLiveData());
    // The backend's message becomes the failure text when creation is refused.
    assertTrue(created.getMsg(), created.isSuccess());
    return created.getData();
  }

  /** The signed-in user's default address, as the user area stores it. */
  private void addAddress() {
    // isDefault set to 1 marks the address as default, which the order screen relies on to show
    // the receiver.
    JsonObject address = new JsonObject();
    address.addProperty("id", "a1");
    address.addProperty("receiver", "Lin");
    address.addProperty("phone", PHONE);
    address.addProperty("province", "Zhejiang");
    address.addProperty("city", "Hangzhou");
    address.addProperty("region", "Xihu");
    address.addProperty("address", "1 Lake Road");
    address.addProperty("isDefault", 1);
    JsonArray addresses = new JsonArray();
    addresses.add(address);
    // The lock on the server is the same one state() takes when reading the backend.
    synchronized (server) {
      server.users.get(LocalStorage.INSTANCE.getString(LocalStorage.KEY_USER_ID)).add("addresses", addresses);
    }
  }

  /** The title bar's right button. */
  private static void clickRight(android.app.Activity activity) {
    AppHost.click(activity, R.id.v_right);
  }

  /** The goods search screen, opened from the Store tab's search bar. */
  private static GoodsActivity search(MainTabActivity main) throws InterruptedException {
    // llSearch in the Store tab opens GoodsActivity as the search screen.
    AppHost.click(fragment(main, CategoryFragment.class).requireView(), R.id.llSearch);
    return next(main, GoodsActivity.class);
  }

  /** The names of the goods the list holds. */
  private static List<String> goods(GoodsActivity list) {
    RecyclerView rv = list.findViewById(R.id.rvGoodsList);
    // A missing list yields an empty list rather than an exception, so a polled condition just
    // fails until the list exists.
    return rv == null ? List.of() : ((GoodsListAdapter) rv.getAdapter()).getDataSource()
        .stream().map(Goods::getGoodsName).collect(Collectors.toList());
  }

  /** Buy now with the dialog's first spec, to the order screen showing the default address. */
  private OrderSubmitActivity buyNow(GoodsDetailActivity detail) throws InterruptedException {
    // The address is added first so the order screen has a default to show. The dialog's own
    // tv_buy_now then buys with the spec it starts on.
    addAddress();
    AppHost.click(detail, R.id.tv_buy_now);
    runUntil(() -> fragment(detail, GoodsAttributeDialog.class) != null);
    AppHost.click(fragment(detail, GoodsAttributeDialog.class).requireView(), R.id.tv_buy_now);
    OrderSubmitActivity submit = next(detail, OrderSubmitActivity.class);
    // The receiver's name appearing shows that the address has loaded.
    runUntil(() -> texts(submit.getWindow().getDecorView()).contains("Lin"));
    return submit;
  }

  /** From the Me tab's order shortcut, the detail of the order that shows the goods. */
  private OrderDetailActivity orderDetail(int shortcut, String goods) throws InterruptedException {
    MainTabActivity main = AppHost.startMain();
    AppHost.tab(main, 4);
    // shortcut is the Me tab view that opens OrderActivity, such as llOrderAll, llWaitPay or
    // llWaitReceive.
    AppHost.click(main, shortcut);
    OrderActivity orders = next(main, OrderActivity.class);
    AppHost.awaitAnswers(server, "GET", "api/personal/order/page-list", 1); // an order changed before loads the pages again
    runUntil(() -> texts(orders.getWindow().getDecorView()).contains(goods));
    AppHost.tapListText(orders.getWindow().getDecorView(), goods);
    return next(orders, OrderDetailActivity.class);
  }

  private String state(Order order) {
    synchronized (server) {
      // Reads the backend's live state for the order's id, not the Order object returned at
      // creation.
      return store.orders.get(order.getId()).get("state").getAsString();
    }
  }

  private int stock(String goodsId, String specCode) {
    // Searches the goods' specs one by one for the spec code, and throws an AssertionError naming
    // the code if none matches.
    for (var spec : store.goods.get(goodsId).getAsJsonArray("specs")) {
      if (spec.getAsJsonObject().get("specCode").getAsString().equals(specCode)) {
        return spec.getAsJsonObject().get("stock").getAsInt();
      }
    }
    throw new AssertionError(specCode);
  }

  /** Lets the app run until the condition holds, and fails if it never does. */
  private static void expect(java.util.function.BooleanSupplier done) throws InterruptedException {
    runUntil(done);
    // The final check runs the condition on the main thread, where the views are read, and asserts
    // its result.
    assertTrue(onMain(done::getAsBoolean));
  }

  /** The next answer the live data gets. */
  private static <T> T result(LiveData<T> data) throws InterruptedException {
    // Waits for a non-null value, reads it, then sets the LiveData back to null on the main
    // thread. This makes the next result() call on the same data wait for a fresh answer instead
    // of returning this one again, and it needs the data to be a MutableLiveData.
    runUntil(() -> data.getValue() != null);
    T value = data.getValue();
    onMain(() -> { ((androidx.lifecycle.MutableLiveData<T>) data).setValue(null); });
    return value;
  }

}
