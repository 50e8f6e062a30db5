/*
 * Contract for types that render their fields as a JSONObject.
 */
package app.analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonSerializable {
     JSONObject toJson() throws JSONException;
}
