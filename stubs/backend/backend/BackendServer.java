/*
 * Stands in for the app's servers, which cannot be reached here: the backend of AppModel
 * (https://api.app.example/app-client/v1/, debug https://dev-gateway.app.example), the motor
 * host of MotorFansLogic (…/motor-client/v1/) and the AMap web API (https://tsapi.amap.com/v1/).
 * The app is pointed at it by the system property am.server (see BaseLogic.server).
 * Every record lives in memory; what a job only reads (banners, base properties, app settings,
 * cancel reasons, the Home tab's moods and groups, files they link) is seeded from seed.json, and
 * so are the notes' authors (customers, kept with the users) and their notes (travels).
 * Answers have the shape of the
 * app's InfoResult {code, msg, data}: code "0" is success, "401" a missing or unknown token
 * (header Authorization), other codes a refusal with its msg.
 * Run alone: java backend.BackendServer [port] [seed.json]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** Path prefix of the backend; the motor host and the AMap web API add theirs. */
    public static final String APP = "/app-client/v1/";

    /** A refusal, answered as InfoResult with this code and msg. */
    static class Refused extends Exception {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request, as a handler sees it. */
    static class Call {
        Map<String, String> path = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType;
        String host;
        JsonObject user;
    }

    interface Handler {
        Object handle(Call call) throws Refused;
    }

    record Route(String method, String[] segments, boolean login, Handler handler) {
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public final JsonObject seed;
    /** phone → the last SMS code sent to it, until used */
    public final Map<String, String> codes = new HashMap<>();
    /** user id → user */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token → user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** file id → bytes; served at /files/{id} */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileTypes = new HashMap<>();
    /** user id → the messages they received (JSON objects with macroCategory and read) */
    public final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** note id → travel note; customerId is its author's user id, published false keeps it a draft */
    public final Map<String, JsonObject> travels = new LinkedHashMap<>();
    /** team id → travel team (TeamInfoResponse), kept by MapRoutes */
    public final Map<String, JsonObject> teams = new LinkedHashMap<>();
    int lastUserId;
    /** "METHOD route" → how often it was answered, so a test can wait until a screen's loads are answered */
    private final Map<String, Integer> answered = new HashMap<>();

    private final Path seedFile;

    public BackendServer(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seed = JsonParser.parseString(Files.readString(seedFile).replace("{server}", url())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
            fileTypes.put(file.getKey(), "image/png");
        }
        for (JsonElement customer : seed.getAsJsonArray("customers")) {
            users.put(id(customer.getAsJsonObject()), customer.getAsJsonObject());
        }
        for (JsonElement travel : seed.getAsJsonArray("travels")) {
            travels.put(id(travel.getAsJsonObject()), travel.getAsJsonObject());
        }
        routes();
        http.createContext("/", exchange -> {
            synchronized (this) {
                serve(exchange);
            }
        });
        http.start();
    }

    /** http://127.0.0.1:PORT/ : the value for am.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How often the route (as registered, e.g. customer/shopcart/{type}/list) was answered; counted
     * under the lock a request is served under, so a count is read only once its answer is sent. */
    public synchronized int answered(String method, String route) {
        return answered.getOrDefault(method + " " + route, 0);
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json"));
        System.out.println("am.server=" + server.url());
    }

    /** Adds a route; an area's file beside this one adds its own through it. */
    void route(String method, String path, boolean login, Handler handler) {
        routes.add(new Route(method, path.split("/"), login, handler));
    }

    /** Serves a path outside the backend (another host's stand-in, answering in its own shape). */
    void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, exchange -> {
            synchronized (this) {
                handler.handle(exchange);
            }
        });
    }

    private void routes() {
        // read-only data
        route("GET", "client/banner/list", false, c -> banners(c.query.get("locationPage"), c.query.getOrDefault("location", "")));
        route("GET", "client/base-property/{key}", false, c -> {
            JsonElement value = seed.getAsJsonObject("properties").get(c.path.get("key"));
            if (value == null) {
                throw new Refused("404", "no such property");
            }
            JsonObject property = new JsonObject();
            property.addProperty("propertyKey", c.path.get("key"));
            property.add("propertyValue", value);
            return property;
        });
        route("GET", "client/app-setting/{type}", false, c -> {
            JsonElement setting = seed.getAsJsonObject("appSettings").get(c.path.get("type"));
            if (setting == null) {
                throw new Refused("404", "no such setting");
            }
            return setting;
        });
        route("GET", "api/personal/account/cancel/reasons", true, c -> seed.get("cancelReasons"));

        route("GET", "message/macro-category/unread", true, c -> {
            JsonObject counts = new JsonObject();
            int total = 0;
            for (JsonObject message : messages.getOrDefault(id(c.user), List.of())) {
                if (!message.get("read").getAsBoolean()) {
                    String category = message.get("macroCategory").getAsString();
                    counts.addProperty(category, counts.has(category) ? counts.get(category).getAsInt() + 1 : 1);
                    total++;
                }
            }
            counts.addProperty("total", total);
            return counts;
        });

        // The Home tab: moods, groups and home banners are seeded; travel stars are the authors
        // whose published notes drew the most praise
        Handler home = c -> {
            Map<String, Integer> praise = new HashMap<>();
            for (JsonObject travel : travels.values()) {
                if (travel.get("published").getAsBoolean()) {
                    praise.merge(text(travel, "customerId"), travel.get("praiseCnt").getAsInt(), Integer::sum);
                }
            }
            JsonArray stars = new JsonArray();
            praise.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                    .forEach(e -> stars.add(customer(users.get(e.getKey()), c.user)));
            JsonObject index = new JsonObject();
            index.add("moods", seed.get("moods"));
            index.add("groups", seed.get("groups"));
            index.add("banners", banners("homePageBanner", c.query.getOrDefault("location", "")));
            index.add("travelStars", stars);
            return index;
        };
        route("GET", "client/home/index", true, home);
        route("GET", "client/ignore-token/home/index", false, home);

        // The notes lists, a page (pageNum from 1, pageSize) at a time
        Handler travelList = c -> {
            String type = c.query.getOrDefault("listType", "recommend");
            String me = c.user == null ? null : id(c.user);
            String key = c.query.getOrDefault("searchKey", "");
            String city = c.query.getOrDefault("city", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject travel : travels.values()) {
                String author = text(travel, "customerId");
                boolean shown = travel.get("published").getAsBoolean() && "approved".equals(text(travel, "auditState"));
                boolean kept = switch (type) {
                    case "draft" -> !travel.get("published").getAsBoolean() && author.equals(me);
                    case "my" -> travel.get("published").getAsBoolean() && author.equals(me);
                    case "personal" -> c.query.containsKey("userId") ? shown && author.equals(c.query.get("userId"))
                            : travel.get("published").getAsBoolean() && author.equals(me);
                    case "following" -> shown && listed(c.user, "following", author);
                    case "collect" -> shown && listed(c.user, "collected", id(travel));
                    case "nearby" -> shown && (city.isEmpty() || city.equals(text(travel, "city")));
                    default -> shown;
                };
                if (kept && (key.isEmpty() || text(travel, "title").contains(key) || String.valueOf(text(travel, "content")).contains(key))
                        && (!c.query.containsKey("groupId") || c.query.get("groupId").equals(text(travel, "groupId")))) {
                    list.add(record(travel, c));
                }
            }
            list.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
            if (type.equals("hot")) {
                list.sort((a, b) -> b.get("praiseCnt").getAsInt() - a.get("praiseCnt").getAsInt());
            } else if (type.equals("nearby")) {
                list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            }
            return page(list, c);
        };
        route("GET", "api/travels/page-list", true, travelList);
        route("GET", "api/ignore-token/travels/page-list", false, travelList);

        // sign in or up with an SMS code
        route("POST", "api/auth/send-code", false, c -> send(c.query.get("phone")));
        route("POST", "api/auth/phone-login", false, c -> {
            String phone = text(c.body, "phone");
            check(phone, text(c.body, "code"));
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (phone.equals(text(u, "phone"))) {
                    user = u;
                }
            }
            if (user == null) {
                user = new JsonObject();
                String id = String.valueOf(++lastUserId);
                user.addProperty("id", id);
                user.addProperty("phone", phone);
                user.addProperty("nickName", "rider" + phone.substring(Math.max(0, phone.length() - 4)));
                user.addProperty("userName", phone);
                user.add("avatar", null);
                user.addProperty("imUserId", "im" + id);
                user.add("teamId", null);
                user.add("password", null);
                user.addProperty("realAuth", false);
                user.addProperty("driverLicense", false);
                user.addProperty("bindWechat", false);
                user.add("wechatAccount", null);
                users.put(id, user);
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, id(user));
            JsonObject info = info(user);
            info.addProperty("token", token);
            return info;
        });
        route("GET", "api/auth/userInfo", true, c -> info(c.user));

        route("GET", "api/personal/account/security/info", true, c -> {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"userName", "nickName", "bindWechat", "driverLicense", "phone", "realAuth", "wechatAccount"}) {
                info.add(key, c.user.get(key));
            }
            return info;
        });

        // the old phone's code, then the new phone's code
        route("POST", "api/personal/account/security/send-code/original-mobile", true, c -> send(text(c.user, "phone")));
        route("POST", "api/personal/account/security/check/original-mobile", true, c -> {
            check(text(c.user, "phone"), text(c.body, "code"));
            c.user.addProperty("originalChecked", true);
            return null;
        });
        route("POST", "api/personal/account/security/send-code", true, c -> send(text(c.body, "phone")));
        route("PUT", "api/personal/account/security/update-mobile", true, c -> {
            if (!c.user.has("originalChecked")) {
                throw new Refused("400", "verify the current phone first");
            }
            String phone = text(c.body, "phone");
            for (JsonObject u : users.values()) {
                if (phone.equals(text(u, "phone"))) {
                    throw new Refused("400", "phone already registered");
                }
            }
            check(phone, text(c.body, "code"));
            c.user.remove("originalChecked");
            c.user.addProperty("phone", phone);
            return null;
        });

        route("PUT", "api/personal/account/security/change-password", true, c -> {
            JsonElement old = c.user.get("password");
            if (!old.isJsonNull() && !old.getAsString().equals(text(c.body, "oldPass"))) {
                throw new Refused("400", "wrong password");
            }
            c.user.addProperty("password", text(c.body, "newPass"));
            return null;
        });
        route("POST", "api/personal/account/security/send-code/reset-password", true, c -> send(text(c.body, "phone")));
        route("PUT", "api/personal/account/security/reset-password", true, c -> {
            check(text(c.body, "phone"), text(c.body, "code"));
            for (JsonObject u : users.values()) {
                if (text(c.body, "phone").equals(text(u, "phone"))) {
                    u.addProperty("password", text(c.body, "newPass"));
                }
            }
            return null;
        });

        // what is submitted is stored and read back
        route("GET", "api/personal/account/security/idcard", true, c -> {
            JsonObject card = c.user.has("idCard") ? c.user.getAsJsonObject("idCard").deepCopy() : new JsonObject();
            card.add("realAuth", c.user.get("realAuth"));
            return card;
        });
        route("POST", "api/personal/account/security/realAuth", true, c -> {
            c.user.add("idCard", c.body);
            c.user.addProperty("realAuth", true);
            return null;
        });
        route("GET", "api/personal/account/security/driver-license", true, c -> {
            JsonObject licence = c.user.has("licence") ? c.user.getAsJsonObject("licence").deepCopy() : new JsonObject();
            licence.add("driverLicense", c.user.get("driverLicense"));
            return licence;
        });
        route("POST", "api/personal/account/security/driver-license-cert", true, c -> {
            c.user.add("licence", c.body);
            c.user.addProperty("driverLicense", true);
            return null;
        });
        route("POST", "api/storage/upload", true, c -> {
            String raw = new String(c.raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9);
            int start = raw.indexOf("\r\n\r\n", raw.indexOf(boundary)) + 4;
            int end = raw.indexOf("\r\n" + boundary, start);
            String headers = raw.substring(raw.indexOf(boundary), start).toLowerCase();
            int type = headers.indexOf("content-type:");
            String id = UUID.randomUUID().toString();
            files.put(id, raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            fileTypes.put(id, type < 0 ? "application/octet-stream" : headers.substring(type + 13, headers.indexOf("\r\n", type)).trim());
            JsonObject attach = new JsonObject();
            attach.addProperty("id", id);
            attach.addProperty("url", "http://" + c.host + "/files/" + id);
            return attach;
        });

        // the code sent to the account's phone confirms the deletion
        route("POST", "api/personal/account/cancel/send-code", true, c -> send(text(c.user, "phone")));
        route("POST", "api/personal/account/cancel/apply", true, c -> {
            check(text(c.user, "phone"), text(c.body, "code"));
            users.remove(id(c.user));
            tokens.values().removeIf(id(c.user)::equals);
            return text(c.body, "reason");
        });

        // The areas' routes, a file each beside this one
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        NotesRoutes.register(this);
        EventsRoutes.register(this);
        MessagesRoutes.register(this);
        UserRoutes.register(this);
        ServeRoutes.register(this);
        MapRoutes.register(this);
        StoreRoutes.register(this);
    }

    /** An area's own seed data, seed-{area}.json beside seed.json ({server} replaced), or {} without one. */
    JsonObject seed(String area) throws IOException {
        Path file = seedFile.resolveSibling("seed-" + area + ".json");
        return Files.exists(file) ? JsonParser.parseString(Files.readString(file).replace("{server}", url())).getAsJsonObject()
                : new JsonObject();
    }

    /** A page of the list as the app's page responses read it: pageNum from 1, pageSize (default 20). */
    static JsonObject page(List<JsonObject> list, Call c) {
        int pageNum = Integer.parseInt(c.query.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(c.query.getOrDefault("pageSize", "20"));
        JsonObject page = new JsonObject();
        page.addProperty("current", pageNum);
        page.addProperty("size", pageSize);
        page.addProperty("total", list.size());
        page.addProperty("pages", (list.size() + pageSize - 1) / pageSize);
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(list.size(), pageNum * pageSize); i++) {
            records.add(list.get(i));
        }
        page.add("records", records);
        return page;
    }

    /** Whether the user's list (following: user ids, collected: note ids) holds id. */
    static boolean listed(JsonObject user, String list, String id) {
        return user != null && user.has(list) && user.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    /** A user as CustomerResponse; followState 1 the viewer follows them, 2 they follow the viewer, 3 both. */
    static JsonObject customer(JsonObject user, JsonObject viewer) {
        JsonObject customer = new JsonObject();
        customer.add("customerId", user.get("id"));
        for (String key : new String[]{"id", "avatar", "nickName", "introduce", "realAuth", "sex", "latitude", "longitude", "velchiles"}) {
            customer.add(key, user.get(key));
        }
        customer.addProperty("followState", (listed(viewer, "following", id(user)) ? 1 : 0)
                + (viewer != null && listed(user, "following", id(viewer)) ? 2 : 0));
        customer.addProperty("distance", 0.0);
        return customer;
    }

    /** A note as TravelListResponse for the caller: its author, its distance in metres from the
     * caller's latitude/longitude (0 without them), and whether the caller praised or collected it. */
    JsonObject record(JsonObject travel, Call c) {
        JsonObject record = travel.deepCopy();
        JsonObject author = users.get(text(travel, "customerId"));
        record.add("nickName", author.get("nickName"));
        record.add("avatar", author.get("avatar"));
        double distance = 0;
        if (c.query.containsKey("latitude") && c.query.containsKey("longitude")) {
            double lat1 = Math.toRadians(Double.parseDouble(c.query.get("latitude")));
            double lat2 = Math.toRadians(travel.get("publishLatitude").getAsDouble());
            double dLon = Math.toRadians(travel.get("publishLongitude").getAsDouble() - Double.parseDouble(c.query.get("longitude")));
            distance = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        }
        record.addProperty("distance", distance);
        record.addProperty("publishTimeFormat", text(travel, "publishTime").substring(5, 16));
        record.addProperty("praise", listed(c.user, "praised", id(travel)));
        record.addProperty("collected", listed(c.user, "collected", id(travel)));
        record.addProperty("isAdv", false);
        return record;
    }

    /** The seeded banners of a page; a location, if given, narrows them to that location. */
    JsonArray banners(String locationPage, String location) {
        JsonArray list = new JsonArray();
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            JsonObject b = banner.getAsJsonObject();
            if (b.get("locationPage").getAsString().equals(locationPage)
                    && (location.isEmpty() || b.get("location").getAsString().equals(location))) {
                list.add(b);
            }
        }
        return list;
    }

    Object send(String phone) throws Refused {
        if (phone == null || phone.isEmpty()) {
            throw new Refused("400", "phone required");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** The code must be the last one sent to the phone; it is used up. */
    void check(String phone, String code) throws Refused {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new Refused("400", "wrong verification code");
        }
        codes.remove(phone);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String id(JsonObject user) {
        return text(user, "id");
    }

    /** The UserInfo the app stores on sign-in. */
    static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "phone", "nickName", "avatar", "imUserId", "teamId"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            String id = path.substring(7);
            exchange.getResponseHeaders().set("Content-Type", fileTypes.get(id));
            reply(exchange, files.get(id));
            return;
        }
        JsonObject result = new JsonObject();
        try {
            result.add("data", gson.toJsonTree(dispatch(exchange, path)));
            result.addProperty("code", "0");
            result.addProperty("msg", "ok");
        } catch (Refused refused) {
            result.addProperty("code", refused.code);
            result.addProperty("msg", refused.getMessage());
        } catch (RuntimeException e) {
            result.addProperty("code", "500");
            result.addProperty("msg", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(exchange, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(HttpExchange exchange, String path) throws Refused, IOException {
        // the motor host's and the AMap web API's routes are written with their path prefix
        String[] segments = (path.startsWith(APP) ? path.substring(APP.length()) : path.substring(1)).split("/");
        for (Route route : routes) {
            Call call = new Call();
            if (!route.method().equals(exchange.getRequestMethod()) || !match(route.segments(), segments, call.path)) {
                continue;
            }
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            call.raw = exchange.getRequestBody().readAllBytes();
            call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            call.host = exchange.getRequestHeaders().getFirst("Host");
            if (call.contentType != null && call.contentType.startsWith("application/json") && call.raw.length > 0) {
                call.body = JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (route.login()) {
                String userId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
                call.user = userId == null ? null : users.get(userId);
                if (call.user == null) {
                    throw new Refused("401", "sign in first");
                }
            }
            answered.merge(route.method() + " " + String.join("/", route.segments()), 1, Integer::sum);
            return route.handler().handle(call);
        }
        throw new Refused("404", "no such endpoint");
    }

    private static boolean match(String[] pattern, String[] segments, Map<String, String> vars) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
            } else if (!pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
