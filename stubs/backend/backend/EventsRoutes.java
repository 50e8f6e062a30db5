package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's routes for the riders' activities, joined by BackendServer. The activities
 * are seeded from seed-events.json; each keeps its participants (user ids with the name and phone
 * they signed up with), its comments, the users who collected it and its share count.
 */
public final class EventsRoutes {
    private static final Map<BackendServer, Map<String, JsonObject>> HELD = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private EventsRoutes() {
    }

    /** The activity of that id the server holds (its participants, comments, collectors, share count). */
    public static JsonObject of(BackendServer server, String id) {
        return HELD.get(server).get(id);
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> activities = new LinkedHashMap<>();
        HELD.put(server, activities);
        try {
            JsonObject seed = server.seed("events");
            for (JsonElement a : seed.has("activities") ? seed.getAsJsonArray("activities") : new JsonArray()) {
                JsonObject activity = a.getAsJsonObject();
                for (String list : new String[]{"participants", "comments", "collectedBy"}) {
                    if (!activity.has(list)) {
                        activity.add(list, new JsonArray());
                    }
                }
                activities.put(BackendServer.id(activity), activity);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // the lists by listType, keyword in the title, 20 a page
        server.route("GET", "api/activity/page-list", true, c -> {
            String type = c.query.getOrDefault("listType", "");
            String key = c.query.getOrDefault("searchKey", "");
            String me = BackendServer.id(c.user);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities.values()) {
                boolean kept = switch (type) {
                    case "nearby" -> !c.query.containsKey("city") || c.query.get("city").equals(BackendServer.text(a, "city"));
                    case "following" -> a.getAsJsonArray("participants").asList().stream()
                            .anyMatch(p -> BackendServer.listed(c.user, "following", BackendServer.text(p.getAsJsonObject(), "customerId")));
                    case "collect", "my" -> collected(a, me);
                    case "personal" -> joined(a, me);
                    default -> true;
                };
                if (kept && BackendServer.text(a, "title").contains(key)) {
                    list.add(item(a));
                }
            }
            if (type.equals("latest")) {
                list.sort(Comparator.comparing((JsonObject a) -> BackendServer.text(a, "beginTime")).reversed());
            } else {
                list.sort(Comparator.comparingInt((JsonObject a) -> a.get("signUpCnt").getAsInt()).reversed());
            }
            return BackendServer.page(list, c);
        });

        server.route("GET", "api/activity/{id}", true, c -> {
            JsonObject a = activity(activities, c);
            JsonObject detail = item(a);
            detail.add("pictures", a.get("pictures"));
            detail.add("content", a.get("content"));
            detail.addProperty("collected", collected(a, BackendServer.id(c.user)));
            return detail;
        });

        server.route("PUT", "api/activity/{id}/collect-switch", true, c -> {
            JsonArray collectedBy = activity(activities, c).getAsJsonArray("collectedBy");
            JsonPrimitive me = new JsonPrimitive(BackendServer.id(c.user));
            if (!collectedBy.remove(me)) {
                collectedBy.add(me);
            }
            return collectedBy.contains(me);
        });

        server.route("POST", "api/activity/{id}/share", true, c -> {
            JsonObject a = activity(activities, c);
            a.addProperty("shareCnt", (a.has("shareCnt") ? a.get("shareCnt").getAsInt() : 0) + 1);
            return null;
        });

        server.route("GET", "api/activity/{id}/customers", true, c -> {
            JsonArray customers = new JsonArray();
            for (JsonElement p : activity(activities, c).getAsJsonArray("participants")) {
                JsonObject user = server.users.get(BackendServer.text(p.getAsJsonObject(), "customerId"));
                if (user != null) {
                    JsonObject customer = new JsonObject();
                    customer.add("avatar", user.get("avatar"));
                    customer.addProperty("currentFollowing", BackendServer.listed(c.user, "following", BackendServer.id(user)));
                    customer.add("customerId", user.get("id"));
                    customer.add("nickName", user.get("nickName"));
                    customer.add("phone", p.getAsJsonObject().get("signUpPhone"));
                    customers.add(customer);
                }
            }
            return customers;
        });

        // Comments, newest first, limit at a time after lastId
        server.route("GET", "api/activity/{id}/comments", true, c -> {
            JsonArray comments = activity(activities, c).getAsJsonArray("comments");
            List<JsonObject> list = new ArrayList<>();
            boolean after = !c.query.containsKey("lastId");
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            for (int i = comments.size() - 1; i >= 0 && list.size() < limit; i--) {
                JsonObject comment = comments.get(i).getAsJsonObject();
                if (after) {
                    list.add(comment);
                }
                after |= BackendServer.text(comment, "id").equals(c.query.get("lastId"));
            }
            JsonObject page = BackendServer.page(list, c);
            page.addProperty("size", list.size());
            page.addProperty("total", comments.size());
            return page;
        });

        server.route("POST", "api/activity/{id}/comments", true, c -> {
            JsonArray comments = activity(activities, c).getAsJsonArray("comments");
            String content = BackendServer.text(c.body, "content");
            if (content == null || content.isBlank()) {
                throw new BackendServer.Refused("400", "comment required");
            }
            String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            JsonObject comment = new JsonObject();
            comment.addProperty("id", BackendServer.text(activity(activities, c), "id") + "-c" + (comments.size() + 1));
            comment.add("avatar", c.user.get("avatar"));
            comment.add("nickName", c.user.get("nickName"));
            comment.add("customerId", c.user.get("id"));
            comment.addProperty("content", content);
            comment.addProperty("occurrenceTime", now);
            comment.addProperty("occurrenceTimeFomate", now.substring(5, 16));
            comment.add("phone", c.user.get("phone"));
            comment.addProperty("clickMore", false);
            comment.addProperty("activityInfluencer", 0);
            comments.add(comment);
            return comment;
        });

        // the code goes to the phone given; signing up checks it, once per rider, within the quota
        server.route("POST", "api/activity/{id}/sign-up/send-code", true, c -> {
            activity(activities, c);
            return server.send(c.query.get("phone"));
        });
        server.route("POST", "api/activity/{id}/sign-up", true, c -> {
            JsonObject a = activity(activities, c);
            String me = BackendServer.id(c.user);
            if (joined(a, me)) {
                throw new BackendServer.Refused("400", "already signed up");
            }
            if (a.getAsJsonArray("participants").size() >= a.get("signUpQuota").getAsInt()) {
                throw new BackendServer.Refused("400", "no places left");
            }
            String name = BackendServer.text(c.body, "signUpFullName");
            if (name == null || name.isBlank()) {
                throw new BackendServer.Refused("400", "name required");
            }
            server.check(BackendServer.text(c.body, "signUpPhone"), BackendServer.text(c.body, "code"));
            JsonObject participant = new JsonObject();
            participant.addProperty("customerId", me);
            participant.addProperty("signUpFullName", name);
            participant.add("signUpPhone", c.body.get("signUpPhone"));
            a.getAsJsonArray("participants").add(participant);
            return null;
        });
    }

    static JsonObject activity(Map<String, JsonObject> activities, BackendServer.Call c) throws BackendServer.Refused {
        JsonObject a = activities.get(c.path.get("id"));
        if (a == null) {
            throw new BackendServer.Refused("404", "no such activity");
        }
        return a;
    }

    static boolean collected(JsonObject a, String user) {
        return a.getAsJsonArray("collectedBy").contains(new JsonPrimitive(user));
    }

    static boolean joined(JsonObject a, String user) {
        return a.getAsJsonArray("participants").asList().stream()
                .anyMatch(p -> user.equals(BackendServer.text(p.getAsJsonObject(), "customerId")));
    }

    /** An activity as ActionItemResponse: its sign-up count follows its participants. */
    static JsonObject item(JsonObject a) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "type", "title", "cover", "location", "beginTime", "endTime", "state", "signUpQuota"}) {
            item.add(key, a.get(key));
        }
        item.addProperty("signUpCnt", a.getAsJsonArray("participants").size());
        return item;
    }
}
