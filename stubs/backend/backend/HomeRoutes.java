package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The backend's routes for the home area's jobs, joined by BackendServer; its goods are the store's. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        // the riders whose nickname holds the keyword, nearest first when the caller gives a place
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
    }
}
