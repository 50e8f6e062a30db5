package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The backend's routes for the home area's jobs (B1-B3), joined by BackendServer. Goods are seeded from seed-home.json. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject seed;
        try {
            seed = server.seed("home");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement g : seed.has("goods") ? seed.getAsJsonArray("goods") : new JsonArray()) {
            goods.add(g.getAsJsonObject());
        }

        // B3: the riders whose nickname holds the keyword, nearest first when the caller gives a place
        server.route("GET", "api/customer/page-list", true, c -> {
            String key = c.query.getOrDefault("searchKey", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : server.users.values()) {
                if (user != c.user && BackendServer.text(user, "nickName").contains(key)) {
                    JsonObject customer = BackendServer.customer(user, c.user);
                    if (c.query.containsKey("latitude") && user.has("latitude")) {
                        double dLat = user.get("latitude").getAsDouble() - Double.parseDouble(c.query.get("latitude"));
                        double dLon = user.get("longitude").getAsDouble() - Double.parseDouble(c.query.get("longitude"));
                        customer.addProperty("distance", Math.hypot(dLat, dLon) * 111000);
                    }
                    list.add(customer);
                }
            }
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return BackendServer.page(list, c);
        });

        // B3: goods (vehicle true) or other goods whose name holds the keyword, in the asked order
        // shared with store
        server.route("GET", "api/mall/goods/mall/page-list", false, c -> {
            String key = c.query.getOrDefault("goodsName", "");
            String vehicle = c.query.get("vehicle");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                if (BackendServer.text(g, "goodsName").contains(key)
                        && (vehicle == null || vehicle.equals(String.valueOf(g.get("vehicle").getAsBoolean())))) {
                    list.add(g);
                }
            }
            String orderBy = c.query.getOrDefault("orderBy", "");
            String field = orderBy.endsWith("sales_price") ? "minPrice" : orderBy.endsWith("sales_volume") ? "salesVolume" : null;
            if (orderBy.endsWith("create_time")) {
                list.sort(Comparator.comparing((JsonObject o) -> BackendServer.text(o, "createTime")).reversed());
            } else if (field != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(field).getAsDouble());
                list.sort("1".equals(c.query.get("orderType")) ? by.reversed() : by);
            }
            return BackendServer.page(list, c);
        });

        // B1, B3: following a rider, or no longer; answers the new follow state
        // shared with user
        server.route("POST", "api/personal/follow-switch", true, c -> {
            String other = BackendServer.text(c.body, "followCustomerId");
            JsonObject user = server.users.get(other);
            if (user == null || user == c.user) {
                throw new BackendServer.Refused("400", "no such rider");
            }
            if (!c.user.has("following")) {
                c.user.add("following", new JsonArray());
            }
            JsonArray following = c.user.getAsJsonArray("following");
            if (!following.remove(new JsonPrimitive(other))) {
                following.add(other);
            }
            return BackendServer.customer(user, c.user).get("followState").getAsInt();
        });
    }
}
