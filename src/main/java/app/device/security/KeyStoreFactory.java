/*
 * Opens the platform key store named by a decoded string and returns a key check chosen by API
 * level. SecurityLevelCheck is used from Android 12 (S) upward, SecretKeyEntryCheck from 9 (P)
 * through 11, and AesKeyHandler below 9. All three receive the same configuration, built by
 * buildKeyParams from one decoded alias. Any failure while opening the store is rethrown as t1_2
 * with code -7772.
 */
package app.device.security;

import android.os.Build;

import com.zallador.talsec.security.t1_2;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import strings.StringDecoder;
import util.ObjectUtils;

public final class KeyStoreFactory {
    static {
        // Runs when the class is initialised. It is given the encoded alias used below and the
        // encoded value that buildKeyParams passes as its second argument.
        ObjectUtils.preloadStrings("6D29C3170FDD5077ACDF3779A7035E6BE889F07D7184402916DBA45F865BD32E3D7B90420FD70E7FA8D2632AA1500239E180FB75788D1C2A12DBF7088A59DF2E",
                "1F5DF3");
    }

    public static KeyAvailabilityCheck createKeyStoreWrapper() throws t1_2 {
        KeyStore keystore;
        try {
            keystore = KeyStore.getInstance(StringDecoder.decode(StringDecoder.fromHex("1F76C4005786520DAF93023CFF145F")));
            // load(null) opens the provider-backed store without an input stream or password. Each
            // of the four caught exception types is wrapped, so callers only need to handle t1_2.
            keystore.load(null);
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
            throw new t1_2(
                    -7772,
                    StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF412EA3863468FC095B6CB9D7A56408FE2A")),
                    e);
        }

        final AesKeyHandler.AesKeyConfig params;

        // The checks go from the newest level down. A device on S also satisfies the P test, but
        // it takes this first branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params = KeyStoreFactory.buildKeyParams(StringDecoder.decode(StringDecoder.fromHex("6D29C3170FDD5077ACDF3779A7035E6BE889F07D7184402916DBA45F865BD32E3D7B90420FD70E7FA8D2632AA1500239E180FB75788D1C2A12DBF7088A59DF2E")));
            return new SecurityLevelCheck(params, keystore);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params = KeyStoreFactory.buildKeyParams(StringDecoder.decode(StringDecoder.fromHex("6D29C3170FDD5077ACDF3779A7035E6BE889F07D7184402916DBA45F865BD32E3D7B90420FD70E7FA8D2632AA1500239E180FB75788D1C2A12DBF7088A59DF2E")));
            return new SecretKeyEntryCheck(params, keystore);
        } else {
            params = KeyStoreFactory.buildKeyParams(StringDecoder.decode(StringDecoder.fromHex("6D29C3170FDD5077ACDF3779A7035E6BE889F07D7184402916DBA45F865BD32E3D7B90420FD70E7FA8D2632AA1500239E180FB75788D1C2A12DBF7088A59DF2E")));
            return new AesKeyHandler(params, keystore);
        }
    }

    /**
     * Places the given alias first, followed by three fixed decoded strings, in the order the
     * AesKeyConfig constructor takes them.
     */
    public static AesKeyHandler.AesKeyConfig buildKeyParams(String keyAlias) {
        return new AesKeyHandler.AesKeyConfig(
                keyAlias,
                StringDecoder.decode(StringDecoder.fromHex("1F5DF3")),
                StringDecoder.decode(StringDecoder.fromHex("1D5AE3")),
                StringDecoder.decode(StringDecoder.fromHex("1077F0135C8B5F28AD"))
        );
    }
}
