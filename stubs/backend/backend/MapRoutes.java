package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

/** The backend's routes for the map area's jobs, joined by BackendServer. */
final class MapRoutes {
    private MapRoutes() {
    }

    static void register(BackendServer server) {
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
        server.route("GET", "travel-team/{id}", true, c -> {
            JsonObject team = teams.get(c.path.get("id"));
            if (team == null) {
                throw new BackendServer.Refused("404", "no such team");
            }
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
