package dev.quatavel.heal.features.languagechange

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.DispatcherProvider
import app.error2.ErrorMessageMapper
import dev.quatavel.heal.data.language.LanguageRepositoryImpl
import dev.quatavel.heal.domain.language.usecase.UpdateLocale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStorage
import usecase.GetCurrentLocaleUseCase

@RunWith(RobolectricTestRunner::class)
class LanguageChangeViewModelTest {

    @Test
    fun chosenLanguageIsStoredAndShown() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val prefs = context.getSharedPreferences("locale", Context.MODE_PRIVATE)
        val dispatchers = object : DispatcherProvider {
            override fun getDispatcher() = Dispatchers.Unconfined
        }
        val viewModel = LanguageChangeViewModel(
            GetCurrentLocaleUseCase(dispatchers, LanguageRepositoryImpl(PreferenceStorage(prefs))),
            UpdateLocale(dispatchers, LanguageRepositoryImpl(PreferenceStorage(prefs))), ErrorMessageMapper(context)
        )

        viewModel.updateLanguage("my")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(domain.Language.Malay, viewModel.localeFlow.value)
        assertEquals("my", prefs.getString("language.key", null))
    }
}
