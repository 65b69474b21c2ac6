/*
 * Extends the secret-key check with a hardware test. A key counts as inside secure hardware when
 * the security level reported by getKeyInfo is unknown-secure, trusted environment or StrongBox.
 */
package app.device.security;

import android.security.keystore.KeyProperties;

import com.zallador.talsec.security.t1_2;

import java.security.KeyStore;

public final class SecurityLevelCheck extends SecretKeyEntryCheck {

    public SecurityLevelCheck(AesKeyConfig keyAlias, KeyStore keyStore) {
        super(keyAlias, keyStore);
    }

    @Override
    public final boolean isKeyAvailable() {
        return hasValidKey();
    }

    @Override
    public final boolean isInsideSecureHardware2() throws t1_2 {
        // For example, KeyProperties.SECURITY_LEVEL_SOFTWARE or plain SECURITY_LEVEL_UNKNOWN
        // matches none of the three constants, so the method returns false.
        int securityLevel = getKeyInfo().getSecurityLevel();

        return securityLevel == KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE ||
                securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT ||
                securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX;
    }
}
