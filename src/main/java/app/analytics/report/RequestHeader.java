/*
 * Builds the JSON request header with fixed protocol_version "3" and compress_mode "1" plus the
 * instance's ids, tag, hmac, cipher and timestamp.
 */
package app.analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeader implements JsonSerializable {

    public String hmac;
    public String timestamp;
    public String serviceTag;
    public String requestId;
    public String cipher;
    public String serviceId;
    public String appId;

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("protocol_version", "3");
        json.put("compress_mode", "1");
        json.put("serviceid", serviceId);
        json.put("appid", appId);
        json.put("hmac", hmac);
        json.put("chifer", cipher);
        json.put("timestamp", timestamp);
        json.put("servicetag", serviceTag);
        json.put("requestid", requestId);
        return json;
    }

    /**
     * Only hmac defaults to empty; the other fields stay null, and org.json's put with a null
     * value leaves that key out of the output.
     */
    public RequestHeader() {
        this.hmac = "";
    }
}
