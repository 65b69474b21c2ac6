/*
 * Keeps biometric state in the private biometric_prefs SharedPreferences: one entry holds the key
 * alias that read saves and getSessionId returns, and the presence of another entry drives
 * cipherTextWrapperFlow.
 */
package dev.quatavel.heal.appbase.biometric.manager.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import app.storage2.KeyValueStore

class CipherStorageManagerImpl(context: Context) : KeyValueStore {

    init {
        Log.i("CipherPrefStorageImpl", "constructor :: CipherPrefStorageImpl")
    }

    /**
     * Seeded on first access from whether the ciphertext entry exists; after that, only clear
     * changes it here, by setting it to false.
     */
    val cipherTextWrapperFlow: MutableStateFlow<Boolean> by lazy {
        val pref = internalPref
        val containsCipherWrapper = pref.getString(keyName, null) != null
        MutableStateFlow(containsCipherWrapper)
    }

    internal val internalPref: SharedPreferences by lazy {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * Writes name as the stored alias, replacing any earlier one, and echoes it back; nothing is
     * read from storage.
     */
    override fun read(name: String): String {
        internalPref.edit { putString(secretKeyName, name) }
        return name
    }

    override fun clear() {
        internalPref.edit { remove(keyName) }
        cipherTextWrapperFlow.value = false
    }

    override fun getSessionId(): String? {
        return internalPref.getString(secretKeyName, null)
    }

    companion object {
        private const val fileName = "biometric_prefs"
        private const val keyName = "ciphertext_wrapper"
        private const val secretKeyName = "secret_key_secret_key_name"
    }

}
