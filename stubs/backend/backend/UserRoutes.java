package backend;

import static backend.BackendServer.id;
import static backend.BackendServer.listed;
import static backend.BackendServer.text;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The backend's routes for the user area's jobs, joined by BackendServer. What a user owns lives
 * on the user: following (ids), signDates (yyyy-MM-dd), addresses, feedbacks, the
 * profile fields; vehicles, service bookings and rescues are the serve area's. Seeded from seed-user.json: the points a check-in
 * earns and the ranking values (type → customer id → value).
 */
public final class UserRoutes {
    private static final Map<BackendServer, UserRoutes> RUNNING = new WeakHashMap<>();

    private final JsonObject seed;
    private int lastId;

    private UserRoutes(JsonObject seed) {
        this.seed = seed;
    }

    public static synchronized UserRoutes of(BackendServer server) {
        return RUNNING.get(server);
    }

    static void register(BackendServer server) {
        UserRoutes user;
        try {
            user = new UserRoutes(server.seed("user"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (UserRoutes.class) {
            RUNNING.put(server, user);
        }
        user.routes(server);
    }

    private static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    private static int count(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key).size() : 0;
    }

    /** Days signed in a row up to today (or yesterday, before today's check-in). */
    private static int streak(JsonObject user) {
        JsonArray dates = list(user, "signDates");
        LocalDate day = LocalDate.now();
        if (!dates.contains(new JsonPrimitive(day.toString()))) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (dates.contains(new JsonPrimitive(day.toString()))) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    private static List<JsonObject> mine(List<JsonObject> records, JsonObject user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            if (id(user).equals(text(r, "customerId")) && (kind == null || kind.equals(text(r, "kind")))) {
                list.add(r);
            }
        }
        return list;
    }

    private static JsonObject address(JsonObject user, String id) throws Refused {
        for (JsonElement a : list(user, "addresses")) {
            if (id.equals(id(a.getAsJsonObject()))) {
                return a.getAsJsonObject();
            }
        }
        throw new Refused("404", "no such address");
    }

    /** Stores the address fields; a default one takes the mark from the others. */
    private static void fill(JsonObject user, JsonObject address, JsonObject body) throws Refused {
        for (String key : new String[]{"receiver", "phone", "province", "address"}) {
            String value = text(body, key);
            if (value == null || value.trim().isEmpty()) {
                throw new Refused("400", key + " required");
            }
        }
        for (String key : new String[]{"receiver", "phone", "province", "city", "region", "address"}) {
            address.add(key, body.get(key));
        }
        boolean isDefault = body.has("isDefault") && body.get("isDefault").getAsBoolean();
        if (isDefault) {
            for (JsonElement a : list(user, "addresses")) {
                a.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
    }

    /** The user's value in a ranking type (0 without one). */
    private int value(String type, JsonObject user) {
        JsonObject values = seed.has("rankings") ? seed.getAsJsonObject("rankings").getAsJsonObject(type) : null;
        return values != null && values.has(id(user)) ? values.get(id(user)).getAsInt() : 0;
    }

    /** The users in the ranking within the region codes given, best first. */
    private List<JsonObject> ranked(BackendServer server, Call c) {
        String type = c.path.get("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : server.users.values()) {
            boolean in = true;
            for (String code : new String[]{"provinceCode", "cityCode", "regionCode"}) {
                String wanted = c.query.get(code);
                in &= wanted == null || wanted.isEmpty() || wanted.equals(text(u, code));
            }
            if (in && (value(type, u) > 0 || u == c.user)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> value(type, b) - value(type, a));
        return list;
    }

    /** A RankResponse: ranking is the value (mileage, fuel, hours), grade the place (0 unranked). */
    private JsonObject rank(String type, List<JsonObject> ranked, JsonObject u) {
        JsonObject rank = new JsonObject();
        rank.add("avatar", u.get("avatar"));
        rank.add("nickName", u.get("nickName"));
        rank.add("phone", u.get("phone"));
        rank.addProperty("ranking", String.valueOf(value(type, u)));
        rank.addProperty("grade", value(type, u) > 0 ? ranked.indexOf(u) + 1 : 0);
        return rank;
    }

    private void routes(BackendServer server) {
        // the centre and the homepage, their counts following the data
        server.route("GET", "api/personal/center", true, c -> {
            JsonObject center = new JsonObject();
            for (String key : new String[]{"nickName", "phone", "avatar", "sex", "realAuth"}) {
                center.add(key, c.user.get(key));
            }
            center.add("vip", StoreRoutes.of(server).vip(c.user));
            center.addProperty("integral", StoreRoutes.of(server).balance(c.user));
            center.addProperty("followingCnt", count(c.user, "following"));
            center.addProperty("collectCnt", count(c.user, "collected"));
            center.addProperty("touringCnt", 0);
            center.addProperty("travelsCnt", (int) server.travels.values().stream()
                    .filter(t -> id(c.user).equals(text(t, "customerId")) && t.get("published").getAsBoolean()).count());
            center.addProperty("dailySign", list(c.user, "signDates").contains(new JsonPrimitive(LocalDate.now().toString())));
            return center;
        });
        server.route("GET", "api/personal/homepage", true, c -> {
            String userId = c.query.getOrDefault("userId", "");
            JsonObject user = userId.isEmpty() ? c.user : server.users.get(userId);
            if (user == null) {
                throw new Refused("404", "no such user");
            }
            JsonObject page = new JsonObject();
            for (String key : new String[]{"nickName", "phone", "avatar", "sex", "introduce", "province", "provinceCode", "city", "cityCode"}) {
                page.add(key, user.get(key));
            }
            // a block is the tip-off with reason 8 that the viewer filed against the user
            boolean blocked = false;
            for (JsonElement t : list(user, "tipOffs")) {
                blocked |= id(c.user).equals(text(t.getAsJsonObject(), "reporterId")) && "8".equals(text(t.getAsJsonObject(), "tipOffReasonId"));
            }
            page.addProperty("blackList", blocked);
            page.addProperty("followingCnt", count(user, "following"));
            page.addProperty("followedCnt", (int) server.users.values().stream().filter(u -> listed(u, "following", id(user))).count());
            page.addProperty("collectCnt", count(user, "collected"));
            page.addProperty("touringCnt", 0);
            int praise = 0;
            int travels = 0;
            for (JsonObject t : server.travels.values()) {
                if (id(user).equals(text(t, "customerId")) && t.get("published").getAsBoolean()) {
                    praise += t.get("praiseCnt").getAsInt();
                    travels++;
                }
            }
            page.addProperty("praiseCnt", praise);
            page.addProperty("travelsCnt", travels);
            page.add("followingState", BackendServer.customer(user, c.user).get("followState"));
            return page;
        });

        server.route("GET", "api/personal/my-following", true, c -> {
            String key = c.query.getOrDefault("searchKey", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : list(c.user, "following")) {
                JsonObject u = server.users.get(id.getAsString());
                if (u != null && (key.isEmpty() || String.valueOf(text(u, "nickName")).contains(key))) {
                    list.add(attention(u, c.user));
                }
            }
            return after(list, c);
        });
        server.route("GET", "api/personal/following-me", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : server.users.values()) {
                if (listed(u, "following", id(c.user))) {
                    list.add(attention(u, c.user));
                }
            }
            return after(list, c);
        });

        // one check-in a day, points for each
        server.route("POST", "api/personal/daily-sign", true, c -> {
            JsonArray dates = list(c.user, "signDates");
            JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
            if (dates.contains(today)) {
                throw new Refused("400", "already signed in today");
            }
            dates.add(today);
            int points = seed.has("signIntegral") ? seed.get("signIntegral").getAsInt() : 0;
            StoreRoutes.of(server).stream(c.user, "income", points, "Daily check-in");
            return String.valueOf(points);
        });
        server.route("GET", "api/personal/daily-sign-list", true, c -> signed(c));
        server.route("GET", "api/personal/daily-sign-view", true, c -> {
            JsonObject view = new JsonObject();
            view.addProperty("integral", StoreRoutes.of(server).balance(c.user));
            view.addProperty("continuousSignDays", streak(c.user));
            view.add("signDates", signed(c));
            view.addProperty("signIntegral", seed.has("signIntegral") ? seed.get("signIntegral").getAsInt() : 0);
            view.addProperty("dailySign", list(c.user, "signDates").contains(new JsonPrimitive(LocalDate.now().toString())));
            return view;
        });

        // rankings by the seeded values, narrowed to a region
        server.route("GET", "api/ranking/{type}/list", true, c -> {
            List<JsonObject> ranked = ranked(server, c);
            ranked.removeIf(u -> value(c.path.get("type"), u) == 0);
            JsonArray list = new JsonArray();
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "50"));
            for (JsonObject u : ranked.subList(0, Math.min(limit, ranked.size()))) {
                list.add(rank(c.path.get("type"), ranked, u));
            }
            return list;
        });
        server.route("GET", "api/ranking/{type}/personal", true, c -> rank(c.path.get("type"), ranked(server, c), c.user));

        // the profile; PATCH changes only the fields sent
        server.route("GET", "api/personal/info", true, c -> {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"avatar", "city", "cityCode", "driverLicense", "introduce", "nickName", "province", "provinceCode", "realAuth", "sex"}) {
                info.add(key, c.user.get(key));
            }
            return info;
        });
        server.route("PATCH", "api/personal/info", true, c -> {
            if (c.body.has("nickName") && !c.body.get("nickName").isJsonNull() && text(c.body, "nickName").trim().isEmpty()) {
                throw new Refused("400", "nickname required");
            }
            for (String key : new String[]{"avatar", "nickName", "introduce", "sex", "city", "cityCode", "province", "provinceCode"}) {
                if (c.body.has(key) && !c.body.get(key).isJsonNull()) {
                    c.user.add(key, c.body.get(key));
                }
            }
            return null;
        });

        server.route("POST", "api/personal/feedback", true, c -> {
            String content = text(c.body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refused("400", "content required");
            }
            list(c.user, "feedbacks").add(content);
            return null;
        });

        // addresses; at most one is the default
        server.route("GET", "api/personal/address/list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            list(c.user, "addresses").forEach(a -> list.add(a.getAsJsonObject()));
            return BackendServer.page(list, c);
        });
        server.route("POST", "api/personal/address", true, c -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", "a" + (++lastId));
            fill(c.user, address, c.body);
            list(c.user, "addresses").add(address);
            return id(address);
        });
        server.route("GET", "api/personal/address/default", true, c -> {
            for (JsonElement a : list(c.user, "addresses")) {
                if (a.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    return a;
                }
            }
            return null;
        });
        server.route("GET", "api/personal/address/{id}", true, c -> address(c.user, c.path.get("id")));
        server.route("PUT", "api/personal/address/{id}", true, c -> {
            fill(c.user, address(c.user, c.path.get("id")), c.body);
            return null;
        });
        server.route("DELETE", "api/personal/address/{id}", true, c -> {
            list(c.user, "addresses").remove(address(c.user, c.path.get("id")));
            return null;
        });

        // the service records the serve area's bookings and rescues leave
        server.route("GET", "api/personal/vehicle/maintenance/page-list", true, c -> after(mine(ServeRoutes.of(server).bookings, c.user, "maintenance"), c));
        server.route("GET", "api/personal/vehicle/test-drive/page-list", true, c -> after(mine(ServeRoutes.of(server).bookings, c.user, "test-drive"), c));
        server.route("GET", "api/personal/vehicle/rescue/page-list", true, c -> after(mine(ServeRoutes.of(server).rescues, c.user, null), c));
        server.route("GET", "api/personal/vehicle/rescue/{id}", true, c -> {
            for (JsonObject r : mine(ServeRoutes.of(server).rescues, c.user, null)) {
                if (c.path.get("id").equals(id(r))) {
                    return r;
                }
            }
            throw new Refused("404", "no such rescue");
        });
    }

    private static JsonArray signed(Call c) {
        JsonArray dates = new JsonArray();
        String begin = c.query.getOrDefault("begin", "");
        String end = c.query.getOrDefault("end", "9999");
        for (JsonElement d : list(c.user, "signDates")) {
            if (d.getAsString().compareTo(begin) >= 0 && d.getAsString().compareTo(end) <= 0) {
                dates.add(d);
            }
        }
        return dates;
    }

    private static JsonObject attention(JsonObject u, JsonObject viewer) {
        JsonObject a = BackendServer.customer(u, viewer);
        a.addProperty("followed", listed(viewer, "following", id(u)));
        return a;
    }

    /** The records after lastId (a customerId or record id), at most limit, as a page and a more-list. */
    private static JsonObject after(List<JsonObject> list, Call c) {
        String lastId = c.query.getOrDefault("lastId", "");
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
        int from = 0;
        for (int i = 0; i < list.size() && !lastId.isEmpty(); i++) {
            if (lastId.equals(text(list.get(i), "customerId")) || lastId.equals(id(list.get(i)))) {
                from = i + 1;
            }
        }
        JsonArray records = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + limit); i++) {
            records.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", 1);
        page.addProperty("size", limit);
        page.addProperty("total", list.size());
        page.addProperty("pages", 1);
        page.addProperty("limit", limit);
        page.addProperty("more", from + limit < list.size());
        page.add("records", records);
        return page;
    }
}
