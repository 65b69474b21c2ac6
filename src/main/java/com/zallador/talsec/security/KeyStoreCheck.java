/*
 * Runs a timed CheckTask with code 3 and reports or broadcasts under one name with no reaction
 * value. It also provides keystore helpers. regenerateKey replaces the key pair under a fixed
 * alias and saves its Base64 public key through the loader's storage. verifyRoundTrip confirms
 * that a public key and a stored private key form a working pair.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.lifecycle.f_2;

import app.device.security.EventReporter;
import app.device.security.ProbeSource;
import app.device.security.PublicKeyLoader;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

import strings.StringDecoder;
import tasks.CheckTask;

/**
 * Keystore check using an RSA key pair kept in the platform keystore.
 */
public final class KeyStoreCheck extends TamperCheck {

    public final PublicKeyLoader keyStoreHelper;
    public final ProbeSource cipherHelper;

    static {
        StringDecoder.decode(StringDecoder.parse("0A79CC015D8C742FA48E3826F7"));
        StringDecoder.decode(StringDecoder.parse("1F76C4005786520DAF93023CFF145F"));
        StringDecoder.decode(StringDecoder.parse("0C4BE15D7DAC74699AA1121BA1365B6CB4D0AC23"));
    }

    // ── Check lifecycle ───────────────────────────────────────────────────

    @Override
    public final void start(Context context) {
        f_2 result = measure(new CheckTask(this, context, 3));
        recordResult(StringDecoder.decode(StringDecoder.parse("3A7DD61B5B8A742FA48E3826F7")), result);
        if (result.b()) {
            String name = StringDecoder.decode(StringDecoder.parse("3A7DD61B5B8A742FA48E3826F7"));
            // Unlike the other checks, this one passes null, so no reaction value goes with the
            // event.
            submit(name, null);
        }
        if (result.a()) {
            BroadcastSink broadcastSink = (BroadcastSink) this.sink;
            // A null header always leads dispatch to broadcast, so every result with a() set is
            // sent.
            broadcastSink.dispatch(null, StringDecoder.decode(StringDecoder.parse("3A7DD61B5B8A742FA48E3826F7")));
        }
    }

    /**
     * Replaces the key pair under the check's alias and stores the new public key.
     */
    public final void regenerateKey(KeyStore keyStore) {
        // Any exception is swallowed. A failure after the delete below leaves no entry under the
        // alias and nothing new stored.
        try {
            if (keyStore.containsAlias(StringDecoder.decode(StringDecoder.parse("0A79CC015D8C742FA48E3826F7")))) {
                keyStore.deleteEntry(StringDecoder.decode(StringDecoder.parse("0A79CC015D8C742FA48E3826F7")));
            }
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                    StringDecoder.decode(StringDecoder.parse("0C4BE1")),
                    StringDecoder.decode(StringDecoder.parse("1F76C4005786520DAF93023CFF145F")));
            // The key is 2048 bits, usable for both encryption and decryption with one padding
            // scheme. Because no user authentication is required, it works without the device
            // being unlocked.
            KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(
                    StringDecoder.decode(StringDecoder.parse("0A79CC015D8C742FA48E3826F7")),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048)
                    .setEncryptionPaddings(StringDecoder.decode(StringDecoder.parse("0E53E32109BF5722AE833F2F")))
                    .setUserAuthenticationRequired(false)
                    .build();
            keyPairGenerator.initialize(parameterSpec);
            Key publicKey = keyPairGenerator.generateKeyPair().getPublic();

            // The public key is stored only if the alias exists after generation. NO_WRAP keeps
            // the Base64 text on one line.
            if (keyStore.containsAlias(StringDecoder.decode(StringDecoder.parse("0A79CC015D8C742FA48E3826F7")))) {
                String encoded = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
                keyStoreHelper.storage.putString(
                        StringDecoder.decode(StringDecoder.parse("3C71CE1651815119BA9F3324F9056563B5C0")), encoded);
            }
        } catch (Exception ignored) {
            // Ignored.
        }
    }

    /**
     * Both ciphers use the same transformation string. The result is true only when the private
     * key decrypts, back to the same UTF-8 text, what the public key encrypted. Any exception,
     * including a null plaintext or a mismatched key, yields false.
     */
    public final boolean verifyRoundTrip(PublicKey publicKey, KeyStore.PrivateKeyEntry entry,
                                         String plaintext) {
        try {
            Cipher encCipher = Cipher.getInstance(
                    StringDecoder.decode(StringDecoder.parse("0C4BE15D7DAC74699AA1121BA1365B6CB4D0AC23")));
            encCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = encCipher.doFinal(
                    plaintext.getBytes(StandardCharsets.UTF_8));

            Cipher decCipher = Cipher.getInstance(
                    StringDecoder.decode(StringDecoder.parse("0C4BE15D7DAC74699AA1121BA1365B6CB4D0AC23")));
            decCipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
            byte[] decrypted = decCipher.doFinal(encrypted);
            return plaintext.equals(new String(decrypted, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    public KeyStoreCheck(EventReporter eventReporter,
                         CheckSink sink,
                         Context context,
                         ProbeSource cipherHelper) {
        super(eventReporter, sink);
        // regenerateKey writes the public key through this loader's storage.
        this.keyStoreHelper = new PublicKeyLoader(context);
        this.cipherHelper = cipherHelper;
    }

    /**
     * This check always reports itself disabled, whatever the reaction settings are.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    // ── Data models ───────────────────────────────────────────────────────

    public static final class Status2 {

        /**
         * Status2 pairs two independent booleans, and the constructor applies no rule between
         * them.
         */
        public final boolean hasKey;
        public final boolean isValid;

        public Status2(boolean hasKey, boolean isValid) {
            this.hasKey = hasKey;
            this.isValid = isValid;
        }
    }

}
