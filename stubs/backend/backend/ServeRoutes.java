/*
 * Serves vehicle, smart-device, dealer-booking, rescue, fence, access-request and track requests
 * from in-memory maps and lists, filled when register builds them from the server's serve seed,
 * and keeps them per BackendServer in a weak map that of() reads. Most handlers find their target
 * through mine or device, which match the caller's phone against the stored owner, or through
 * byCode, which matches the equipment code alone, and then read or change that JsonObject in
 * place. One counter gives new ids to vehicles, devices, rescues, fences, bookings and access
 * requests alike, so they run s1, s2 and on in creation order, seeded devices first.
 */
package backend;

import static backend.BackendServer.id;
import static backend.BackendServer.text;

import backend.BackendServer.Call;
import backend.BackendServer.Refused;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's routes for the serve area's jobs, joined by BackendServer. Vehicles, their data
 * parameters, anti-theft state, fence and rescues live in memory; a vehicle belongs to the user
 * whose phone it names (seeded ones too). Seeded from seed-serve.json: vehicles, the data
 * parameters every vehicle reports, the dealers, the product-access types.
 */
public final class ServeRoutes {
    /** The routes of each running server, for tests that read what was stored. */
    private static final Map<BackendServer, ServeRoutes> RUNNING = new java.util.WeakHashMap<>();

    /** vehicle id → vehicle: VehicleInfo and DashBoardInfo fields, phone (owner), params, robbery, fence */
    public final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    /** smart device id → DeviceDashboard fields and phone (owner), for the alternative Serve home */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** maintenance and test-drive bookings: vehicleId, merchantId, appointmentTime, customerId, kind */
    public final List<JsonObject> bookings = new ArrayList<>();
    public final List<JsonObject> rescues = new ArrayList<>();
    public final List<JsonObject> accessRequests = new ArrayList<>();
    /** the AMap track service's tracks (sid, tid, trid, points), seeded and uploaded to */
    public final List<JsonObject> tracks = new ArrayList<>();
    private final JsonObject seed;
    private int lastId;

    private ServeRoutes(JsonObject seed) {
        this.seed = seed;
        for (JsonElement v : seed.getAsJsonArray("vehicles")) {
            vehicles.put(id(v.getAsJsonObject()), vehicle(v.getAsJsonObject()));
        }
        for (JsonElement t : seed.getAsJsonArray("tracks")) {
            tracks.add(t.getAsJsonObject().deepCopy());
        }
        for (JsonElement d : seed.getAsJsonArray("smartDevices")) {
            JsonObject device = d.getAsJsonObject().deepCopy();
            smartDevice(device, productType(text(device, "productCode")));
        }
    }

    public JsonObject seed() {
        return seed;
    }

    public static synchronized ServeRoutes of(BackendServer server) {
        return RUNNING.get(server);
    }

    static void register(BackendServer server) {
        ServeRoutes serve;
        try {
            serve = new ServeRoutes(server.seed("serve"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (ServeRoutes.class) {
            RUNNING.put(server, serve);
        }
        serve.routes(server);
    }

    /** A stored vehicle with its own copy of the seeded parameters, unlocked and without a fence. */
    private JsonObject vehicle(JsonObject v) {
        JsonObject vehicle = v.deepCopy();
        JsonArray params = seed.getAsJsonArray("params").deepCopy();
        for (int i = 0; i < params.size(); i++) {
            JsonObject p = params.get(i).getAsJsonObject();
            p.addProperty("sort", i);
        }
        vehicle.add("params", params);
        if (!vehicle.has("robbery")) {
            vehicle.addProperty("robbery", "normal");
        }
        return vehicle;
    }

    /** The caller's vehicle, or a refusal. */
    private JsonObject mine(Call c, String id) throws Refused {
        JsonObject v = vehicles.get(id);
        if (v == null || !text(c.user, "phone").equals(text(v, "phone"))) {
            throw new Refused("404", "no such vehicle");
        }
        return v;
    }

    /** The vehicle whose device has this equipment code. */
    private JsonObject byCode(String code) throws Refused {
        for (JsonObject v : vehicles.values()) {
            if (code.equals(text(v, "equipmentCode"))) {
                return v;
            }
        }
        throw new Refused("404", "no such device");
    }

    /** A more-list answer (lastId, limit): the items after lastId, at most limit. */
    static JsonObject more(List<JsonObject> list, Call c) {
        String lastId = c.query.getOrDefault("lastId", "");
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
        int from = 0;
        for (int i = 0; i < list.size() && !lastId.isEmpty(); i++) {
            if (lastId.equals(id(list.get(i)))) {
                from = i + 1;
            }
        }
        JsonArray records = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + limit); i++) {
            records.add(list.get(i));
        }
        JsonObject more = new JsonObject();
        more.addProperty("limit", limit);
        more.addProperty("more", from + limit < list.size());
        more.add("records", records);
        more.addProperty("current", 1);
        more.addProperty("size", limit);
        more.addProperty("total", list.size());
        more.addProperty("pages", 1);
        return more;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, o.get(key));
        }
        return out;
    }

    private String next() {
        return "s" + (++lastId);
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private void routes(BackendServer server) {
        // shared with user: the signed-in user's vehicles
        server.route("GET", "api/personal/vehicle/more-list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : vehicles.values()) {
                if (text(c.user, "phone").equals(text(v, "phone"))) {
                    list.add(copy(v, "id", "engineNumber", "equipmentCode", "invoiceDate", "picture", "vehicleBrand",
                            "vehicleColor", "vehicleModel", "vinCode", "mileage"));
                }
            }
            return more(list, c);
        });
        // a vehicle from its licence and invoice; with a product code, the device path binds it
        BackendServer.Handler add = c -> {
            JsonObject licence = c.body.getAsJsonObject("vehicleLicence");
            JsonObject invoice = c.body.getAsJsonObject("invoice");
            String vin = licence == null ? null : text(licence, "vinCode");
            if (vin == null || vin.isEmpty()) {
                throw new Refused("400", "vehicle licence required");
            }
            for (JsonObject v : vehicles.values()) {
                if (vin.equals(text(v, "vinCode"))) {
                    throw new Refused("400", "vehicle already bound");
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", next());
            v.addProperty("phone", text(c.user, "phone"));
            v.addProperty("vinCode", vin);
            v.add("engineNumber", licence.get("engineNumber"));
            v.add("vehicleModel", licence.get("model"));
            v.add("vehicleBrand", licence.get("model"));
            v.add("vehicleColor", licence.get("vehicleColor"));
            v.add("invoiceDate", invoice == null ? null : invoice.get("invoiceDate"));
            v.add("picture", licence.get("face"));
            v.addProperty("mileage", 0.0);
            v.add("equipmentCode", c.body.get("deviceCode"));
            v.add("productCode", c.body.get("productCode"));
            v.addProperty("equipmentState", "0");
            v.addProperty("electricLockState", "0");
            v.add("licence", licence);
            v.add("invoice", invoice);
            JsonObject stored = vehicle(v);
            vehicles.put(id(stored), stored);
            return id(stored);
        };
        server.route("POST", "api/personal/vehicle", true, add);
        server.route("POST", "api/device/vehicle/add", true, add);
        server.route("DELETE", "api/personal/vehicle/{id}", true, c -> {
            vehicles.remove(id(mine(c, c.path.get("id"))));
            return null;
        });

        // the recognition service stands in as a lookup: the seeded document whose photo
        // has exactly the uploaded bytes, else the text the photo carries; any other photo is refused
        server.route("POST", "api/ocr/{kind}/stream", true, c -> {
            String image = java.util.Base64.getEncoder().encodeToString(part(c));
            for (JsonElement d : seed.getAsJsonArray("documents")) {
                JsonObject document = d.getAsJsonObject();
                if (c.path.get("kind").equals(text(document, "kind")) && image.equals(text(document, "image"))) {
                    return document.get("fields");
                }
            }
            JsonObject read = AccountRoutes.cardText(c);
            if (read.size() > 0) {
                return read;
            }
            throw new Refused("400", "the photo could not be read");
        });

        // the dashboard of a vehicle, and its device's heartbeat data
        server.route("GET", "api/vehicle/{vehicleId}/dashboard", true, c -> dashboard(mine(c, c.path.get("vehicleId"))));
        server.route("GET", "api/vehicle/{code}/dashboard-heart-data", true, c -> dashboard(byCode(c.path.get("code"))));
        server.route("GET", "api/device/{code}/dashboard-heart-data", true, c -> dashboard(byCode(c.path.get("code"))));

        // the vehicle's data parameters; the ones the user pins (for all their vehicles,
        // as the request names no vehicle) come first in the order given
        server.route("GET", "api/vehicle/{vehicleId}/data-list", true, c -> {
            JsonArray params = mine(c, c.path.get("vehicleId")).getAsJsonArray("params").deepCopy();
            JsonObject top = c.user.has("topParams") ? c.user.getAsJsonObject("topParams") : new JsonObject();
            for (JsonElement p : params) {
                JsonObject param = p.getAsJsonObject();
                param.addProperty("top", top.has(text(param, "code")));
                param.addProperty("topSort", top.has(text(param, "code")) ? top.get(text(param, "code")).getAsInt() : 0);
            }
            return params;
        });
        server.route("POST", "api/vehicle/data-top-set", true, c -> {
            JsonObject top = new JsonObject();
            for (JsonElement p : c.body.getAsJsonArray("params")) {
                top.add(text(p.getAsJsonObject(), "vehicleDataCode"), p.getAsJsonObject().get("sort"));
            }
            c.user.add("topParams", top);
            return null;
        });

        // anti-theft lock
        server.route("GET", "api/vehicle/robbery/{vehicleId}/state", true, c -> text(mine(c, c.path.get("vehicleId")), "robbery"));
        server.route("POST", "api/vehicle/robbery/{vehicleId}/lock", true, c -> {
            JsonObject v = mine(c, c.path.get("vehicleId"));
            if (!"normal".equals(text(v, "robbery"))) {
                throw new Refused("400", "the vehicle is already locked");
            }
            v.addProperty("robbery", "locked");
            return text(v, "robbery");
        });

        // roadside rescue
        server.route("GET", "api/vehicle/rescue/{vehicleId}", true, c -> {
            mine(c, c.path.get("vehicleId"));
            JsonObject last = null;
            for (JsonObject r : rescues) {
                if (c.path.get("vehicleId").equals(text(r, "vehicleId"))) {
                    last = r;
                }
            }
            return last;
        });
        server.route("POST", "api/vehicle/rescue/{vehicleId}/rescue", true, c -> {
            JsonObject v = mine(c, c.path.get("vehicleId"));
            JsonObject r = c.body.deepCopy();
            r.addProperty("id", next());
            r.addProperty("customerId", id(c.user));
            r.addProperty("vehicleId", id(v));
            r.add("vehicleModel", v.get("vehicleModel"));
            r.addProperty("state", "pending");
            r.addProperty("submitTime", now());
            r.addProperty("operationTime", now());
            r.addProperty("operator", "");
            r.addProperty("operatorId", "");
            rescues.add(r);
            return null;
        });

        // the fence around the vehicle's position, radius in km
        server.route("GET", "api/electric-fence/{vehicleId}", true, c -> mine(c, c.path.get("vehicleId")).get("fence"));
        server.route("POST", "api/electric-fence", true, c -> {
            JsonObject v = mine(c, text(c.body, "vehicleId"));
            String radius = text(c.body, "fenceRadius");
            try {
                if (Double.parseDouble(radius) <= 0) {
                    throw new NumberFormatException();
                }
            } catch (RuntimeException e) {
                throw new Refused("400", "radius must be a positive number");
            }
            JsonObject fence = new JsonObject();
            fence.addProperty("id", v.has("fence") && !v.get("fence").isJsonNull() ? text(v.getAsJsonObject("fence"), "id") : next());
            fence.addProperty("customerId", id(c.user));
            fence.addProperty("vehicleId", id(v));
            fence.add("equipmentCode", v.get("equipmentCode"));
            fence.addProperty("fenceRadius", radius);
            fence.addProperty("latitude", text(v, "latitude"));
            fence.addProperty("longitude", text(v, "longitude"));
            fence.addProperty("status", "on");
            v.add("fence", fence);
            return null;
        });
        server.route("PUT", "api/electric-fence/{vehicleId}", true, c -> {
            JsonObject v = mine(c, c.path.get("vehicleId"));
            if (v.has("fence")) {
                v.getAsJsonObject("fence").addProperty("status", "off");
            }
            return null;
        });

        // dealers (searchKey, type), and bookings at one of them
        server.route("GET", "api/distributor/more-list", true, c -> {
            String key = c.query.getOrDefault("searchKey", "");
            String type = c.query.getOrDefault("type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement d : seed.getAsJsonArray("distributors")) {
                JsonObject dealer = d.getAsJsonObject();
                if (text(dealer, "distributorName").contains(key) && text(dealer, "types").contains(type)) {
                    list.add(dealer);
                }
            }
            return more(list, c);
        });
        server.route("GET", "api/vehicle/test-drive/{distributorId}/dropdown", true, c -> dealer(c.path.get("distributorId")).get("models"));
        server.route("POST", "api/vehicle/maintenance", true, c -> book(c, "maintenance"));
        server.route("POST", "api/vehicle/test-drive", true, c -> book(c, "test-drive"));

        // what a scanned device QR code stands for
        server.route("POST", "api/device/analysis/{type}", true, c -> {
            String url = text(c.body, "url");
            for (JsonElement d : seed.getAsJsonArray("devices")) {
                if (text(d.getAsJsonObject(), "url").equals(url)) {
                    return copy(d.getAsJsonObject(), "name", "password", "mac", "deviceid", "model");
                }
            }
            throw new Refused("400", "unknown device code");
        });

        // The alternative Serve home: the product catalogue, and the user's smart devices
        server.route("GET", "api/device/smart-product/tree-list", true, c -> products(c, null));
        server.route("GET", "api/device/smart-product/list", true, c -> { // the products of the type
            JsonArray list = new JsonArray();
            for (JsonElement type : products(c, c.query.get("typeCode"))) {
                list.addAll(type.getAsJsonObject().getAsJsonArray("products"));
            }
            return list;
        });
        server.route("POST", "api/device/singleDevice/add", true, c -> {
            String product = text(c.body, "productCode"), code = text(c.body, "deviceCode");
            JsonObject type = productType(product);
            if (type == null || code == null || code.isEmpty()) {
                throw new Refused("400", "unknown product or device code");
            }
            for (JsonObject d : devices.values()) {
                if (code.equals(text(d, "deviceCode"))) {
                    throw new Refused("400", "device already bound");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("phone", text(c.user, "phone"));
            d.addProperty("deviceCode", code);
            d.addProperty("productCode", product);
            smartDevice(d, type);
            return null;
        });
        server.route("GET", "api/device/dashboard-list", true, c -> {
            JsonArray list = new JsonArray();
            // the category is the dashboard type: the user's vehicles, or their single devices
            if ("vehicle".equals(c.query.get("category"))) {
                for (JsonObject v : vehicles.values()) {
                    if (text(c.user, "phone").equals(text(v, "phone"))) {
                        list.add(asDevice(v));
                    }
                }
                return list;
            }
            for (JsonObject d : devices.values()) {
                if (text(c.user, "phone").equals(text(d, "phone"))) {
                    list.add(d);
                }
            }
            return list;
        });
        server.route("GET", "api/device/{deviceId}/dashboard", true, c -> device(c));
        server.route("GET", "api/device/{deviceId}/data-list", true, c -> device(c).get("params"));
        server.route("DELETE", "api/device/delete/{deviceId}", true, c -> {
            devices.remove(id(device(c)));
            return null;
        });
        server.route("POST", "api/device/data-top-set", true, c -> {
            JsonObject top = new JsonObject();
            for (JsonElement p : c.body.getAsJsonArray("params")) {
                top.add(text(p.getAsJsonObject(), "vehicleDataCode"), p.getAsJsonObject().get("sort"));
            }
            c.user.add("topParams", top);
            return null;
        });

        // The self-check, tyre pressure, firmware, trajectories and product-access screens
        server.route("GET", "api/vehicle/{deviceCode}/self-checking", true, c -> selfCheck(byCode(c.path.get("deviceCode"))));
        server.route("POST", "api/vehicle/{deviceCode}/self-checking", true, c -> selfCheck(byCode(c.path.get("deviceCode"))));
        server.route("GET", "api/data/tp/{equipmentCode}", true, c -> byCode(c.path.get("equipmentCode")).get("tire"));
        server.route("GET", "api/customer/trajectory/page-list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject v = mine(c, c.query.get("vehicleId"));
            if (v.has("trajectories")) {
                for (JsonElement t : v.getAsJsonArray("trajectories")) {
                    list.add(t.getAsJsonObject());
                }
            }
            return BackendServer.page(list, c);
        });
        trackApi(server);
        server.route("GET", "api/ota/device/latest-version", true, c -> seed.get("firmware"));
        server.route("POST", "api/ota/{deviceCode}/update/{ota}", true, c -> {
            byCode(c.path.get("deviceCode")).addProperty("otaUpdate", c.path.get("ota"));
            return null;
        });
        server.route("GET", "api/product-access/type/drop-down", true, c -> seed.get("accessTypes"));
        server.route("POST", "api/product-access", true, c -> {
            server.check(text(c.body, "phone"), text(c.body, "code"));
            JsonObject request = c.body.deepCopy();
            request.addProperty("id", next());
            request.addProperty("customerId", id(c.user));
            accessRequests.add(request);
            return null;
        });
    }

    /**
     * The AMap web track API (tsapi.amap.com/v1/track/…) as the app calls it: key, sid, tid, trid
     * and points as query parameters, answered as MapInfoResult (errcode 10000 is success).
     */
    private void trackApi(BackendServer server) {
        server.context("/v1/track/terminal/trsearch", exchange -> {
            Map<String, String> q = query(exchange);
            JsonObject track = track(q);
            JsonObject data = null;
            if (track != null) {
                JsonArray points = track.getAsJsonArray("points");
                double distance = 0;
                for (int i = 1; i < points.size(); i++) {
                    distance += metres(text(points.get(i - 1).getAsJsonObject(), "location"), text(points.get(i).getAsJsonObject(), "location"));
                }
                JsonObject found = new JsonObject();
                found.add("trid", track.get("trid"));
                found.addProperty("counts", points.size());
                found.addProperty("distance", Math.round(distance));
                found.add("startPoint", points.isEmpty() ? null : points.get(0));
                found.add("endPoint", points.isEmpty() ? null : points.get(points.size() - 1));
                found.add("points", points);
                JsonArray list = new JsonArray();
                list.add(found);
                data = new JsonObject();
                data.addProperty("counts", 1);
                data.add("tracks", list);
            }
            answer(exchange, data);
        });
        // shared with map: NaviActivity uploads the points of the trace it records
        server.context("/v1/track/point/upload", exchange -> {
            Map<String, String> q = query(exchange);
            JsonObject track = track(q);
            if (track != null) {
                track.getAsJsonArray("points").addAll(com.google.gson.JsonParser.parseString(q.get("points")).getAsJsonArray());
            }
            answer(exchange, track == null ? null : new JsonObject());
        });
    }

    /** The stored track the query's sid, tid and trid name, or null. */
    private JsonObject track(Map<String, String> q) {
        for (JsonObject t : tracks) {
            if (text(t, "sid").equals(q.get("sid")) && text(t, "tid").equals(q.get("tid")) && text(t, "trid").equals(q.get("trid"))) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, String> query(com.sun.net.httpserver.HttpExchange exchange) {
        Map<String, String> q = new java.util.HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    /** A MapInfoResult: the data, or errcode 20000 when the ids name no track. */
    private static void answer(com.sun.net.httpserver.HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", data == null ? 20000 : 10000);
        answer.addProperty("errmsg", data == null ? "INVALID_PARAMS" : "OK");
        answer.add("data", data);
        byte[] bytes = answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The distance in metres between two "lng,lat" locations. */
    private static double metres(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1]));
        double lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The bytes of a multipart request's first part. */
    static byte[] part(Call c) {
        String raw = new String(c.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = "--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9);
        int start = raw.indexOf("\r\n\r\n", raw.indexOf(boundary)) + 4;
        return raw.substring(start, raw.indexOf("\r\n" + boundary, start)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private JsonObject dashboard(JsonObject v) {
        return copy(v, "electricLockState", "equipmentCode", "equipmentState", "equipmentMac", "deviceId", "id", "address",
                "latitude", "longitude", "picture", "unreadCnts", "vehicleBrand", "vehicleModel");
    }

    /** The self-check reads the vehicle's data: one group, whole when every item is normal. */
    private JsonObject selfCheck(JsonObject v) {
        JsonArray items = new JsonArray();
        boolean whole = true;
        for (JsonElement p : v.getAsJsonArray("params")) {
            items.add(copy(p.getAsJsonObject(), "name", "value", "valueShow", "unit", "state"));
            whole &= "normal".equals(text(p.getAsJsonObject(), "state"));
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", "Vehicle data");
        group.add("icon", null);
        group.addProperty("integrity", whole);
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject check = new JsonObject();
        check.addProperty("integrity", whole);
        check.add("groups", groups);
        return check;
    }

    private JsonObject device(Call c) throws Refused {
        JsonObject d = devices.get(c.path.get("deviceId"));
        if (d == null && vehicles.containsKey(c.path.get("deviceId"))) {
            return asDevice(mine(c, c.path.get("deviceId"))); // a vehicle's devices open by the vehicle's id
        }
        if (d == null || !text(c.user, "phone").equals(text(d, "phone"))) {
            throw new Refused("404", "no such device");
        }
        return d;
    }

    /** The product type that offers this product, or null. */
    private JsonObject productType(String product) {
        JsonObject type = null;
        for (JsonElement t : seed.getAsJsonArray("products")) {
            if (t.getAsJsonObject().getAsJsonArray("products").toString().contains("\"" + product + "\"")) {
                type = t.getAsJsonObject();
            }
        }
        return type;
    }

    /** Stores a smart device (phone, deviceCode, productCode) of a product type as a DeviceDashboard, with the type's functions. */
    private void smartDevice(JsonObject d, JsonObject type) {
        String product = text(d, "productCode");
        d.addProperty("id", next());
        d.addProperty("deviceModel", product);
        d.addProperty("name", product);
        d.add("typeCode", type.get("code"));
        d.add("dataGroupCode", type.get("code"));
        d.add("funcList", type.has("funcList") ? type.get("funcList").deepCopy() : new JsonArray());
        d.addProperty("hasChild", false);
        d.addProperty("equipmentState", "0");
        d.add("params", seed.get("params").deepCopy());
        devices.put(id(d), d);
    }

    /** A vehicle as the alternative Serve home lists it (DeviceDashboard), with the devices fitted to it. */
    private static JsonObject asDevice(JsonObject v) {
        JsonObject d = copy(v, "id", "address", "latitude", "longitude", "picture", "equipmentState", "electricLockState", "params");
        d.addProperty("deviceCode", java.util.Objects.toString(text(v, "equipmentCode"), ""));
        d.add("deviceModel", v.get("vehicleModel"));
        d.add("name", v.get("vehicleModel"));
        d.addProperty("productCode", java.util.Objects.toString(text(v, "productCode"), ""));
        d.addProperty("typeCode", "vehicle");
        d.add("funcList", v.has("funcList") ? v.get("funcList") : new JsonArray());
        d.addProperty("hasChild", d.getAsJsonArray("funcList").size() > 0);
        return d;
    }

    /** The product types (one, by code, or all), each product marked added when the user has bound one. */
    private JsonArray products(Call c, String typeCode) {
        JsonArray types = new JsonArray();
        for (JsonElement t : seed.getAsJsonArray("products")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            if (typeCode == null || typeCode.equals(text(type, "code"))) {
                for (JsonElement p : type.getAsJsonArray("products")) {
                    boolean added = false;
                    for (JsonObject d : devices.values()) {
                        added |= text(c.user, "phone").equals(text(d, "phone")) && text(p.getAsJsonObject(), "code").equals(text(d, "productCode"));
                    }
                    p.getAsJsonObject().addProperty("added", added);
                }
                types.add(type);
            }
        }
        return types;
    }

    private JsonObject dealer(String id) throws Refused {
        for (JsonElement d : seed.getAsJsonArray("distributors")) {
            if (id(d.getAsJsonObject()).equals(id)) {
                return d.getAsJsonObject();
            }
        }
        throw new Refused("400", "no such dealer");
    }

    /** A maintenance of one's own vehicle, or a test drive of one of the dealer's models, at a free time. */
    private Object book(Call c, String kind) throws Refused {
        String merchant = text(c.body, "merchantId");
        JsonObject dealer = dealer(merchant);
        if (kind.equals("maintenance")) {
            mine(c, text(c.body, "vehicleId"));
        } else if (!dealer.getAsJsonArray("models").toString().contains("\"" + text(c.body, "vehicleId") + "\"")) {
            throw new Refused("400", "the dealer has no such model");
        }
        for (JsonObject b : bookings) {
            if (kind.equals(text(b, "kind")) && merchant.equals(text(b, "merchantId"))
                    && text(c.body, "appointmentTime").equals(text(b, "appointmentTime"))) {
                throw new Refused("400", "this time is already booked");
            }
        }
        JsonObject booking = c.body.deepCopy();
        booking.addProperty("id", next());
        booking.addProperty("kind", kind);
        booking.addProperty("customerId", id(c.user));
        booking.add("merchantName", dealer.get("distributorName"));
        booking.add("merchantAddress", dealer.get("address"));
        booking.addProperty("submitTime", now());
        bookings.add(booking);
        return null;
    }
}
