/*
 * Supplies the keystore key and cipher for biometric encryption; the key alias lives as the
 * session id in keyStorage, and is seeded at construction if it is absent.
 */
package dev.quatavel.heal.appbase.biometric.manager

import android.util.Log
import app.crypto.KeyStoreHelper
import dev.quatavel.heal.appbase.biometric.manager.storage.CipherStorageManagerImpl
import javax.crypto.Cipher
import javax.crypto.SecretKey
import app.storage2.KeyValueStore
import app.util.SequenceCounter

class CryptographyManagerImpl(
    val cipherProvider: KeyStoreHelper,
    val keyStorage: KeyValueStore,
) {

    init {
        Log.i("CryptographyManagerImpl", "constructor :: CryptographyManagerImpl")
        // Throws ClassCastException unless keyStorage is a CipherStorageManagerImpl, whose read
        // saves its argument as the session id.
        if ((keyStorage as CipherStorageManagerImpl).getSessionId() == null) {
            keyStorage.read("biometric_encryption_key${SequenceCounter.counter.incrementAndGet()}")
        }
    }

    private val _cipher: Cipher by lazy {
        cipherProvider.createCipher()
    }

    fun getSecretKey(): SecretKey {
        return try {
            cipherProvider.getOrCreateKey(keyStorage.getSessionId().orEmpty())
        } catch (ex: Exception) {
            // On any exception, this saves the next numbered alias and builds the key under it, so
            // later calls use that new alias.
            cipherProvider.getOrCreateKey(
                keyStorage.read("biometric_encryption_key${SequenceCounter.counter.incrementAndGet()}").orEmpty()
            )
        }
    }

    fun getCipher(): Cipher = _cipher

}
