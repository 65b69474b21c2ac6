/*
 * Opens, on first use, an encrypted SharedPreferences file named user_general_data whose keys and
 * values are encrypted under an AES256-GCM master key, and exposes it through sharedPreferences.
 * Later reads return the same instance.
 */
package dev.quatavel.heal.cache.config

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import provider.DataProvider

class UserGeneralDataProviderImpl(context: Context): DataProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build the key and store
     * only once.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val sharedPref = EncryptedSharedPreferences.create(
            context,
            "user_general_data",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        sharedPref
    }

    val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

}
