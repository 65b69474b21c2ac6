/*
 * Extends the base payload's JSON with an array holding the strings in values, added under one
 * fixed key. The array is added only when values has been set.
 */
package app.device.security;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class StringSetPayload extends BasePayload {
    private static final String SET_PROP = StringDecoder.decode(StringDecoder.fromHex("3F7BC3174B9C5F24A386383CE9274A78A3"));

    public StringSetPayload(AppContext appContext, com.zallador.talsec.security.t_2 deviceInfo,
                            com.zallador.talsec.security.g0_2 eventStore) {
        super(appContext, deviceInfo, eventStore);
    }

    /**
     * Stays null until a caller assigns it. While it is null, toJson returns exactly what
     * BasePayload.toJson produces.
     */
    public Set<String> values = null;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        if (values != null) {
            JSONArray set = new JSONArray();
            // The array follows the set's iteration order, which depends on the Set implementation
            // the caller assigns.
            for (String value : values) {
                set.put(value);
            }
            json.put(SET_PROP, set);
        }

        return json;
    }
}
