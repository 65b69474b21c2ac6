/*
 * Wraps one secret key stored under a configured alias in a key store and checks that it is usable
 * for encryption. The base class finds the entry, loads it and probes it through setupCipher.
 * getKeyInfo then reads the key's properties through a SecretKeyFactory bound to the key store's
 * provider. It rejects any key whose purposes, size or algorithm differ from what this class
 * expects. isInsideSecureHardware answers only for a key that passes those checks.
 */
package app.device.security;

import android.security.keystore.KeyInfo;

import com.zallador.talsec.security.t1_2;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import strings.StringDecoder;

/**
 * Supplies the cipher probe that BaseKeyStoreKey.getKey runs and the property checks that every
 * hardware query goes through.
 */
public class AesKeyHandler extends BaseKeyStoreKey {
    /**
     * Holds the same object the base class keeps as config, typed as AesKeyConfig so that
     * blockMode and padding stay reachable, for example from storeKey.
     */
    public final AesKeyConfig keyConfig;

    @Override
    public final void setupCipher(Key key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher;
        String transformation;

        transformation = StringDecoder.decode(StringDecoder.fromHex("1F5DF35D7BAD756984850129F4025366B7"));
        cipher = Cipher.getInstance(transformation);
        // Mode 1 is Cipher.ENCRYPT_MODE, which matches the encrypt-only purpose that storeKey
        // gives the key.
        cipher.init(1, key);
    }

    /**
     * getKey throws first if the entry is missing or fails the cipher probe, so key properties are
     * only read for a key that already exists and passed the probe.
     */
    public final KeyInfo getKeyInfo() throws t1_2 {
        Key key;
        SecretKeyFactory secretKeyFactory;
        KeyInfo keySpec;
        int purposes;
        int keySizeBytes;
        SecretKey secretKey;
        String actualAlg;
        String expectedAlg;
        int expectedKeySize;

        key = getKey();
        // The cast holds because getKey returns the key taken from a SecretKeyEntry.
        secretKey = (SecretKey) key;
        try {
            // The provider name is decoded from the same constant that the BaseKeyStoreKey
            // constructor requires the key store's provider to carry, so the factory can describe
            // keys from that store.
            secretKeyFactory = SecretKeyFactory.getInstance(secretKey.getAlgorithm(), StringDecoder.decode(StringDecoder.fromHex("1F372FE084094A45960EF34F5EC7CB")));
            keySpec = (KeyInfo) secretKeyFactory.getKeySpec(secretKey, KeyInfo.class);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            // Uses code -7773 with the same message that getKey uses when the cipher
            // transformation is unavailable.
            throw new t1_2(-7773, StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169C71C3854D4A04BD6028C3D357DD95251815029EA8C2327FD46516DA9CAB62B3BD0")), e);
        } catch (InvalidKeySpecException e) {
            // An InvalidKeySpecException is reported as the generic -7778 missing-key error.
            throw buildError(e);
        }
        purposes = keySpec.getPurposes();
        // KeyInfo reports the size in bits, so a 128-bit key gives 128 / 8 = 16.
        keySizeBytes = keySpec.getKeySize() / 8;
        actualAlg = key.getAlgorithm();
        expectedKeySize = 0x10;
        expectedAlg = keyConfig.algorithm;
        // The key must be a 16-byte, encrypt-only key of the configured algorithm
        if (purposes != 1 || keySizeBytes != expectedKeySize || !expectedAlg.equals(actualAlg)) {
            // -7779 is also the code getKey throws for a permanently invalidated key, so callers
            // cannot tell these two failures apart by code.
            throw new t1_2(-7779, null);
        }
        return keySpec;
    }

    public AesKeyHandler(AesKeyConfig keyConfig, KeyStore keyStore) {
        // The base constructor throws IllegalArgumentException before keyConfig is set if the key
        // store comes from a different provider.
        super(keyConfig, keyStore);
        this.keyConfig = keyConfig;
    }

    @Override
    public boolean isInsideSecureHardware() throws t1_2 {
        return getKeyInfo().isInsideSecureHardware();
    }

    /**
     * Adds the block mode and padding that storeKey writes into the key's protection parameters.
     * The inherited algorithm is used both to build the stored key and to compare against the
     * loaded one.
     */
    public static final class AesKeyConfig extends BaseKeyConfig {
        public final String blockMode;
        public final String padding;

        public AesKeyConfig(String alias, String algorithm, String blockMode, String padding) {
            super(alias, algorithm);
            this.blockMode = blockMode;
            this.padding = padding;
        }
    }
}
