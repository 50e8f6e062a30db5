package backend;

import static backend.BackendServer.customer;
import static backend.BackendServer.id;
import static backend.BackendServer.listed;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's routes for the notes area's jobs, joined by BackendServer: a note's detail,
 * praise, collect, delete, publish and edit; its comments and replies (kept per note, newest
 * first) and their praise; the topics used by published notes; reports of notes and users (kept
 * on the note or user under tipOffs, against the seeded reasons). Uploads go to api/storage/upload.
 */
final class NotesRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private NotesRoutes() {
    }

    static void register(BackendServer server) {
        JsonObject seed;
        try {
            seed = server.seed("notes");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonArray reasons = seed.getAsJsonArray("tipOffReasons");
        /* note id → its comments, newest first; each holds its replies under commentReplies */
        Map<String, List<JsonObject>> comments = new HashMap<>();

        BackendServer.Handler detail = c -> {
            JsonObject travel = travel(server, c.path.get("id"));
            travel.addProperty("viewCnt", count(travel, "viewCnt") + 1);
            JsonObject record = server.record(travel, c);
            record.addProperty("followed", listed(c.user, "following", text(travel, "customerId")));
            record.addProperty("commentCnt", comments.getOrDefault(id(travel), List.of()).size());
            for (String key : new String[]{"viewCnt", "sharedCnt", "collectCnt"}) {
                record.addProperty(key, count(travel, key));
            }
            JsonArray atDetails = new JsonArray();
            for (JsonElement at : travel.has("ats") && travel.get("ats").isJsonArray() ? travel.getAsJsonArray("ats") : new JsonArray()) {
                JsonObject user = server.users.get(at.getAsString());
                if (user != null) {
                    JsonObject atUser = new JsonObject();
                    atUser.add("id", user.get("id"));
                    atUser.add("nickName", user.get("nickName"));
                    atDetails.add(atUser);
                }
            }
            record.add("atDetails", atDetails);
            return record;
        };
        server.route("GET", "api/travels/{id}", true, detail);
        server.route("GET", "api/ignore-token/travels/{id}", false, detail);

        server.route("DELETE", "api/travels/{id}", true, c -> {
            own(c, travel(server, c.path.get("id")));
            server.travels.remove(c.path.get("id"));
            comments.remove(c.path.get("id"));
            return null;
        });
        server.route("PATCH", "api/travels/{id}/praise-switch", true, c -> {
            JsonObject travel = travel(server, c.path.get("id"));
            boolean on = toggle(c.user, "praised", id(travel));
            travel.addProperty("praiseCnt", count(travel, "praiseCnt") + (on ? 1 : -1));
            return on;
        });
        server.route("PATCH", "api/travels/{id}/collect-switch", true, c -> {
            JsonObject travel = travel(server, c.path.get("id"));
            boolean on = toggle(c.user, "collected", id(travel));
            travel.addProperty("collectCnt", count(travel, "collectCnt") + (on ? 1 : -1));
            return on;
        });

        // a note is published (published true) or kept as a draft; its author edits it
        server.route("POST", "api/travels", true, c -> {
            JsonObject travel = new JsonObject();
            travel.addProperty("id", UUID.randomUUID().toString());
            travel.add("customerId", c.user.get("id"));
            for (String key : new String[]{"praiseCnt", "viewCnt", "sharedCnt", "collectCnt"}) {
                travel.addProperty(key, 0);
            }
            travel.addProperty("auditState", "approved");
            travel.add("remark", null);
            write(travel, c.body);
            server.travels.put(id(travel), travel);
            return id(travel);
        });
        server.route("PUT", "api/travels/{id}", true, c -> {
            JsonObject travel = travel(server, c.path.get("id"));
            own(c, travel);
            write(travel, c.body);
            travel.addProperty("auditState", "approved"); // a save re-submits it, approved as a first post is
            travel.add("remark", null);
            return id(travel);
        });

        // The topics of published notes, most used first; searchKey narrows them
        server.route("GET", "api/travels/topic/list", true, c -> {
            Map<String, Integer> used = new LinkedHashMap<>();
            for (JsonObject travel : server.travels.values()) {
                if (travel.get("published").getAsBoolean() && travel.has("topics") && travel.get("topics").isJsonArray()) {
                    for (JsonElement topic : travel.getAsJsonArray("topics")) {
                        used.merge(topic.getAsString(), 1, Integer::sum);
                    }
                }
            }
            String key = c.query.getOrDefault("searchKey", "");
            JsonArray topics = new JsonArray();
            used.entrySet().stream().filter(e -> e.getKey().contains(key))
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .limit(Integer.parseInt(c.query.getOrDefault("limit", "10"))).forEach(e -> {
                        JsonObject topic = new JsonObject();
                        topic.addProperty("dataContent", e.getKey());
                        topic.addProperty("quantity", e.getValue());
                        topic.addProperty("contentPieceType", "topic");
                        topics.add(topic);
                    });
            return topics;
        });

        // comments, replies to a comment and replies to a reply; lastId pages after that comment
        BackendServer.Handler commentList = c -> {
            List<JsonObject> list = comments.getOrDefault(travel(server, c.path.get("cp")).get("id").getAsString(), List.of());
            int from = 0;
            for (int i = 0; c.query.containsKey("lastId") && i < list.size(); i++) {
                if (c.query.get("lastId").equals(text(list.get(i), "id"))) {
                    from = i + 1;
                }
            }
            List<JsonObject> page = new ArrayList<>();
            for (int i = from; i < Math.min(list.size(), from + Integer.parseInt(c.query.getOrDefault("limit", "20"))); i++) {
                page.add(comment(list.get(i), c.user));
            }
            return cursorPage(page, list.size());
        };
        server.route("GET", "client/travels/{cp}/comment/list", true, commentList);
        server.route("GET", "client/ignore-token/travels/{cp}/comment/list", false, commentList);
        server.route("POST", "client/travels/{cp}/comment", true, c -> {
            JsonObject travel = travel(server, c.path.get("cp"));
            JsonObject comment = newComment(c, travel, null);
            comment.addProperty("commentLevel", "1");
            comments.computeIfAbsent(id(travel), k -> new ArrayList<>()).add(0, comment);
            return comment(comment, c.user);
        });
        BackendServer.Handler reply = c -> {
            JsonObject travel = travel(server, c.path.get("cp"));
            JsonObject parent = find(comments.getOrDefault(id(travel), List.of()), c.path.get("ccp"), false);
            JsonObject to = c.path.containsKey("rcp") ? find(List.of(parent), c.path.get("rcp"), true) : parent;
            JsonObject comment = newComment(c, travel, server.users.get(text(to, "customerId")));
            comment.addProperty("commentLevel", c.path.containsKey("rcp") ? "3" : "2");
            parent.getAsJsonArray("commentReplies").add(comment);
            return comment(comment, c.user);
        };
        server.route("POST", "client/travels/{cp}/comment/{ccp}/comment", true, reply);
        server.route("POST", "client/travels/{cp}/comment/{ccp}/comment/{rcp}", true, reply);
        server.route("PATCH", "client/travels/{cp}/comment/{id}/praise-switch", true, c -> {
            JsonObject comment = find(comments.getOrDefault(id(travel(server, c.path.get("cp"))), List.of()), c.path.get("id"), true);
            boolean on = toggle(comment, "praisedBy", id(c.user));
            comment.addProperty("praiseCnt", count(comment, "praiseCnt") + (on ? 1 : -1));
            return on;
        });

        // reports of a note or a user, for a seeded reason
        server.route("GET", "api/travels/tip-off/reason", true, c -> reasons);
        server.route("PUT", "api/travels/{id}/tip-off", true, c -> tipOff(travel(server, c.path.get("id")), c, reasons));
        server.route("PATCH", "api/personal/{userId}/tip-off", true, c -> {
            JsonObject user = server.users.get(c.path.get("userId"));
            if (user == null) {
                throw new BackendServer.Refused("404", "no such user");
            }
            return tipOff(user, c, reasons);
        });
    }

    private static JsonObject travel(BackendServer server, String id) throws BackendServer.Refused {
        JsonObject travel = server.travels.get(id);
        if (travel == null) {
            throw new BackendServer.Refused("404", "the note is gone");
        }
        return travel;
    }

    private static void own(BackendServer.Call c, JsonObject travel) throws BackendServer.Refused {
        if (!id(c.user).equals(text(travel, "customerId"))) {
            throw new BackendServer.Refused("403", "not your note");
        }
    }

    /** The request's fields on the note; a first publish sets its publish time, every save its modify time. */
    private static void write(JsonObject travel, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            travel.add(field.getKey(), field.getValue());
        }
        travel.add("city", body.get("publishPlace"));
        String now = LocalDateTime.now().format(TIME);
        if (!travel.has("publishTime") || !travel.get("published").getAsBoolean()) {
            travel.addProperty("publishTime", now);
        }
        travel.addProperty("modifyTime", now);
        for (String key : new String[]{"publishLongitude", "publishLatitude"}) {
            if (!travel.has(key) || travel.get(key).isJsonNull()) {
                travel.addProperty(key, 0.0);
            }
        }
    }

    private static JsonObject newComment(BackendServer.Call c, JsonObject travel, JsonObject replyTo) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", UUID.randomUUID().toString());
        comment.add("customerId", c.user.get("id"));
        comment.add("nickName", c.user.get("nickName"));
        comment.add("phone", c.user.get("phone"));
        comment.add("avatar", c.user.get("avatar"));
        comment.add("title", travel.get("title"));
        for (Map.Entry<String, JsonElement> field : c.body.entrySet()) {
            comment.add(field.getKey(), field.getValue());
        }
        comment.addProperty("isAuthor", id(c.user).equals(text(travel, "customerId")));
        String now = LocalDateTime.now().format(TIME);
        comment.addProperty("publishTime", now);
        comment.addProperty("publishTimeFormat", now.substring(5, 16));
        comment.addProperty("praiseCnt", 0);
        comment.add("commentReplies", new JsonArray());
        comment.add("replyCustomerId", replyTo == null ? null : replyTo.get("id"));
        comment.add("replyCustomerName", replyTo == null ? null : replyTo.get("nickName"));
        return comment;
    }

    /** A stored comment as TravelComment for the viewer: whether they praised it, its reply count, its replies. */
    private static JsonObject comment(JsonObject stored, JsonObject viewer) {
        JsonObject comment = stored.deepCopy();
        comment.remove("praisedBy");
        comment.addProperty("praise", viewer != null && listed(stored, "praisedBy", id(viewer)));
        JsonArray replies = new JsonArray();
        for (JsonElement reply : stored.getAsJsonArray("commentReplies")) {
            replies.add(comment(reply.getAsJsonObject(), viewer));
        }
        comment.add("commentReplies", replies);
        comment.addProperty("commentCnt", replies.size());
        return comment;
    }

    /** The comment of that id among the list (and, with replies, their replies). */
    private static JsonObject find(List<JsonObject> list, String id, boolean replies) throws BackendServer.Refused {
        for (JsonObject comment : list) {
            if (id.equals(text(comment, "id"))) {
                return comment;
            }
            for (JsonElement reply : replies ? comment.getAsJsonArray("commentReplies") : new JsonArray()) {
                if (id.equals(text(reply.getAsJsonObject(), "id"))) {
                    return reply.getAsJsonObject();
                }
            }
        }
        throw new BackendServer.Refused("404", "no such comment");
    }

    private static Object tipOff(JsonObject target, BackendServer.Call c, JsonArray reasons) throws BackendServer.Refused {
        String reason = text(c.body, "tipOffReasonId");
        boolean known = false;
        for (JsonElement r : reasons) {
            known |= r.getAsJsonObject().get("id").getAsString().equals(reason);
        }
        if (!known) {
            throw new BackendServer.Refused("400", "choose a reason");
        }
        JsonObject tipOff = c.body.deepCopy();
        tipOff.add("reporterId", c.user.get("id"));
        if (!target.has("tipOffs")) {
            target.add("tipOffs", new JsonArray());
        }
        target.getAsJsonArray("tipOffs").add(tipOff);
        return null;
    }

    /** Adds id to the object's list, or takes it out if there; true when it is now in. */
    private static boolean toggle(JsonObject o, String list, String id) {
        if (!o.has(list)) {
            o.add(list, new JsonArray());
        }
        JsonArray ids = o.getAsJsonArray(list);
        boolean on = !ids.remove(new JsonPrimitive(id));
        if (on) {
            ids.add(id);
        }
        return on;
    }

    private static int count(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    /** A page of a list read by a cursor (lastId, limit) rather than a page number. */
    private static JsonObject cursorPage(List<JsonObject> records, int total) {
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        page.add("records", array);
        return page;
    }
}
