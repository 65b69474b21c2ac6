/*
 * Stores preference values under a Base64 digest of their key, while reads still find entries kept
 * under the plain key. The constructor gives PrefsFileResolver a fixed name and the decodedKeys
 * table. It then deletes one fixed file from the prefs directory if that file exists, and removes
 * one fixed entry by its hashed key. readValue, hasKey and put all route keys through digestKey,
 * so writes and lookups agree on the stored form.
 */
package app.device.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.zallador.talsec.security.CodedException;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import strings.StringDecoder;

public class HashedPreferences extends PrefsFileResolver {
    /**
     * Built once when the class loads. Several entries repeat the same constant, and the array is
     * passed on with those duplicates intact.
     */
    public static final String[] decodedKeys;

    static {
        StringDecoder.decode(StringDecoder.unpack("1F50E21A51B86F0AB9A0141AD4077830A0FE80233FE53D0F13F58408C8479B4B276BD8277DA05E77A9986975"));
        StringDecoder.decode(StringDecoder.unpack("0A79CC015D8C69159A"));
        decodedKeys = new String[]{
                StringDecoder.decode(StringDecoder.unpack("3D77CD43")), StringDecoder.decode(StringDecoder.unpack("1D77CD43")),
                StringDecoder.decode(StringDecoder.unpack("3D57CD43")), StringDecoder.decode(StringDecoder.unpack("1D57CD43")),
                StringDecoder.decode(StringDecoder.unpack("3D77ED43")), StringDecoder.decode(StringDecoder.unpack("1D77ED43")),
                StringDecoder.decode(StringDecoder.unpack("3D57ED43")), StringDecoder.decode(StringDecoder.unpack("1D57ED43")),
                StringDecoder.decode(StringDecoder.unpack("1D57ED43")), StringDecoder.decode(StringDecoder.unpack("3D77CD40")),
                StringDecoder.decode(StringDecoder.unpack("1D77CD40")), StringDecoder.decode(StringDecoder.unpack("3D57CD40")),
                StringDecoder.decode(StringDecoder.unpack("1D57CD40")), StringDecoder.decode(StringDecoder.unpack("3D77ED40")),
                StringDecoder.decode(StringDecoder.unpack("1D77ED40")), StringDecoder.decode(StringDecoder.unpack("3D57ED40")),
                StringDecoder.decode(StringDecoder.unpack("1D57ED40")), StringDecoder.decode(StringDecoder.unpack("1D57ED40")),
                StringDecoder.decode(StringDecoder.unpack("3D77CD41")), StringDecoder.decode(StringDecoder.unpack("1D77CD41")),
                StringDecoder.decode(StringDecoder.unpack("3D57CD41")), StringDecoder.decode(StringDecoder.unpack("1D57CD41")),
                StringDecoder.decode(StringDecoder.unpack("3D77ED41")), StringDecoder.decode(StringDecoder.unpack("1D77ED41")),
                StringDecoder.decode(StringDecoder.unpack("3D57ED41")), StringDecoder.decode(StringDecoder.unpack("1D57ED41")),
                StringDecoder.decode(StringDecoder.unpack("1D57ED41")), StringDecoder.decode(StringDecoder.unpack("3D77CD46")),
                StringDecoder.decode(StringDecoder.unpack("1D77CD46")), StringDecoder.decode(StringDecoder.unpack("3D57CD46")),
                StringDecoder.decode(StringDecoder.unpack("1D57CD46")), StringDecoder.decode(StringDecoder.unpack("3D77ED46")),
                StringDecoder.decode(StringDecoder.unpack("1D77ED46")), StringDecoder.decode(StringDecoder.unpack("3D57ED46")),
                StringDecoder.decode(StringDecoder.unpack("1D57ED46")), StringDecoder.decode(StringDecoder.unpack("1D57ED46"))
        };
    }

    public HashedPreferences(Context context) {
        super(context, StringDecoder.decode(StringDecoder.unpack("1F50E21A51B86F0AB9A0141AD4077830A0FE80233FE53D0F13F58408C8479B4B276BD8277DA05E77A9986975")), decodedKeys);
        try {
            // Joins the parent of the files directory, the inherited prefsDir and two constant
            // strings into one file path.
            String prefsPath = context.getFilesDir().getParent() + PrefsFileResolver.prefsDir +
                    StringDecoder.decode(StringDecoder.unpack("0A79CC015D8C69159A")) +
                    StringDecoder.decode(StringDecoder.unpack("7060CD1E"));
            File f = new File(prefsPath);
            if (f.exists()) {
                // Files.delete exists only from API 26 and throws on failure, which the catch
                // below handles. Older versions use File.delete and check its boolean result.
                if (Build.VERSION.SDK_INT >= 26) {
                    Files.delete(f.toPath());
                } else if (!f.delete()) {
                    // The exception object is created but not thrown, so a failed delete lets the
                    // constructor carry on to the entry removal below.
                    new CodedException(-7774, StringDecoder.decode(StringDecoder.unpack("1D77D51E5C811132EA8E3424F5125F28BFD5A66439C71C2A43CFA053DC09CB7B3774C5")));
                }
            }
        } catch (Exception e) {
            // Here too the exception is only constructed, so an error while resolving or deleting
            // the file does not stop construction.
            new CodedException(-7774, StringDecoder.decode(StringDecoder.unpack("1B60C317489B5F29A4CA353DE20F546FF0D6AE2069C50B2940D8B758D10F8E6E7E6AC51F5799572AE4")), e);
        }
        // Only the hashed form of this key is removed; an entry stored under the plain key stays
        // in place.
        String removedKey = StringDecoder.decode(StringDecoder.unpack("1679D31A5D8B692BA38D2329E4035E"));
        String hashedRemovedKey = digestKey(removedKey);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(hashedRemovedKey);
        editor.apply();
    }

    /**
     * Returns true when a value exists under either the hashed or the plain key, because readValue
     * checks both.
     */
    public final boolean hasKey(String key) {
        return readValue(key) != null;
    }

    // Base64 of the key's digest; the key itself if hashing fails.
    public static String digestKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.unpack("0D50E15F0ADA00")));
            // A null key makes getBytes throw; the catch then returns that null key unchanged.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] digestBytes = digest.digest(keyBytes);
            return Base64.encodeToString(digestBytes, Base64.NO_WRAP);
        } catch (Exception ignored) {
            return key;
        }
    }

    // Prefers the value stored under the hashed key, falls back to the plain key.
    @Override
    public final String readValue(String key) {
        // When both entries exist, the hashed one wins. A value written by put therefore hides an
        // older plain-key value for the same key.
        String hashedKey = digestKey(key);
        if (prefs.contains(hashedKey)) {
            return super.readValue(hashedKey);
        } else {
            return super.readValue(key);
        }
    }

    /**
     * Writes only under the hashed key and leaves any plain-key entry untouched. apply updates the
     * in-memory preferences at once, so a following readValue already sees the new value.
     */
    public final void put(String key, String value) {
        String hashedKey = digestKey(key);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(hashedKey, value);
        editor.apply();
    }
}
