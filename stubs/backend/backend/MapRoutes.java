package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** The backend's routes for the map area's jobs, joined by BackendServer. */
final class MapRoutes {
    private MapRoutes() {
    }

    static void register(BackendServer server) {
        // The map licence server (AMap activation record on the motor host): stands in for a server
        // that cannot be had, and always refuses; nothing passes the licence.
        server.route("POST", "motor-client/v1/api/amap/activate-record", false, c -> {
            throw new BackendServer.Refused("403", "map licence refused for device " + BackendServer.text(c.body, "equipmentCode"));
        });
        // POI search of the map screens (the AMap search SDK's stand-in asks it): the stored places
        // whose name or address holds the keywords, in the city and within radius metres of location
        // (longitude,latitude) when given; page from 0, offset per page
        JsonArray places;
        try {
            places = server.seed("map").getAsJsonArray("places");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        server.route("GET", "v3/place/text", false, c -> {
            String key = c.query.getOrDefault("keywords", "");
            String city = c.query.getOrDefault("city", "");
            List<JsonObject> found = new ArrayList<>();
            for (var e : places) {
                JsonObject place = e.getAsJsonObject();
                boolean near = true;
                if (c.query.containsKey("location")) {
                    String[] at = c.query.get("location").split(",");
                    near = distance(Double.parseDouble(at[1]), Double.parseDouble(at[0]), place.get("latitude").getAsDouble(),
                            place.get("longitude").getAsDouble()) <= Double.parseDouble(c.query.getOrDefault("radius", "3000"));
                }
                if (near && (BackendServer.text(place, "name").contains(key) || BackendServer.text(place, "address").contains(key))
                        && (city.isEmpty() || city.equals(BackendServer.text(place, "city")))) {
                    found.add(place);
                }
            }
            // Pages count from 0 here, while AMap's place search counts them from 1. So page=1
            // here skips the first offset places, which AMap would return on its page 1.
            int page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            int offset = Integer.parseInt(c.query.getOrDefault("offset", "20"));
            JsonObject result = new JsonObject();
            JsonArray pois = new JsonArray();
            found.stream().skip((long) page * offset).limit(offset).forEach(pois::add);
            result.add("pois", pois);
            // AMap answers with a status and the total count of places. This answer holds only
            // pois and a page count, rounded up: for example, 45 places at offset 20 give 3 pages.
            result.addProperty("pageCount", (found.size() + offset - 1) / offset);
            return result;
        });
        // team riding: team id → team (TeamInfoResponse); members hold userId, teamNickName, teamAvatar, isCaptain
        Map<String, JsonObject> teams = server.teams;
        server.route("GET", "travel-team/list", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject team : teams.values()) {
                if ((!c.query.containsKey("teamId") || c.query.get("teamId").equals(BackendServer.text(team, "id")))
                        && (!c.query.containsKey("code") || c.query.get("code").equals(BackendServer.text(team, "joinPassword")))) {
                    JsonObject summary = new JsonObject();
                    summary.add("id", team.get("id"));
                    list.add(summary);
                }
            }
            return list;
        });
        server.route("POST", "travel-team", true, c -> {
            JsonObject team = new JsonObject();
            String id = String.valueOf(teams.size() + 1);
            team.addProperty("id", id);
            team.add("captainId", c.user.get("id"));
            team.add("leaderId", c.user.get("id"));
            team.addProperty("joinPassword", String.format("%04d", server.random.nextInt(10000)));
            team.addProperty("teamName", BackendServer.text(c.user, "nickName") + "'s team");
            team.addProperty("teamNo", String.format("T%05d", Integer.parseInt(id)));
            team.add("type", c.body.get("type"));
            team.addProperty("status", "0");
            team.add("members", new JsonArray());
            teams.put(id, team);
            join(team, c.user, 1);
            return id;
        });
        server.route("POST", "travel-team/{teamId}/join", true, c -> {
            JsonObject team = team(teams, c);
            if (!BackendServer.text(team, "joinPassword").equals(BackendServer.text(c.body, "code"))) {
                throw new BackendServer.Refused("400", "wrong team code");
            }
            join(team, c.user, 0);
            return BackendServer.id(team);
        });
        MqttClient[] relay = {null};
        server.route("GET", "travel-team/{id}", true, c -> {
            JsonObject team = teams.get(c.path.get("id"));
            if (team == null) {
                throw new BackendServer.Refused("404", "no such team");
            }
            relay(server, relay);
            return team;
        });
        server.route("PUT", "travel-team/{teamId}", true, c -> {
            JsonObject team = team(teams, c);
            member(team, BackendServer.id(c.user));
            team.add("teamName", c.body.get("teamName"));
            return BackendServer.id(team);
        });
        server.route("PATCH", "travel-team/{teamId}/quit", true, c -> {
            JsonObject team = team(teams, c);
            leave(team, member(team, BackendServer.id(c.user)), server);
            return BackendServer.id(team);
        });
        server.route("PATCH", "travel-team/{teamId}/kick-out/{customerId}", true, c -> {
            JsonObject team = team(teams, c);
            if (!BackendServer.id(c.user).equals(BackendServer.text(team, "captainId"))) {
                throw new BackendServer.Refused("403", "only the captain kicks out");
            }
            leave(team, member(team, c.path.get("customerId")), server);
            return BackendServer.id(team);
        });
    }

    /**
     * Team riding's live map: a member's app publishes its position on
     * sampleapp/telemetry/travel_team/{imUserId}/member/location; the server stores it on that rider's
     * member entry and passes it to the team's sampleapp/travel_team/{teamId}/member/location_change.
     * Relayed on the broker of mqtt.serverUri (none set: no relay), joined when a team is opened.
     */
    private static void relay(BackendServer server, MqttClient[] relay) {
        String uri = System.getProperty("mqtt.serverUri");
        if (uri == null || relay[0] != null && relay[0].getServerURI().equals(uri) && relay[0].isConnected()) {
            return;
        }
        try {
            MqttClient client = new MqttClient(uri, "backend-team-" + UUID.randomUUID(), new MemoryPersistence());
            ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "team-relay");
                thread.setDaemon(true);
                return thread;
            });
            client.connect();
            client.subscribe("sampleapp/telemetry/travel_team/+/member/location", 1, (topic, message) -> {
                JsonObject at = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
                String imUserId = topic.split("/")[3];
                JsonObject change = new JsonObject();
                String teamId = null;
                synchronized (server) {
                    for (JsonObject user : server.users.values()) {
                        JsonObject team = server.teams.get(BackendServer.text(user, "teamId"));
                        if (imUserId.equals(BackendServer.text(user, "imUserId")) && team != null) {
                            JsonObject member = member(team, BackendServer.id(user));
                            member.add("appLatitude", at.get("latitude"));
                            member.add("appLongitude", at.get("longitude"));
                            change.add("userId", user.get("id"));
                            change.add("latitude", at.get("latitude"));
                            change.add("longitude", at.get("longitude"));
                            teamId = BackendServer.id(team);
                        }
                    }
                }
                if (teamId != null) {
                    String changed = "sampleapp/travel_team/" + teamId + "/member/location_change";
                    // a publish inside the callback would block the client: it goes out on the relay's own thread
                    sender.execute(() -> {
                        try {
                            client.publish(changed, change.toString().getBytes(StandardCharsets.UTF_8), 0, false);
                        } catch (MqttException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            });
            relay[0] = client;
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    /** metres between two points */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2), d = Math.toRadians(lon2 - lon1);
        return 6371000 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d)));
    }

    private static JsonObject team(Map<String, JsonObject> teams, BackendServer.Call c) throws BackendServer.Refused {
        JsonObject team = teams.get(c.path.get("teamId"));
        if (team == null) {
            throw new BackendServer.Refused("404", "no such team");
        }
        return team;
    }

    private static void join(JsonObject team, JsonObject user, int captain) {
        JsonArray members = team.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (BackendServer.id(user).equals(BackendServer.text(members.get(i).getAsJsonObject(), "userId"))) {
                return;
            }
        }
        JsonObject member = new JsonObject();
        member.add("userId", user.get("id"));
        member.add("teamNickName", user.get("nickName"));
        member.add("teamAvatar", user.get("avatar"));
        member.addProperty("isCaptain", captain);
        member.add("appLatitude", user.get("latitude"));
        member.add("appLongitude", user.get("longitude"));
        members.add(member);
        team.addProperty("memberCount", members.size());
        user.add("teamId", team.get("id"));
    }

    private static JsonObject member(JsonObject team, String userId) throws BackendServer.Refused {
        for (var m : team.getAsJsonArray("members")) {
            if (userId.equals(BackendServer.text(m.getAsJsonObject(), "userId"))) {
                return m.getAsJsonObject();
            }
        }
        throw new BackendServer.Refused("403", "not a member of the team");
    }

    private static void leave(JsonObject team, JsonObject member, BackendServer server) {
        team.getAsJsonArray("members").remove(member);
        team.addProperty("memberCount", team.getAsJsonArray("members").size());
        JsonObject user = server.users.get(BackendServer.text(member, "userId"));
        if (user != null) {
            user.remove("teamId");
        }
    }
}
