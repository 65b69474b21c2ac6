/*
 * Writes one JSONObject value under a fixed key into a target object. With org.json, put replaces
 * any value already stored under that key.
 */
package app.device.security;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntry implements JsonSerializable {
    public final String key;
    public final JSONObject value;

    public JsonEntry(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(JSONObject json) throws JSONException {
        json.put(key, value);
    }
}
