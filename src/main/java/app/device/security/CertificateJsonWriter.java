/*
 * Writes the identity fields of one X.509 certificate as a nested JSON object under a
 * caller-chosen key in a parent object. writeJson reads the issuer and subject names, unique IDs
 * and serial number from the certificate. It uses namesToJson for the alternative-name collections
 * and bitsToString for the unique-ID bit arrays. A null certificate leaves the parent untouched.
 */
package app.device.security;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class CertificateJsonWriter implements JsonSerializable {
    public final String key;
    /**
     * Despite its name, this field holds the certificate passed to the constructor.
     */
    public final X509Certificate trustManager;

    static {
        StringDecoder.decode(StringDecoder.unpack("376BD3075D9D"));
        StringDecoder.decode(StringDecoder.unpack("376BD3075D9D772ABE8F2326F112537EB5F7A3292CC6"));
        StringDecoder.decode(StringDecoder.unpack("376BD3075D9D7F22"));
        StringDecoder.decode(StringDecoder.unpack("2D7DD21B5983"));
        StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C42"));
        StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C4207A69E343AFE074E61A6DC8C2524D00A"));
        StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C420FAE"));
    }

    @Override
    public final void writeJson(JSONObject object) throws JSONException {
        // With no certificate, the parent object receives no entry at all, rather than an empty or
        // null one.
        if (this.trustManager != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("376BD3075D9D")), this.trustManager.getIssuerDN().getName());
            JSONArray issuerNames;
            // Reading alternative names can throw on a malformed extension. Such an extension
            // becomes an empty array, so the remaining fields are still written.
            try {
                issuerNames = this.namesToJson(this.trustManager.getIssuerAlternativeNames());
            } catch (Exception e) {
                issuerNames = new JSONArray();
            }
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("376BD3075D9D772ABE8F2326F112537EB5F7A3292CC6")), issuerNames);
            // bitsToString returns null when the certificate has no issuer unique ID.
            // JSONObject.put with a null value removes the name, so the field is then simply
            // absent.
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("376BD3075D9D7F22")), this.bitsToString(this.trustManager.getIssuerUniqueID()));
            // The serial number is put as its BigInteger object, not converted to a string first.
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("2D7DD21B5983")), this.trustManager.getSerialNumber());
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C42")), this.trustManager.getSubjectDN().getName());
            JSONArray subjectNames;
            try {
                subjectNames = this.namesToJson(this.trustManager.getSubjectAlternativeNames());
            } catch (Exception e) {
                subjectNames = new JSONArray();
            }
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C4207A69E343AFE074E61A6DC8C2524D00A")), subjectNames);
            jsonObject.put(StringDecoder.decode(StringDecoder.unpack("2D6DC2185D8C420FAE")), this.bitsToString(this.trustManager.getSubjectUniqueID()));
            // The nested object is attached only after every field is filled. If getName or put
            // throws, the exception reaches the caller and the parent gets no entry.
            object.put(this.key, jsonObject);
        }
    }

    /**
     * Renders a bit array as one character per bit, choosing between two fixed one-character
     * strings by each bit's value. A three-bit array gives a three-character string in array
     * order. A null array gives null, while an empty array gives an empty string.
     */
    public final String bitsToString(boolean[] bits) {
        if (bits == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            for (boolean bit : bits) {
                builder.append(bit ? StringDecoder.decode(StringDecoder.unpack("6F")) : StringDecoder.decode(StringDecoder.unpack("6E")));
            }

            return builder.toString();
        }
    }

    public CertificateJsonWriter(String key, X509Certificate certificate) {
        this.key = key;
        this.trustManager = certificate;
    }

    /**
     * Each entry from X509Certificate's alternative-name API is a list of type code and value, and
     * is stored as that list's toString() form. A null collection, which the certificate returns
     * when the extension is absent, gives an empty array.
     */
    public final JSONArray namesToJson(Collection<List<?>> collection) {
        JSONArray array = new JSONArray();
        if (collection == null) {
            return array;
        } else {
            for (List<?> entry : collection) {
                array.put(entry.toString());
            }

            return array;
        }
    }
}
