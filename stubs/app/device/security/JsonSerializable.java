// Stand-in for the RASP library (not served here): an entry that writes itself into a report's JSON.
package app.device.security;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    void writeTo(JSONObject json) throws JSONException;
}
