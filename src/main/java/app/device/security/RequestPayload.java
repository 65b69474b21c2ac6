/*
 * Builds the JSON body for a request by adding one nested object to what BasePayload.toJson
 * produces. The nested object carries the identifier and up to two sub-objects, and each
 * sub-object is filled by every item in its list writing itself through writeTo. toJson throws
 * instead of returning when there is no identifier or no non-empty list.
 */
package app.device.security;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.zallador.talsec.security.g0_2;
import com.zallador.talsec.security.t_2;

import strings.StringDecoder;

public final class RequestPayload extends BasePayload {
    /**
     * Its items write into one shared object, and the list is left out of the JSON when it is null
     * or empty.
     */
    public final List<JsonSerializable> primaryItems;
    /**
     * Handled like primaryItems, but written under a separate key.
     */
    public final List<JsonSerializable> secondaryItems;
    /**
     * Must be non-null, or toJson throws.
     */
    public final String identifier;

    static {
        // The dropped results here come from the same four hex constants that toJson uses as JSON
        // keys.
        StringDecoder.decode(StringDecoder.fromHex("3776C31B5C8A5832988F2127E212"));
        StringDecoder.decode(StringDecoder.fromHex("2A61D017"));
        StringDecoder.decode(StringDecoder.fromHex("3776C61D"));
        StringDecoder.decode(StringDecoder.fromHex("387DC1064D9D5312AF992521FE01736FBED6B0212D"));
    }

    /**
     * The lists are stored as given rather than copied, so later changes by the caller show up in
     * toJson. The raw List types put no check on element type until the loops cast each item to
     * JsonSerializable.
     */
    public RequestPayload(AppContext appContext, t_2 deviceInfo, String requestIdentifier, List primaryItems, List secondaryItems, g0_2 eventStore) {
        super(appContext, deviceInfo, eventStore);
        this.identifier = requestIdentifier;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject innerObject;
        JSONObject primaryObject;
        JSONObject json = super.toJson();
        // Requires an identifier and at least one non-empty item list
        if (this.identifier != null && ((this.primaryItems != null && !this.primaryItems.isEmpty()) || (this.secondaryItems != null && !this.secondaryItems.isEmpty()))) {

            innerObject = new JSONObject();

            if (this.primaryItems != null && !this.primaryItems.isEmpty()) {
                primaryObject = new JSONObject();
                // All items write into the same primaryObject, so their keys end up side by side
                // in one object.
                for (JsonSerializable item : this.primaryItems) {
                    item.writeTo(primaryObject);
                }
                // The key is only added for a non-empty list, so readers see it missing rather
                // than holding an empty object.
                innerObject.put(StringDecoder.decode(StringDecoder.fromHex("3776C61D")), primaryObject);
            }

            if (this.secondaryItems != null && !this.secondaryItems.isEmpty()) {
                JSONObject secondaryObject = new JSONObject();
                for (JsonSerializable item : this.secondaryItems) {
                    item.writeTo(secondaryObject);
                }
                innerObject.put(StringDecoder.decode(StringDecoder.fromHex("387DC1064D9D5312AF992521FE01736FBED6B0212D")), secondaryObject);
            }

            // The identifier is always present in the nested object, because the check above
            // guaranteed it is non-null.
            innerObject.put(StringDecoder.decode(StringDecoder.fromHex("2A61D017")), this.identifier);
            json.put(StringDecoder.decode(StringDecoder.fromHex("3776C31B5C8A5832988F2127E212")), innerObject);
            return json;
        }
        // Reached when the identifier is null or both lists are null or empty.
        throw new JSONException(StringDecoder.decode(StringDecoder.fromHex("1C79C452599D5133A78F3F3CB00F54289ACAAD2A")));
    }
}
