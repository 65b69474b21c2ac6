/*
 * Pairs a key with a string value that writes itself into a JSONObject. Equality and hashing use
 * both fields, so equal pairs collapse in hash-based sets and maps.
 */
package app.device.security;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class JsonPair implements JsonSerializable {
    public final String key;
    public final String value;

    public JsonPair(String key, String value) {
        this.key = key;
        // A null value is replaced by a fixed decoded string. As a result, writeTo never puts
        // null, and equals and hashCode never see a null value.
        if (value == null) {
            this.value = StringDecoder.decode(StringDecoder.fromHex("306DCC1E"));
        } else {
            this.value = value;
        }
    }

    @Override
    public final void writeTo(JSONObject json) throws JSONException {
        json.put(key, value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JsonPair jsonPair = (JsonPair) o;
        return Objects.equals(key, jsonPair.key) && Objects.equals(value, jsonPair.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, value);
    }
}
