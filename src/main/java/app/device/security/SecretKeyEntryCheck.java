/*
 * Reports whether the configured alias in the key store holds a secret-key entry. An absent alias
 * gives false, an entry of any other kind gives false, and a failed entry lookup comes out as a
 * KeyStoreException.
 */
package app.device.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import strings.StringDecoder;

public class SecretKeyEntryCheck extends AesKeyHandler {
    public final KeyStore keyStore;
    public final AesKeyHandler.AesKeyConfig keyAlias;

    public SecretKeyEntryCheck(AesKeyHandler.AesKeyConfig keyAlias, KeyStore keyStore) {
        super(keyAlias, keyStore);
        this.keyAlias = keyAlias;
        this.keyStore = keyStore;
    }

    @Override
    public final boolean containsKeyEntry() throws KeyStoreException {
        // Check if the keystore contains entry with keyAlias alias
        if (!this.keyStore.containsAlias(this.keyAlias.alias)) {
            return false;
        }

        // Exact class equality is enough for the final test because KeyStore.SecretKeyEntry is a
        // final class, so it matches the same entries an instanceof test would.
        Class entryClass;

        try {
            // Reads the entry with a null protection parameter, so no password is supplied; the
            // alias is already known to be present at this point.
            Object entry = this.keyStore.getEntry(this.keyAlias.alias, (KeyStore.ProtectionParameter) null);
            // Get the entry class
            entryClass = entry.getClass();
        } catch (NoSuchAlgorithmException | UnrecoverableEntryException e) {
            // NoSuchAlgorithmException and UnrecoverableEntryException are rethrown as
            // KeyStoreException, so containsKeyEntry declares one checked exception; the decoded
            // text becomes the message.
            throw new KeyStoreException(
                    StringDecoder.decode(StringDecoder.fromHex("1B6AD21D4ACF5925A99F233AF5021A7FB8D0AE2169D6112945D6AC53D84C827B7E73C50B4B9B5934AFCA3227FE125B61BECAE22127C10B3508")));
        }

        // Then check if it is of an instance of SecretKeyEntry class
        return entryClass == KeyStore.SecretKeyEntry.class;
    }
}
