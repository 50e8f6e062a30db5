package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's routes for the account area's jobs, joined by BackendServer. The OCR endpoints
 * read the text the uploaded image carries: a PNG's tEXt chunks (keyword, text), as a card's
 * printed fields; an image that carries none of a card's fields is not recognised.
 * WeChat sign-in: the WeChat app and its OAuth servers (api.weixin.qq.com/sns/...) are stood in
 * for too. {@link #wechatAuthorize} is the WeChat app after the user agreed: the auth code it
 * hands the app; /sns/ answers the app's exchange of that code for a token and the profile, in
 * WeChat's JSON. The WeChat accounts are seeded (seed-account.json). The codes map holds, besides
 * SMS codes, "wechat:" + openid → auth code and "wechat-token:" + openid → access token.
 */
public final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        // WeChat's OAuth stand-in, then sign-in with the WeChat profile and binding a phone
        Map<String, JsonObject> wechat = new HashMap<>();
        JsonObject seed;
        try {
            seed = server.seed("account");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement account : seed.getAsJsonArray("wechatAccounts")) {
            wechat.put(BackendServer.text(account.getAsJsonObject(), "openid"), account.getAsJsonObject());
        }
        server.context("/sns/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            JsonObject answer = new JsonObject();
            String openid = query.get("openid");
            if (exchange.getRequestURI().getPath().equals("/sns/oauth2/access_token")) {
                // Only the code is matched here. appid, secret and grant_type are never read,
                // unlike WeChat's access_token endpoint, which requires them. A used code is
                // removed, so a second exchange of the same code gets errcode 40029.
                openid = server.codes.entrySet().stream().filter(e -> e.getKey().startsWith("wechat:")
                        && e.getValue().equals(query.get("code"))).map(e -> e.getKey().substring(7)).findFirst().orElse(null);
                if (openid != null) {
                    server.codes.remove("wechat:" + openid);
                    String token = UUID.randomUUID().toString();
                    server.codes.put("wechat-token:" + openid, token);
                    // No refresh_token is given, unlike WeChat's answer to this exchange, which
                    // carries one.
                    answer.addProperty("access_token", token);
                    answer.addProperty("expires_in", 7200);
                    answer.addProperty("openid", openid);
                    answer.addProperty("scope", "snsapi_userinfo");
                    answer.add("unionid", wechat.get(openid).get("unionid"));
                }
            } else if (exchange.getRequestURI().getPath().equals("/sns/userinfo") && openid != null
                    && query.getOrDefault("access_token", "").equals(server.codes.get("wechat-token:" + openid))) {
                answer = wechat.get(openid);
            }
            if (answer.size() == 0) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code or token");
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // the WeChat account's user, made on its first sign-in without a phone
        server.route("POST", "api/auth/wechat-login", false, c -> {
            String unionid = BackendServer.text(c.body, "unionid");
            JsonObject user = server.users.values().stream().filter(u -> unionid != null && unionid.equals(BackendServer.text(u, "unionid")))
                    .findFirst().orElse(null);
            if (user == null) {
                user = new JsonObject();
                String id = String.valueOf(++server.lastUserId);
                user.addProperty("id", id);
                user.add("phone", null);
                user.add("nickName", c.body.get("nickName"));
                user.add("userName", c.body.get("nickName"));
                user.add("avatar", c.body.get("avatar"));
                user.addProperty("imUserId", "im" + id);
                user.add("teamId", null);
                user.add("password", null);
                user.addProperty("realAuth", false);
                user.addProperty("driverLicense", false);
                user.addProperty("unionid", unionid);
                user.addProperty("bindWechat", true);
                user.add("wechatAccount", c.body.get("nickName"));
                server.users.put(id, user);
            }
            return signedIn(server, user);
        });
        // the phone's code binds it; a phone already registered takes the WeChat account over
        server.route("POST", "api/auth/wechat-save-phone", true, c -> {
            String phone = BackendServer.text(c.body, "phone");
            server.check(phone, BackendServer.text(c.body, "code"));
            JsonObject user = server.users.values().stream().filter(u -> phone.equals(BackendServer.text(u, "phone")))
                    .findFirst().orElse(c.user);
            if (user != c.user) {
                for (String key : new String[]{"unionid", "bindWechat", "wechatAccount"}) {
                    user.add(key, c.user.get(key));
                }
                server.users.remove(BackendServer.id(c.user));
                server.tokens.values().removeIf(BackendServer.id(c.user)::equals);
            }
            user.addProperty("phone", phone);
            return signedIn(server, user);
        });
    }

    /** Stands in for the WeChat app once the user agreed to sign in with that account: the auth code it hands the app. */
    public static String wechatAuthorize(BackendServer server, String openid) throws BackendServer.Refused {
        synchronized (server) {
            server.send("wechat:" + openid);
            return server.code("wechat:" + openid);
        }
    }

    /** The UserInfo of a sign-in, with a new token for the user. */
    private static JsonObject signedIn(BackendServer server, JsonObject user) {
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, BackendServer.id(user));
        JsonObject info = BackendServer.info(user);
        info.addProperty("token", token);
        return info;
    }

    /** What a photographed card says, as the OCR reads it:
     * the text chunks (field, value) the uploaded PNG of the one multipart image part carries. */
    static JsonObject cardText(BackendServer.Call c) {
        JsonObject read = new JsonObject();
        String raw = new String(c.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9);
        int start = raw.indexOf("\r\n\r\n", raw.indexOf(boundary)) + 4;
        byte[] image = raw.substring(start, raw.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer png = ByteBuffer.wrap(image);
        for (int at = 8; at + 12 <= image.length && png.getInt(at) >= 0; at += 12 + png.getInt(at)) {
            if ("tEXt".equals(new String(image, at + 4, 4, StandardCharsets.ISO_8859_1))) {
                String[] text = new String(image, at + 8, png.getInt(at), StandardCharsets.UTF_8).split("\0", 2);
                if (text.length > 1) {
                    read.addProperty(text[0], text[1]);
                }
            }
        }
        return read;
    }
}
