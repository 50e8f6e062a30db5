/*
 * Starts a BackendServer on port 0 from the seed file and talks to it over HTTP with Java's
 * HttpClient. The first test checks that an upload without a token gets code 401. It then signs in
 * by phone with the code the server holds, repeats the upload with the token, and fetches the
 * returned url byte for byte. The second test reads two pages of the latest notes and checks the
 * total, the order and how the notes split across pages. Each test stops its server in finally.
 */
package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import org.junit.Test;

/** The server's rules the app-level test does not reach: calls by token, an upload served back, notes paged. */
public class BackendServerTest {
  private final HttpClient client = HttpClient.newHttpClient();

  @Test
  public void uploadIsServedBackAndNeedsAToken() throws Exception {
    BackendServer server = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
    try {
      String app = server.url() + "app-client/v1/";
      byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
      // Hand-built multipart body with boundary b: ISO-8859-1 turns each header character into one
      // byte, and the raw bytes sit unchanged between the part header and the closing boundary.
      byte[] form = concat(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
          + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1), image, "\r\n--b--\r\n".getBytes(StandardCharsets.ISO_8859_1));
      HttpRequest.Builder upload = HttpRequest.newBuilder(URI.create(app + "api/storage/upload"))
          .header("Content-Type", "multipart/form-data; boundary=b").POST(HttpRequest.BodyPublishers.ofByteArray(form));
      // The server answers a missing token with a JSON body whose code field is 401.
      assertEquals("401", json(upload.build()).get("code").getAsString());

      json(HttpRequest.newBuilder(URI.create(app + "api/auth/send-code?phone=139")).POST(HttpRequest.BodyPublishers.noBody()).build());
      String token = json(HttpRequest.newBuilder(URI.create(app + "api/auth/phone-login")).header("Content-Type", "application/json")
          .POST(HttpRequest.BodyPublishers.ofString("{\"phone\":\"139\",\"code\":\"" + server.code("139") + "\"}")).build())
          .getAsJsonObject("data").get("token").getAsString();
      // The builder is reused: adding the header and building again sends the same body, now with
      // the raw token as Authorization.
      String url = json(upload.header("Authorization", token).build()).getAsJsonObject("data").get("url").getAsString();
      assertArrayEquals(image, client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body());
    } finally {
      server.stop();
    }
  }

  @Test
  public void latestNotesArePagedNewestFirst() throws Exception {
    BackendServer server = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
    try {
      // The ignore-token route needs no sign-in; pageNum is appended per call.
      String list = server.url() + "app-client/v1/api/ignore-token/travels/page-list?listType=latest&pageSize=3&pageNum=";
      JsonObject first = json(HttpRequest.newBuilder(URI.create(list + 1)).build()).getAsJsonObject("data");
      JsonObject second = json(HttpRequest.newBuilder(URI.create(list + 2)).build()).getAsJsonObject("data");
      assertEquals(4, first.get("total").getAsInt());
      assertEquals("t4", first.getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString());
      // Four notes at three per page leave 4 − 3 = 1 on the second page.
      assertEquals(1, second.getAsJsonArray("records").size());
      assertEquals("t3", second.getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString());
    } finally {
      server.stop();
    }
  }

  private JsonObject json(HttpRequest request) throws Exception {
    return JsonParser.parseString(client.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
  }

  private static byte[] concat(byte[]... parts) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    for (byte[] p : parts) {
      // Joins the parts in argument order.
      out.writeBytes(p);
    }
    return out.toByteArray();
  }
}
