/*
 * Makes "AndroidKeyStore" resolvable through the JCA under Robolectric by registering a provider
 * of that name whose two services are plain classes found by name. Provider maps the KeyStore and
 * KeyGenerator.AES service types to Store and AesGenerator, which both read and write the object's
 * single keys map. AesGenerator files each key it makes under the alias from its
 * KeyGenParameterSpec, and Store then returns it from getKey by that alias. install() must run
 * before any such lookup, and nothing is written to disk.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test stand-in for Android's "AndroidKeyStore" (not present under Robolectric): an in-memory key
 * store and AES key generator, so that EncryptedSharedPreferences' master key can be made and used.
 */
object FakeAndroidKeyStore {
    /**
     * One map for the whole JVM, shared by every Store and generator instance and never cleared,
     * so a key made in one test is still found by its alias in a later one.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // The name check keeps repeated calls from adding a second provider. addProvider puts it
        // last in preference order, so it serves requests that name AndroidKeyStore, while a plain
        // KeyGenerator.getInstance("AES") may still come from an earlier provider.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(Provider())
    }

    class Provider : java.security.Provider("AndroidKeyStore", "1.0", "in-memory test key store") {
        init {
            // The JCA creates these classes by reflection from the class name, so Store and
            // AesGenerator must stay public with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : java.security.KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        /**
         * The password and chain are ignored; the key is kept exactly as given, replacing any key
         * already under that alias.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * load and store do nothing, so KeyStore.load(null) only marks the store ready, and the
         * map is its only state.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        /**
         * Any spec that is not a KeyGenParameterSpec fails here with ClassCastException; the key
         * size is in bits, as the spec gives it.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            size = spec.keySize
        }
        /**
         * This path leaves the alias as an earlier spec set it.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Bits become bytes: a size of 256 gives a 32-byte random key, and 128 gives 16.
            val key = SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // Filing the key here is what lets a later getKey(alias) on Store find it without the
            // caller storing it.
            keys[alias] = key
            return key
        }
    }
}
