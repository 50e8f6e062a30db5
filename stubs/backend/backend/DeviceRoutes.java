package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

/** The backend's routes for the device area's jobs, joined by BackendServer. */
final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(BackendServer server) {
        JsonArray vehicles;
        try {
            vehicles = server.seed("devices").getAsJsonArray("vehicles");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // shared with serve: the signed-in user's vehicles (seed-devices.json, by phone), whose
        // device the Serve tab connects to (G4, G5)
        server.route("GET", "api/personal/vehicle/more-list", true, c -> {
            JsonArray records = new JsonArray();
            for (JsonElement v : vehicles) {
                if (BackendServer.text(c.user, "phone").equals(BackendServer.text(v.getAsJsonObject(), "phone"))) {
                    records.add(v);
                }
            }
            JsonObject more = new JsonObject();
            more.addProperty("limit", Integer.parseInt(c.query.getOrDefault("limit", "20")));
            more.addProperty("more", false);
            more.add("records", records);
            return more;
        });
    }
}
