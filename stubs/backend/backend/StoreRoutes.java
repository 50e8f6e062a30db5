/*
 * Keeps one in-memory store per BackendServer in a weak map: register builds it from the server's
 * "store" seed, adds the seed's banners to the server's own banner list, and installs every route.
 * The routes then read and change the seeded goods and the cart, order, points and prepay maps in
 * place. Order creation takes stock off and cancellation puts it back, and prepay ids only become
 * paid orders or VIP plans through paid.
 */
package backend;

import static backend.BackendServer.id;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The backend's routes for the store area's jobs, joined by BackendServer: the
 * seeded categories, brands and goods (seed-store.json) with their stock, each user's cart,
 * orders and points. Payments: a prepay hands back WeChat/Alipay parameters and the order stays
 * unpaid; only a test's own call ({@link #paid}) settles an order or a VIP plan. Points orders
 * are paid from the user's points, which must suffice.
 */
public final class StoreRoutes {
    private static final Map<BackendServer, StoreRoutes> STORES = new WeakHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject seed;
    /** goods id → goods, with its specs (stock) */
    public final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** cart row id → row (PurchaseCart, with customerId) */
    public final Map<String, JsonObject> carts = new LinkedHashMap<>();
    /** order id → order (OrderDetail, with customerId and payType) */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** user id → their points records (IntegralResponse) */
    public final Map<String, List<JsonObject>> points = new LinkedHashMap<>();
    /** prepay id → what it pays: an order id, or "vip:" + user id + ":" + price id */
    final Map<String, String> prepays = new LinkedHashMap<>();
    private long lastId;

    private StoreRoutes(JsonObject seed) {
        this.seed = seed;
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            goods.put(id(g.getAsJsonObject()), g.getAsJsonObject());
        }
    }

    /** The store of that server. */
    public static StoreRoutes of(BackendServer server) {
        return STORES.get(server);
    }

    static void register(BackendServer server) {
        StoreRoutes store;
        try {
            store = new StoreRoutes(server.seed("store"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        STORES.put(server, store);
        server.seed.getAsJsonArray("banners").addAll(store.seed.getAsJsonArray("banners"));
        store.routes(server);
    }

    private String next() {
        return String.valueOf(++lastId);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private void routes(BackendServer server) {
        // the category tree of a mall; its goods and brands
        for (String prefix : new String[]{"api/mall/goods/", "api/ignore-token/mall/goods/"}) {
            boolean login = prefix.startsWith("api/mall");
            server.route("GET", prefix + "{type}/category-tree-list", login,
                    c -> seed.getAsJsonObject("categories").get(c.path.get("type")));
            server.route("GET", prefix + "{type}/page-list", login, c -> page(goodsList(c.path.get("type"), c.query), c));
            server.route("GET", prefix + "{type}/goods/{id}", login, c -> detail(c.path.get("type"), c.path.get("id")));
        }
        server.route("GET", "client/{mallType}/brand/dropdown", false,
                c -> seed.getAsJsonObject("brands").get(c.path.get("mallType")));

        // the cart; the badge counts its rows (a changed quantity leaves it)
        server.route("GET", "customer/shopcart/{type}/nums", true, c -> cart(c.user, c.path.get("type")).size());
        server.route("POST", "customer/shopcart/{type}", true, c -> {
            JsonObject spec = spec(text(c.body, "goodsCode"), text(c.body, "specCode"));
            int number = c.body.get("number").getAsInt();
            for (JsonObject row : cart(c.user, c.path.get("type"))) {
                if (text(row, "specCode").equals(text(spec, "specCode"))) {
                    number += row.get("number").getAsInt();
                    stock(spec, number);
                    row.addProperty("number", number);
                    return null;
                }
            }
            stock(spec, number);
            JsonObject g = goodsOf(text(c.body, "goodsCode"));
            JsonObject row = new JsonObject();
            row.addProperty("id", next());
            row.addProperty("customerId", id(c.user));
            row.addProperty("type", c.path.get("type"));
            row.add("goodsDistributorId", g.get("distributorId"));
            for (String key : new String[]{"spec", "specPic", "specCode", "goodsCode"}) {
                row.add(key, spec.get(key));
            }
            row.addProperty("number", number);
            for (String key : new String[]{"goodsName", "cover", "unit"}) {
                row.add(key, g.get(key));
            }
            carts.put(text(row, "id"), row);
            return null;
        });
        server.route("GET", "customer/shopcart/{type}/list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : cart(c.user, c.path.get("type"))) {
                JsonObject shown = row.deepCopy();
                JsonObject spec = spec(text(row, "goodsCode"), text(row, "specCode"));
                shown.add("stock", spec.get("stock"));
                shown.add("payPrice", spec.get("payPrice"));
                list.add(0, shown);
            }
            return page(list, c);
        });
        server.route("PUT", "customer/shopcart/{type}/{cartId}", true, c -> {
            JsonObject row = row(c.user, c.path.get("cartId"));
            int number = c.body.get("number").getAsInt();
            if (number < 1) {
                throw new BackendServer.Refused("400", "at least one piece");
            }
            stock(spec(text(row, "goodsCode"), text(row, "specCode")), number);
            row.addProperty("number", number);
            return null;
        });
        server.route("DELETE", "customer/shopcart/{type}/batch", true, c -> {
            for (JsonElement cartId : c.body.getAsJsonArray("shoppingCartIds")) {
                carts.remove(text(row(c.user, cartId.getAsString()), "id"));
            }
            return null;
        });

        // settlement, computed from the stored prices and stock
        server.route("POST", "api/mall/settlement/{type}/goods-direct-pre-calculate", true,
                c -> preview(c.path.get("type"), single(c.body)));
        server.route("POST", "api/mall/settlement/{type}/shopping-cart-direct-pre-calculate", true,
                c -> preview(c.path.get("type"), c.body.getAsJsonArray("specs")));
        server.route("POST", "api/mall/settlement/{type}/goods-direct", true,
                c -> create(c.user, c.path.get("type"), single(c.body), c.body));
        server.route("POST", "api/mall/settlement/{type}/shopping-cart-direct", true, c -> {
            JsonObject order = create(c.user, c.path.get("type"), c.body.getAsJsonArray("specs"), c.body);
            for (JsonElement cartId : c.body.getAsJsonArray("cartIds")) {
                carts.remove(text(row(c.user, cartId.getAsString()), "id"));
            }
            return order;
        });

        // paying; money through a prepay that leaves the order unpaid, points at once
        server.route("POST", "mall/order/{type}/{orderId}/prepay/{payType}", true, c -> {
            JsonObject order = order(c.user, c.path.get("orderId"));
            state(order, "waitPay");
            order.addProperty("payType", c.path.get("payType"));
            return prepay(order.get("id").getAsString(), order.get("payAmount").getAsDouble());
        });
        server.route("POST", "mall/order/{type}/{orderId}/pay", true, c -> {
            JsonObject order = order(c.user, c.path.get("orderId"));
            state(order, "waitPay");
            if (!"integralMall".equals(text(order, "type"))) {
                throw new BackendServer.Refused("400", "pay this order with money");
            }
            int cost = (int) order.get("payAmount").getAsDouble();
            if (balance(c.user) < cost) {
                throw new BackendServer.Refused("400", "not enough points");
            }
            stream(c.user, "payout", cost, "Exchange " + text(order, "orderNo"));
            order.addProperty("payTime", now());
            order.addProperty("state", "waitDelivery");
            return null;
        });

        // the user's orders
        server.route("GET", "api/personal/order/page-list", true, c -> {
            String state = c.query.getOrDefault("state", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                if (id(c.user).equals(text(order, "customerId")) && (state.isEmpty() || state.equals(text(order, "state")))) {
                    list.add(0, order);
                }
            }
            return page(list, c);
        });
        server.route("GET", "api/personal/order/order-state-count", true, c -> {
            JsonObject count = new JsonObject();
            for (String state : new String[]{"waitPay", "waitDelivery", "waitReceive"}) {
                count.addProperty(state, orders.values().stream()
                        .filter(o -> id(c.user).equals(text(o, "customerId")) && state.equals(text(o, "state"))).count());
            }
            return count;
        });
        server.route("GET", "api/personal/order/{orderId}", true, c -> order(c.user, c.path.get("orderId")));
        server.route("PUT", "api/personal/order/cancel", true, c -> {
            JsonObject order = order(c.user, text(c.body, "orderId"));
            state(order, "waitPay");
            for (JsonElement item : order.getAsJsonArray("items")) {
                JsonObject spec = spec(text(item.getAsJsonObject(), "goodsCode"), text(item.getAsJsonObject(), "specCode"));
                spec.addProperty("stock", spec.get("stock").getAsInt() + item.getAsJsonObject().get("number").getAsInt());
            }
            order.addProperty("state", "cancel");
            order.add("cancelReason", c.body.get("cancelReason"));
            return true;
        });
        server.route("PUT", "api/personal/order/signed/{id}", true, c -> {
            JsonObject order = order(c.user, c.path.get("id"));
            state(order, "waitReceive");
            order.addProperty("state", "complete");
            return null;
        });

        // points, their months and the exchanges
        server.route("GET", "api/personal/integral-stream", true, c -> {
            String type = c.query.getOrDefault("type", "");
            String month = c.query.getOrDefault("month", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : records(c.user)) {
                if ((type.isEmpty() || type.equals(text(record, "type"))) && text(record, "createTime").startsWith(month)) {
                    list.add(record);
                }
            }
            return after(list, "id", c.query.get("lastId"), Integer.parseInt(c.query.getOrDefault("limit", "20")));
        });
        server.route("GET", "api/personal/integral-month", true, c -> {
            TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
            records(c.user).forEach(r -> months.add(text(r, "createTime").substring(0, 7)));
            return months;
        });
        server.route("GET", "api/personal/integral-summary", true, c -> {
            String month = c.query.getOrDefault("month", "");
            int income = 0;
            int payout = 0;
            for (JsonObject record : records(c.user)) {
                if (text(record, "createTime").startsWith(month)) {
                    if ("income".equals(text(record, "type"))) {
                        income += record.get("amount").getAsInt();
                    } else {
                        payout += record.get("amount").getAsInt();
                    }
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("income", points(income));
            summary.addProperty("payout", points(payout));
            summary.addProperty("month", month);
            return summary;
        });
        server.route("GET", "api/personal/integral-order-list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders.values()) {
                if (id(c.user).equals(text(order, "customerId")) && "integralMall".equals(text(order, "type")) && order.has("payTime")) {
                    for (JsonElement i : order.getAsJsonArray("items")) {
                        JsonObject item = i.getAsJsonObject();
                        JsonObject exchange = new JsonObject();
                        exchange.addProperty("streamId", text(order, "id") + "-" + text(item, "id"));
                        for (String key : new String[]{"goodsCode", "goodsName", "number", "spec", "specCode", "specPic"}) {
                            exchange.add(key, item.get(key));
                        }
                        exchange.add("payPrice", item.get("payPrice"));
                        exchange.add("payTime", order.get("payTime"));
                        exchange.add("state", order.get("state"));
                        list.add(0, exchange);
                    }
                }
            }
            return after(list, "streamId", c.query.get("lastId"), Integer.parseInt(c.query.getOrDefault("limit", "20")));
        });

        // VIP plans, bought through a prepay like an order
        server.route("GET", "api/personal/vip/price/list", true, c -> seed.get("vipPrices"));
        server.route("POST", "api/personal/vip/prepay/{priceId}", true, c -> {
            for (JsonElement price : seed.getAsJsonArray("vipPrices")) {
                if (c.path.get("priceId").equals(id(price.getAsJsonObject()))) {
                    return prepay("vip:" + id(c.user) + ":" + c.path.get("priceId"), price.getAsJsonObject().get("price").getAsDouble());
                }
            }
            throw new BackendServer.Refused("404", "no such plan");
        });
    }

    /** A test's own call: the payment of that prepay went through (an order or a VIP plan). */
    public void paid(BackendServer server, String prepayId) {
        synchronized (server) {
            String target = prepays.remove(prepayId);
            if (target.startsWith("vip:")) {
                String[] parts = target.split(":");
                JsonObject user = server.users.get(parts[1]);
                for (JsonElement price : seed.getAsJsonArray("vipPrices")) {
                    if (parts[2].equals(id(price.getAsJsonObject()))) {
                        LocalDateTime start = LocalDateTime.now();
                        user.addProperty("vipStart", start.format(TIME));
                        user.addProperty("vipEnd", start.plusDays(price.getAsJsonObject().get("effectiveDays").getAsInt()).format(TIME));
                    }
                }
            } else {
                JsonObject order = orders.get(target);
                order.addProperty("payTime", now());
                order.addProperty("state", "waitDelivery");
            }
        }
    }

    /** A test's own call: the order was sent off with this parcel service. */
    public void shipped(BackendServer server, String orderId, String company, String code) {
        synchronized (server) {
            JsonObject order = orders.get(orderId);
            JsonObject info = new JsonObject();
            info.addProperty("shipperCode", company.toUpperCase());
            info.addProperty("shipperCompany", company);
            info.addProperty("logisticCode", code);
            info.addProperty("state", 2);
            JsonArray traces = new JsonArray();
            JsonObject trace = new JsonObject();
            trace.addProperty("acceptTime", now());
            trace.addProperty("acceptStation", "Picked up by " + company);
            traces.add(trace);
            info.add("traces", traces);
            order.getAsJsonArray("logisticsInfo").add(info);
            order.addProperty("deliverAll", true);
            order.addProperty("state", "waitReceive");
        }
    }

    /** The prepay ids handed out, oldest first. */
    public List<String> prepayIds() {
        return new ArrayList<>(prepays.keySet());
    }

    private JsonObject prepay(String target, double amount) {
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        prepays.put(prepayId, target);
        JsonObject pay = new JsonObject();
        pay.addProperty("prepayId", prepayId);
        pay.addProperty("packageValue", "Sign=WXPay");
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("sign", Integer.toHexString((prepayId + amount).hashCode()));
        pay.addProperty("body", "out_trade_no=" + prepayId + "&total_amount=" + amount);
        return pay;
    }

    private List<JsonObject> goodsList(String type, Map<String, String> q) {
        String name = q.getOrDefault("goodsName", "");
        String brands = q.getOrDefault("brandIds", "");
        String micro = q.getOrDefault("microCategoryId", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            JsonObject shown = priced(g);
            double price = shown.get("minPrice").getAsDouble();
            if (type.equals(text(g, "type")) && text(g, "goodsName").toLowerCase().contains(name.toLowerCase())
                    && (brands.isEmpty() || List.of(brands.split(",")).contains(text(g, "brandCode")))
                    && (micro.isEmpty() || micro.equals(text(g, "microCategoryId")))
                    && (!q.containsKey("vehicle") || q.get("vehicle").equals(String.valueOf(g.has("vehicle") && g.get("vehicle").getAsBoolean())))
                    && (q.getOrDefault("lowSalesPrice", "").isEmpty() || price >= Double.parseDouble(q.get("lowSalesPrice")))
                    && (q.getOrDefault("tallSalesPrice", "").isEmpty() || price <= Double.parseDouble(q.get("tallSalesPrice")))) {
                shown.remove("specs");
                shown.remove("goodsAttributes");
                list.add(shown);
            }
        }
        String orderBy = q.getOrDefault("orderBy", "");
        boolean descending = !"1".equals(q.get("orderType"));
        Comparator<JsonObject> order = switch (orderBy) {
            case "g.create_time" -> Comparator.comparing(g -> text(g, "createTime"));
            case "g.sales_price" -> Comparator.comparingDouble(g -> g.get("minPrice").getAsDouble());
            case "g.sales_volume" -> Comparator.comparingInt(g -> g.get("salesVolume").getAsInt());
            default -> null;
        };
        if (order != null) {
            list.sort(descending ? order.reversed() : order);
        }
        return list;
    }

    /** The goods with its price range from its specs' prices. */
    private static JsonObject priced(JsonObject g) {
        JsonObject shown = g.deepCopy();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement spec : g.getAsJsonArray("specs")) {
            double price = spec.getAsJsonObject().get("payPrice").getAsDouble();
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        shown.addProperty("minPrice", min);
        shown.addProperty("maxPrice", max);
        shown.addProperty("payPrice", min);
        return shown;
    }

    private JsonObject detail(String type, String goodsId) throws BackendServer.Refused {
        JsonObject g = goods.get(goodsId);
        if (g == null || !type.equals(text(g, "type"))) {
            throw new BackendServer.Refused("404", "no such goods");
        }
        JsonObject detail = priced(g);
        detail.add("goodsId", g.get("id"));
        detail.add("images", new JsonArray());
        detail.add("banners", new JsonArray());
        return detail;
    }

    private JsonObject goodsOf(String goodsCode) throws BackendServer.Refused {
        for (JsonObject g : goods.values()) {
            if (g.get("goodsCode").getAsString().equals(goodsCode)) {
                return g;
            }
        }
        throw new BackendServer.Refused("404", "no such goods");
    }

    private JsonObject spec(String goodsCode, String specCode) throws BackendServer.Refused {
        for (JsonElement spec : goodsOf(goodsCode).getAsJsonArray("specs")) {
            if (spec.getAsJsonObject().get("specCode").getAsString().equals(specCode)) {
                return spec.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused("404", "no such spec");
    }

    private static void stock(JsonObject spec, int number) throws BackendServer.Refused {
        if (number > spec.get("stock").getAsInt()) {
            throw new BackendServer.Refused("400", "only " + spec.get("stock").getAsInt() + " in stock");
        }
    }

    private List<JsonObject> cart(JsonObject user, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : carts.values()) {
            if (id(user).equals(text(row, "customerId")) && type.equals(text(row, "type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject row(JsonObject user, String cartId) throws BackendServer.Refused {
        JsonObject row = carts.get(cartId);
        if (row == null || !id(user).equals(text(row, "customerId"))) {
            throw new BackendServer.Refused("404", "no such cart row");
        }
        return row;
    }

    private static JsonArray single(JsonObject body) {
        JsonArray specs = new JsonArray();
        specs.add(body);
        return specs;
    }

    /** The order's lines and sums, as OrderPreview; stock is checked. */
    private JsonObject preview(String type, JsonArray specs) throws BackendServer.Refused {
        if (specs == null || specs.isEmpty()) {
            throw new BackendServer.Refused("400", "nothing to settle");
        }
        JsonArray items = new JsonArray();
        double amount = 0;
        for (JsonElement s : specs) {
            JsonObject line = s.getAsJsonObject();
            JsonObject g = goodsOf(text(line, "goodsCode"));
            if (!type.equals(text(g, "type"))) {
                throw new BackendServer.Refused("400", "goods of another mall");
            }
            JsonObject spec = spec(text(line, "goodsCode"), text(line, "specCode"));
            int number = line.get("number").getAsInt();
            if (number < 1) {
                throw new BackendServer.Refused("400", "at least one piece");
            }
            stock(spec, number);
            JsonObject item = new JsonObject();
            item.addProperty("id", next());
            item.add("goodsId", g.get("id"));
            item.add("goodsCode", g.get("goodsCode"));
            item.add("distributorId", g.get("distributorId"));
            item.add("goodsName", g.get("goodsName"));
            for (String key : new String[]{"spec", "specPic", "specCode", "payPrice"}) {
                item.add(key, spec.get(key));
            }
            item.addProperty("number", number);
            item.add("state", JsonNull.INSTANCE);
            item.addProperty("deliverNum", 0);
            item.addProperty("waitDeliverNum", number);
            item.addProperty("deliverAll", false);
            item.addProperty("type", type);
            items.add(item);
            amount += spec.get("payPrice").getAsDouble() * number;
        }
        JsonObject preview = new JsonObject();
        preview.addProperty("amount", amount);
        preview.addProperty("discountAmount", 0.0);
        preview.addProperty("payAmount", amount);
        preview.add("items", items);
        preview.addProperty("type", type);
        return preview;
    }

    /** A new order awaiting payment; its stock is held until it is cancelled. */
    private JsonObject create(JsonObject user, String type, JsonArray specs, JsonObject body) throws BackendServer.Refused {
        if (text(body, "receiver") == null || text(body, "receiverAddress") == null) {
            throw new BackendServer.Refused("400", "address required");
        }
        JsonObject order = preview(type, specs);
        int total = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            JsonObject line = item.getAsJsonObject();
            JsonObject spec = spec(text(line, "goodsCode"), text(line, "specCode"));
            spec.addProperty("stock", spec.get("stock").getAsInt() - line.get("number").getAsInt());
            JsonObject g = goodsOf(text(line, "goodsCode"));
            g.addProperty("salesVolume", g.get("salesVolume").getAsInt() + line.get("number").getAsInt());
            total += line.get("number").getAsInt();
        }
        String id = next();
        order.addProperty("id", id);
        order.addProperty("customerId", id(user));
        order.addProperty("state", "waitPay");
        order.addProperty("orderNo", "NO" + (100000 + Long.parseLong(id)));
        order.addProperty("totalNum", total);
        order.addProperty("orderTime", now());
        for (String key : new String[]{"receiver", "receiverPhone", "province", "city", "region", "receiverAddress"}) {
            order.add(key, body.get(key));
        }
        order.add("distributorId", JsonNull.INSTANCE);
        order.addProperty("deliverAll", false);
        order.add("logisticsInfo", new JsonArray());
        orders.put(id, order);
        return order;
    }

    private JsonObject order(JsonObject user, String orderId) throws BackendServer.Refused {
        JsonObject order = orders.get(orderId);
        if (order == null || !id(user).equals(text(order, "customerId"))) {
            throw new BackendServer.Refused("404", "no such order");
        }
        return order;
    }

    private static void state(JsonObject order, String state) throws BackendServer.Refused {
        if (!state.equals(text(order, "state"))) {
            throw new BackendServer.Refused("400", "the order is " + text(order, "state"));
        }
    }

    /** The user's points records, newest first; a new user starts with the welcome points. */
    private List<JsonObject> records(JsonObject user) {
        return points.computeIfAbsent(id(user), k -> {
            List<JsonObject> list = new ArrayList<>();
            list.add(record("income", seed.get("welcomePoints").getAsInt(), "Welcome points"));
            return list;
        });
    }

    /** The user's VIP membership, as the member centre shows it. */
    JsonObject vip(JsonObject user) {
        JsonObject vip = new JsonObject();
        vip.add("customerId", user.get("id"));
        vip.addProperty("vipNo", "VIP" + id(user));
        boolean isVip = user.has("vipEnd") && text(user, "vipEnd").compareTo(now()) > 0;
        vip.addProperty("isVip", isVip);
        vip.addProperty("isAvailable", isVip);
        vip.addProperty("state", isVip ? 1 : 0);
        vip.add("startTime", user.get("vipStart"));
        vip.add("endTime", user.get("vipEnd"));
        return vip;
    }

    public int balance(JsonObject user) {
        int balance = 0;
        for (JsonObject record : records(user)) {
            balance += ("income".equals(text(record, "type")) ? 1 : -1) * record.get("amount").getAsInt();
        }
        return balance;
    }

    void stream(JsonObject user, String type, int amount, String reason) {
        records(user).add(0, record(type, amount, reason));
    }

    private JsonObject record(String type, int amount, String reason) {
        JsonObject record = new JsonObject();
        record.addProperty("id", next());
        record.addProperty("type", type);
        record.addProperty("amount", points(amount));
        record.addProperty("reason", reason);
        record.addProperty("createTime", now());
        record.add("summary", JsonNull.INSTANCE);
        return record;
    }

    /** Points as the backend writes them in records and sums, with four decimals (1000.0000). */
    private static java.math.BigDecimal points(int amount) {
        return java.math.BigDecimal.valueOf(amount).setScale(4);
    }

    /** IntegralPageResponse: up to limit records after the one with lastId. */
    private static JsonObject after(List<JsonObject> list, String key, String lastId, int limit) {
        int from = 0;
        for (int i = 0; lastId != null && !lastId.isEmpty() && i < list.size(); i++) {
            if (lastId.equals(text(list.get(i), key))) {
                from = i + 1;
            }
        }
        JsonObject page = new JsonObject();
        JsonArray records = new JsonArray();
        list.subList(from, Math.min(list.size(), from + limit)).forEach(records::add);
        page.addProperty("limit", limit);
        page.addProperty("more", from + limit < list.size());
        page.add("records", records);
        return page;
    }
}
