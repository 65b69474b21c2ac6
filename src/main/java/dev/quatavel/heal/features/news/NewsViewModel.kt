/*
 * Builds the news website link from the website URL plus a lang query parameter, and publishes it
 * as a Resource through a state flow. getNewsWebsite runs in viewModelScope and sets Loading. It
 * then fills a shared StringBuilder and ends with either Success carrying the link or Error
 * carrying the mapped message.
 */
package dev.quatavel.heal.features.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import kotlinx.coroutines.launch
import usecase.GetCurrentLocaleUseCase
import app.error2.ErrorMapper
import timber.log.Timber
import auth.AuthRepository
import app.result2.Resource
import website.GetWebsiteUrlUseCase

@HiltViewModel
class NewsViewModel  @Inject constructor(
    @JvmField val authRepository: AuthRepository,
    private val languageUseCase: GetCurrentLocaleUseCase,
    private val websiteUseCase: GetWebsiteUrlUseCase,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Reused across calls to getNewsWebsite, so it is cleared at the start of each run and again
     * on failure to drop any partial link.
     */
    private val newLinkStringBuilder = StringBuilder()

    private var uiState = MutableStateFlow<Resource<String>>(Resource.Initial())
    /**
     * Read-only view for observers; it stays Resource.Initial until getNewsWebsite first runs.
     */
    val stateScope = uiState.asStateFlow()

    fun getNewsWebsite() {
        viewModelScope.launch {
            uiState.value = Resource.Loading(null)
            newLinkStringBuilder.clear()
            try {
                // If the URL lookup fails, the failure goes on to the catch below: no link is built from
                // the query part alone.
                try {

                    val websiteUrl = websiteUseCase.execute(Unit)
                    // Trailing slashes are trimmed so that a URL ending in "/" joins straight onto
                    // "?lang=" without a doubled separator.
                    newLinkStringBuilder
                        .append(websiteUrl.trimEnd('/'))

                } catch (e: Exception) {
                    throw e
                }

                newLinkStringBuilder.append("?").append("lang=")
                val language = languageUseCase.execute(Unit)
                // Only Language.Malay gives "mm"; every other language falls back to "en".
                val langCode = if (language == domain.Language.Malay)"mm" else "en"
                newLinkStringBuilder.append(  langCode)

                // Reached only when both use cases succeed, so the link always has a base URL and
                // a lang value.
                uiState.value = Resource.Success(newLinkStringBuilder.toString())

            } catch (e: Exception) {
                // Clearing here discards a half-built link, such as a URL with no lang value yet.
                newLinkStringBuilder.clear()
                // The UI gets the mapper's message, and Timber logs the exception afterwards.
                uiState.value = Resource.Error(exceptionToStringMapper.map(e))
                Timber.e(e)
            }
        }
    }
}
