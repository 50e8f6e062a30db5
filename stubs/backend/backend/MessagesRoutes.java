package backend;

import static backend.BackendServer.customer;
import static backend.BackendServer.id;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The backend's routes for the messages area's jobs, joined by BackendServer: the notifications a
 * user received (server.messages, by category and macro category; listing them reads them), new
 * followers, and single chat rooms whose messages are also published on the receiver's chat topic
 * of the MQTT broker named by the system property mqtt.serverUri (none set: stored only).
 */
public final class MessagesRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> TYPES = List.of("content", "image", "emotion");

    private MessagesRoutes() {
    }

    static void register(BackendServer server) {
        int[] lastId = {0};
        // room id → room {roomId, roomNo, members [user ids], read {user id: messages read}, messages [...]}
        Map<String, JsonObject> rooms = new LinkedHashMap<>();
        MqttClient[] mqtt = {null};

        // the newest unread message of each system category with news, with its count
        server.route("GET", "message/system/unread/last", true, c -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject message : inbox(server, c.user)) {
                if ("system".equals(text(message, "category")) && !message.get("read").getAsBoolean()) {
                    JsonObject item = last.get(text(message, "macroCategory"));
                    int count = item == null ? 1 : item.get("count").getAsInt() + 1;
                    item = new JsonObject();
                    item.add("id", message.get("id"));
                    item.add("notifyType", message.get("macroCategory"));
                    item.add("messageType", message.get("type"));
                    item.add("avatar", null);
                    item.add("name", null);
                    item.add("content", message.get("content"));
                    item.add("time", message.get("createTime"));
                    item.addProperty("count", count);
                    last.put(text(message, "macroCategory"), item);
                }
            }
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            last.values().forEach(list::add);
            answer.add("list", list);
            return answer;
        });

        // The notification lists, newest first, limit at a time after the message lastId; listed is read
        server.route("GET", "message/{category}/macro-categories/list", true, c -> {
            List<String> kinds = Arrays.asList(c.query.getOrDefault("macroCategories", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject message : inbox(server, c.user)) {
                if (c.path.get("category").equals(text(message, "category")) && kinds.contains(text(message, "macroCategory"))) {
                    found.add(0, message);
                }
            }
            int from = 0;
            for (int i = 0; i < found.size(); i++) {
                if (text(found.get(i), "id").equals(c.query.get("lastId"))) {
                    from = i + 1;
                }
            }
            int limit = Integer.parseInt(c.query.getOrDefault("limit", "20"));
            JsonArray records = new JsonArray();
            for (JsonObject message : found.subList(from, Math.min(found.size(), from + limit))) {
                JsonObject record = message.deepCopy();
                record.add("readFlag", record.remove("read"));
                records.add(record);
                message.addProperty("read", true);
            }
            JsonObject page = new JsonObject();
            page.addProperty("limit", limit);
            page.addProperty("more", from + limit < found.size());
            page.add("records", records);
            return page;
        });
        server.route("GET", "message/{category}/macro-categories/read", true, c -> {
            List<String> kinds = Arrays.asList(c.query.getOrDefault("macroCategories", "").split(","));
            for (JsonObject message : inbox(server, c.user)) {
                if (c.path.get("category").equals(text(message, "category")) && kinds.contains(text(message, "macroCategory"))) {
                    message.addProperty("read", true);
                }
            }
            return null;
        });
        server.route("GET", "message/read", true, c -> {
            for (JsonObject message : inbox(server, c.user)) {
                if (text(message, "id").equals(c.query.get("notifyId"))) {
                    message.addProperty("read", true);
                }
            }
            return null;
        });

        // the unread new followers, as they stand to the user now; listed is read
        server.route("GET", "message/followed/unread-list", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject message : inbox(server, c.user)) {
                JsonObject follower = server.users.get(text(message, "dataId"));
                if ("followed".equals(text(message, "macroCategory")) && !message.get("read").getAsBoolean() && follower != null) {
                    JsonObject item = customer(follower, c.user);
                    item.add("content", message.get("content"));
                    item.add("createTime", message.get("createTime"));
                    list.add(item);
                    message.addProperty("read", true);
                }
            }
            return list;
        });

        // following one (or no longer); the answer is the new follow state; a new follower is told
        server.route("POST", "api/personal/follow-switch", true, c -> {
            JsonObject user = server.users.get(text(c.body, "followCustomerId"));
            if (user == null || user == c.user) {
                throw new BackendServer.Refused("400", "no such user to follow");
            }
            if (!c.user.has("following")) {
                c.user.add("following", new JsonArray());
            }
            if (!c.user.getAsJsonArray("following").remove(new JsonPrimitive(id(user)))) {
                c.user.getAsJsonArray("following").add(id(user));
                notify(server, id(user), "interaction", "followed", text(c.user, "nickName") + " followed you", id(c.user), null);
            }
            return customer(user, c.user).get("followState").getAsInt();
        });

        // single chat rooms; "single" and "my-list" come before the room id they would match
        server.route("GET", "im/chart-room/single/{targetCustomerId}", true, c -> {
            JsonObject target = server.users.get(c.path.get("targetCustomerId"));
            if (target == null || target == c.user) {
                throw new BackendServer.Refused("400", "no such user to chat with");
            }
            for (JsonObject room : rooms.values()) {
                if (member(room, c.user) && member(room, target)) {
                    return room(server, room, c.user);
                }
            }
            JsonObject room = new JsonObject();
            room.addProperty("roomId", UUID.randomUUID().toString());
            room.addProperty("roomNo", String.valueOf(rooms.size() + 1));
            JsonArray members = new JsonArray();
            members.add(id(c.user));
            members.add(id(target));
            room.add("members", members);
            room.add("read", new JsonObject());
            room.add("messages", new JsonArray());
            rooms.put(text(room, "roomId"), room);
            return room(server, room, c.user);
        });
        server.route("GET", "im/chart-room/my-list", true, c -> {
            String key = c.query.getOrDefault("searchParam", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject room : rooms.values()) {
                JsonArray messages = room.getAsJsonArray("messages");
                JsonObject view = room(server, room, c.user);
                if (member(room, c.user) && messages.size() > 0 && String.valueOf(text(view, "roomName")).contains(key)) {
                    JsonObject last = message(server, messages.get(messages.size() - 1).getAsJsonObject(), c.user);
                    int unread = messages.size() - (room.getAsJsonObject("read").has(id(c.user))
                            ? room.getAsJsonObject("read").get(id(c.user)).getAsInt() : 0);
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"roomId", "roomName", "roomNo", "logo"}) {
                        item.add(k, view.get(k));
                    }
                    item.add("introduce", null);
                    item.add("notice", null);
                    item.addProperty("memberCount", 2);
                    item.addProperty("lastMessage", last.toString());
                    item.add("lastMessageTime", last.get("sendTime"));
                    item.addProperty("isNewMessage", unread > 0 ? 1 : 0);
                    item.addProperty("newMessageCount", unread);
                    list.add(item);
                }
            }
            list.sort((a, b) -> text(b, "lastMessageTime").compareTo(text(a, "lastMessageTime")));
            return list;
        });
        server.route("GET", "im/chart-room/{roomId}", true, c -> room(server, room(rooms, c), c.user));
        // The newest size messages; those after lastMessageId; the size before firstMessageId: oldest first, all read
        server.route("GET", "im/chart-room/{roomId}/new-message-list", true, c -> {
            JsonArray messages = room(rooms, c).getAsJsonArray("messages");
            return read(server, room(rooms, c), c.user, Math.max(0, messages.size() - size(c)), messages.size());
        });
        server.route("GET", "im/chart-room/{roomId}/more-message-list", true, c -> {
            int from = index(room(rooms, c), c.query.get("lastMessageId")) + 1;
            return read(server, room(rooms, c), c.user, from, Math.min(room(rooms, c).getAsJsonArray("messages").size(), from + size(c)));
        });
        server.route("GET", "im/chart-room/{roomId}/front-message-list", true, c -> {
            int to = index(room(rooms, c), c.query.get("firstMessageId"));
            return read(server, room(rooms, c), c.user, Math.max(0, to - size(c)), Math.max(0, to));
        });
        server.route("POST", "im/chart-room/{roomId}/send-message", true, c -> {
            JsonObject room = room(rooms, c);
            String content = text(c.body, "content");
            if (!TYPES.contains(text(c.body, "type")) || content == null || content.isBlank()) {
                throw new BackendServer.Refused("400", "the message is empty");
            }
            JsonObject other = server.users.get(other(room, c.user));
            // a block is a tip-off (reason 8) the other member made against the sender
            for (JsonElement tipOff : c.user.has("tipOffs") ? c.user.getAsJsonArray("tipOffs") : new JsonArray()) {
                if ("8".equals(text(tipOff.getAsJsonObject(), "tipOffReasonId")) && id(other).equals(text(tipOff.getAsJsonObject(), "reporterId"))) {
                    throw new BackendServer.Refused("403", "you are blocked");
                }
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(++lastId[0]));
            message.add("type", c.body.get("type"));
            message.addProperty("content", content);
            message.addProperty("senderId", id(c.user));
            message.addProperty("sendTime", LocalDateTime.now().format(TIME));
            room.getAsJsonArray("messages").add(message);
            room.getAsJsonObject("read").addProperty(id(c.user), room.getAsJsonArray("messages").size());
            publish(mqtt, "sampleapp/im_room/member/" + imId(other) + "/message/asyn", message(server, message, other).toString());
            return message(server, message, c.user);
        });
    }

    /** Adds a notification to the user's messages (category system or interaction); other areas call it on their events. */
    public static JsonObject notify(BackendServer server, String userId, String category, String macroCategory, String content,
                             String dataId, JsonObject extend) {
        List<JsonObject> inbox = server.messages.computeIfAbsent(userId, k -> new ArrayList<>());
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("type", macroCategory);
        message.addProperty("category", category);
        message.addProperty("macroCategory", macroCategory);
        message.addProperty("content", content);
        message.addProperty("read", false);
        message.addProperty("dataId", dataId);
        message.add("dataExtendJson", extend);
        message.addProperty("createTime", LocalDateTime.now().format(TIME));
        inbox.add(message);
        return message;
    }

    private static List<JsonObject> inbox(BackendServer server, JsonObject user) {
        return server.messages.getOrDefault(id(user), List.of());
    }

    private static String imId(JsonObject user) {
        return user.has("imUserId") ? text(user, "imUserId") : "im" + id(user);
    }

    private static boolean member(JsonObject room, JsonObject user) {
        return room.getAsJsonArray("members").contains(new JsonPrimitive(id(user)));
    }

    private static String other(JsonObject room, JsonObject user) {
        JsonArray members = room.getAsJsonArray("members");
        return members.get(0).getAsString().equals(id(user)) ? members.get(1).getAsString() : members.get(0).getAsString();
    }

    /** The caller's room of the path's roomId. */
    private static JsonObject room(Map<String, JsonObject> rooms, BackendServer.Call c) throws BackendServer.Refused {
        JsonObject room = rooms.get(c.path.get("roomId"));
        if (room == null || !member(room, c.user)) {
            throw new BackendServer.Refused("404", "no such chat room");
        }
        return room;
    }

    /** The room as ChatRoomResponse for the user: first the user, second the other member. */
    private static JsonObject room(BackendServer server, JsonObject room, JsonObject user) {
        JsonObject other = server.users.get(other(room, user));
        JsonObject view = new JsonObject();
        view.addProperty("roomId", text(room, "roomId"));
        view.addProperty("roomNo", text(room, "roomNo"));
        view.addProperty("type", "single");
        view.addProperty("currentImUserId", imId(user));
        view.addProperty("firstImUserId", imId(user));
        view.add("firstImUserName", user.get("nickName"));
        view.add("firstImUserAvatar", user.get("avatar"));
        view.addProperty("secondImUserId", imId(other));
        view.add("secondImUserName", other.get("nickName"));
        view.add("secondImUserAvatar", other.get("avatar"));
        view.add("secondBusinessUserId", other.get("id"));
        view.add("roomName", other.get("nickName"));
        view.add("logo", other.get("avatar"));
        JsonArray messages = room.getAsJsonArray("messages");
        view.add("lastMessageTime", messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject().get("sendTime"));
        return view;
    }

    /** A message as MessageChatResponse for the user who reads it. */
    private static JsonObject message(BackendServer server, JsonObject message, JsonObject reader) {
        JsonObject sender = server.users.get(text(message, "senderId"));
        JsonObject view = message.deepCopy();
        view.addProperty("senderId", imId(sender));
        view.add("senderName", sender.get("nickName"));
        view.add("senderAvatar", sender.get("avatar"));
        view.addProperty("isCurrent", sender == reader);
        view.addProperty("currentIsImUserId", imId(reader));
        return view;
    }

    private static int size(BackendServer.Call c) {
        return Integer.parseInt(c.query.getOrDefault("size", "20"));
    }

    /** The position of the message id in the room, or -1. */
    private static int index(JsonObject room, String id) {
        JsonArray messages = room.getAsJsonArray("messages");
        for (int i = 0; i < messages.size(); i++) {
            if (text(messages.get(i).getAsJsonObject(), "id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Messages from..to of the room for the user, who has now read up to the later of to and before. */
    private static JsonArray read(BackendServer server, JsonObject room, JsonObject user, int from, int to) {
        JsonArray list = new JsonArray();
        JsonArray messages = room.getAsJsonArray("messages");
        for (int i = from; i < to; i++) {
            list.add(message(server, messages.get(i).getAsJsonObject(), user));
        }
        JsonObject read = room.getAsJsonObject("read");
        read.addProperty(id(user), Math.max(to, read.has(id(user)) ? read.get(id(user)).getAsInt() : 0));
        return list;
    }

    /** Publishes on the broker of mqtt.serverUri, connecting (again) when it changed. */
    private static void publish(MqttClient[] mqtt, String topic, String payload) {
        String uri = System.getProperty("mqtt.serverUri");
        if (uri == null) {
            return;
        }
        try {
            if (mqtt[0] == null || !mqtt[0].getServerURI().equals(uri) || !mqtt[0].isConnected()) {
                mqtt[0] = new MqttClient(uri, "backend-" + UUID.randomUUID(), new MemoryPersistence());
                mqtt[0].connect();
            }
            mqtt[0].publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }
}
