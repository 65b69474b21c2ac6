/*
 * Works out the user guide address from the user's current language and publishes it through a
 * state flow that the fragment observes. The flow starts at the base address until the lookup
 * completes.
 */
package dev.quatavel.heal.features.setting.userguide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.usecase.RepositoryUseCase

@HiltViewModel
class UserGuideViewModel @Inject constructor(val useCase: RepositoryUseCase): ViewModel() {
    var userGuideUrl = "https://api.service.example/api/pages/userguide"
    /**
     * Captured once, so each later update to userGuideUrl appends its suffix to the base and not
     * to an address that already has one.
     */
    private val baseUserGuideUrl = userGuideUrl

    private val mutableLink = MutableStateFlow(userGuideUrl)
    val link = mutableLink.asStateFlow()

    fun getUserGuideLink() {
        // Get current language
        viewModelScope.launch {
            // Any exception from the language lookup is caught and dropped, which leaves link at
            // its previous value.
            runCatching {
                val currentLanguage = useCase.execute(Unit)
                // Malay yields the "/mm" path and every other language falls back to "/en".
                val language = if (currentLanguage == domain.Language.Malay) "my" else "en"
                userGuideUrl = if (language == "my") {
                    "${baseUserGuideUrl}/mm"
                } else {
                    "${baseUserGuideUrl}/en"
                }
                mutableLink.value = userGuideUrl
            }
        }
    }

}
