/*
 * Manages a secret key kept under one alias in a key store whose provider name must match a fixed
 * value. storeKey writes the entry with encrypt-only protection. getKey goes from hasValidKey to
 * loadEntry to the subclass's setupCipher probe before it returns the key. All failures become
 * t1_2 errors with codes -7772, -7773, -7778 or -7779, and rethrowUnchecked carries them out of
 * methods that declare no checked exceptions.
 */
package app.device.security;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import com.zallador.talsec.security.t1_2;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.util.Date;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public abstract class BaseKeyStoreKey implements KeyAvailabilityCheck {
    /**
     * Supplies the alias for every key store lookup.
     */
    public final BaseKeyConfig config;
    /**
     * Its provider name was already checked against the fixed value in the constructor.
     */
    public final KeyStore keyStore;

    static {
        // The decoded value is dropped, so this block leaves no state behind.
        StringDecoder.decode(StringDecoder.fromHex("1FB3DEE576FED142C97D6DDC848A93"));
    }

    public BaseKeyStoreKey(BaseKeyConfig config, KeyStore keyStore) {
        this.config = config;
        // A null keyStore fails here with a NullPointerException. config is already assigned by
        // the time the name check throws.
        if (!StringDecoder.decode(StringDecoder.fromHex("1FB3DEE576FED142C97D6DDC848A93")).equals(keyStore.getProvider().getName())) {
            throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("0E79D3015D8B1633A4992438E009487CB5DDE22F2CCC0A3849CFA0")));
        }
        this.keyStore = keyStore;
    }

    /**
     * Casts this to AesKeyHandler, so only that subclass can store a key. Any other subclass gets
     * a ClassCastException, which is rethrown as is.
     */
    public final void storeKey() {
        try {
            KeyStore.SecretKeyEntry entry;
            java.security.KeyStore.ProtectionParameter param;
            Date now = new Date();
            AesKeyHandler handler = (AesKeyHandler) this;
            byte[] key;
            int purposes;
            key = new byte[]{0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
            // The key is wrapped under the configured algorithm name, which getKeyInfo later
            // compares with the loaded key's algorithm.
            entry = new KeyStore.SecretKeyEntry(new SecretKeySpec(key, handler.keyConfig.algorithm));
            // Purpose 1 (encrypt only) is exactly what getKeyInfo requires when it reads the key
            // back.
            purposes = 0x1;
            param = new KeyProtection.Builder(purposes).setBlockModes(handler.keyConfig.blockMode).setEncryptionPaddings(handler.keyConfig.padding).setUserAuthenticationRequired(false).setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE).build();
            try {
                // KeyStore.setEntry replaces any entry already stored under the alias. A failure
                // here becomes a -7772 error.
                this.keyStore.setEntry(this.config.alias, entry, param);
            } catch (KeyStoreException e) {
                throw buildErrorWithMessage(StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C60D2354D4AB5A9F088A693F38D41D1884533FB99E3E3AF5")), e);
            }
        } catch (Throwable thrown) {
            // Lets t1_2 and any other throwable leave unchanged even though the method declares no
            // checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    public final Key getKey() {
        try {
            KeyStore.Entry entry;
            SecretKey secretKey;
            // A missing alias, or an alias that holds something other than a secret key entry,
            // ends here with code -7778.
            if (!hasValidKey()) {
                throw buildError(null);
            }
            try {
                entry = loadEntry();
            } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException e) {
                throw buildErrorWithMessage(StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C71C3854D4A04BD6028C3D3A79D41318894429A7CA3A2DE9154E67A2DC")), e);
            }
            // The cast holds because hasValidKey has just confirmed that the alias is a
            // SecretKeyEntry.
            secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            try {
                setupCipher(secretKey);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                // -7773 means the cipher transformation itself is unavailable, which is not a
                // fault in the key.
                throw new t1_2(-7773, StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C71C3854D4A04BD6028C3D357DD95251815029EA8C2327FD46516DA9CAB62B3BD0")), e);
            } catch (InvalidKeyException e) {
                // A key that only waits for user authentication is still returned
                if (!(e instanceof UserNotAuthenticatedException)) {
                    // A permanently invalidated key gives -7779, and every other key failure gives
                    // -7772.
                    if (e instanceof KeyPermanentlyInvalidatedException) {
                        throw new t1_2(-7779, null);
                    }
                    throw buildErrorWithMessage(StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C318204FD9A449D6028C3D3A79D41318895934A7CA3A2DE9154E67A2DC")), e);
                }
            }
            return secretKey;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns false when the alias is absent. Only a key store failure throws, wrapped as -7772.
     */
    public final boolean hasValidKey() {
        try {
            try {
                return containsKeyEntry();
            }
            catch (KeyStoreException e) {
                throw buildErrorWithMessage(StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C71C3854D4A04BD6028C3D3A79D41318894429A7CA3A2DE9154E67A2DC")), e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * entryInstanceOf returns false for an absent alias, so the result is true only when the alias
     * holds a secret key entry.
     */
    public boolean containsKeyEntry() throws KeyStoreException {
        boolean containsAlias = this.keyStore.containsAlias(this.config.alias);
        boolean isSecretKeyEntry = this.keyStore.entryInstanceOf(this.config.alias, KeyStore.SecretKeyEntry.class);
        return containsAlias && isSecretKeyEntry;
    }

    /**
     * Reads the entry with no protection parameter. A null result is treated the same as a missing
     * key (-7778).
     */
    public final java.security.KeyStore.Entry loadEntry() throws t1_2, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        java.security.KeyStore.Entry entry = this.keyStore.getEntry(this.config.alias, null);
        if (entry == null) {
            throw buildError(null);
        }
        return entry;
    }

    @Override
    public boolean isKeyAvailable() {
        return hasValidKey();
    }

    /**
     * Always code -7778 with one fixed message. The cause may be null, as it is when the key is
     * simply absent.
     */
    public final t1_2 buildError(Exception e) {
        return new t1_2(-7778, StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C71C3854D4A04BD6028C3D3A79D41318894429A7CA3A2DE9154E67A2DC")), e);
    }

    /**
     * Code -7772, with the caller's message and cause.
     */
    public final t1_2 buildErrorWithMessage(String errorMessage, Exception cause) {
        return new t1_2(-7772, errorMessage, cause);
    }

    /**
     * Implementations must throw InvalidKeyException, or one of its subtypes, for an unusable key,
     * because getKey decides the error code from that type.
     */
    public abstract void setupCipher(Key key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException;

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the key store alias and the algorithm name used when building and checking the key.
     */
    public static class BaseKeyConfig {
        public final String alias;

        public final String algorithm;

        public BaseKeyConfig(String alias, String useAlgorithm) {
            this.alias = alias;
            this.algorithm = useAlgorithm;
        }
    }
}
