/*
 * Checks that choosing a language through UpdateLocale persists it in shared preferences, where
 * both the repository and a fresh PreferenceStorage read it back. The use case writes through
 * LanguageRepositoryImpl, and the test then reads the same preferences file directly.
 */
package dev.quatavel.heal.domain.language.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.PreferenceStorage

@RunWith(RobolectricTestRunner::class)
class UpdateLocaleTest {

    @Test
    fun chosenLanguageIsStoredAndReadBackAsTheLocale() = runBlocking {
        // One SharedPreferences instance backs the repository and the later PreferenceStorage
        // wrappers, so the assertions prove the choice lives in preferences and not in one storage
        // object.
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("locale", Context.MODE_PRIVATE)
        val repository = LanguageRepositoryImpl(PreferenceStorage(prefs))
        // Unconfined starts the use case's work on the calling thread with no scheduled hop.
        val updateLocale = UpdateLocale(object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }, repository)

        updateLocale.execute("my")

        assertEquals(domain.Language.Malay, repository.getLocale())
        // Server texts now come in Myanmar, and in English where no Myanmar text is given.
        assertEquals("mm", PreferenceStorage(prefs).localize("en", "mm"))
        assertEquals("en", PreferenceStorage(prefs).localize("en", null))
    }
}
