/*
 * Keeps one AES key per alias in the Android Keystore and hands out the AES/CBC/PKCS7Padding
 * cipher to use with it. getOrCreateKey returns the stored key for an alias, or generates and
 * stores a 256-bit one when none exists. deleteKey removes the alias. Each method passes any
 * failure through rethrowUnchecked, so callers get the original exception rather than a wrapper.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidKeyStoreHelper implements KeyStoreHelper {
    public final SecretKey getOrCreateKey(String key) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A missing alias gives null, which leads to generation below. An entry that is not a
            // SecretKey fails the cast and is rethrown.
            Key symKey = keyStore.getKey(key, null);
            SecretKey secretKey;
            if (symKey != null) {
                secretKey = (SecretKey)symKey;
            } else {
                // Purpose 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2), so the same
                // key both encrypts and decrypts.
                KeyGenParameterSpec.Builder paramsBuilder = new KeyGenParameterSpec.Builder(key, 3);

                paramsBuilder.setBlockModes(new String[] { "CBC" });
                paramsBuilder.setEncryptionPaddings(new String[] { "PKCS7Padding" });
                paramsBuilder.setKeySize(256);
                paramsBuilder.setUserAuthenticationRequired(false);

                KeyGenParameterSpec params = paramsBuilder.build();
                Intrinsics.checkNotNullExpressionValue(params, "paramsBuilder.build()");
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(params);
                secretKey = keyGenerator.generateKey();
                Intrinsics.checkNotNullExpressionValue(secretKey , "keyGenerator.generateKey()");

            }

            return secretKey;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public final void deleteKey(String key) throws KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load((KeyStore.LoadStoreParameter) null);
            keyStore.deleteEntry(key);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }

    }

    public final Cipher createCipher() {
        try {
            // The cipher is returned uninitialised, so the caller must init it with the key. CBC
            // decryption also needs the IV saved from encryption.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(transformation)");
            return cipher;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public AndroidKeyStoreHelper() {
        Log.i("AesHelperImpl", "constructor :: AesHelperImpl");
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        // Generic erasure makes this cast unchecked, so the Throwable is thrown exactly as it is.
        // The RuntimeException return type only lets callers write throw.
        throw (T) error;
    }
}
