/*
 * Reads a Base64 public key from HashedPreferences and rebuilds it as a PublicKey. It uses an
 * X.509 encoded key spec and the algorithm named by a decoded constant. loadPublicKey returns null
 * when the key is missing or the key factory rejects it, so callers must handle a null result.
 */
package app.device.security;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import strings.StringDecoder;

public final class PublicKeyLoader {
    public final HashedPreferences prefs;

    static {
        StringDecoder.decode(StringDecoder.fromHex("3C71CE1651815119AB84353AFF0F5E57B9DD"));
        StringDecoder.decode(StringDecoder.fromHex("3CB38386DC52E54BAD5A2CE4270195E2872D"));
    }

    private static final String PUBLIC_KEY = StringDecoder.decode(StringDecoder.fromHex("3CB38386DC52E54BAD5A2CE4270195E2872D"));
    private static final String KEY_ALGORITHM = StringDecoder.decode(StringDecoder.fromHex("0C4BE1"));

    public PublicKeyLoader(final Context context) {
        prefs = new HashedPreferences(context);
    }

    public final PublicKey loadPublicKey() {
        if (!prefs.hasKey(PUBLIC_KEY)) {
            return null;
        }

        String key = prefs.readValue(PUBLIC_KEY);
        // The decoding happens before the try block. Stored text that is not valid Base64
        // therefore raises IllegalArgumentException from this line instead of producing null.
        byte[] encoded = Base64.decode(key, Base64.NO_WRAP);

        try {
            KeyFactory factory = KeyFactory.getInstance(KEY_ALGORITHM);
            return factory.generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }
}
