/*
 * Collects language states on the main thread and passes each one to onResult5 with empty loading,
 * error and success handlers, so no state changes the screen.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.result2.LanguageState
import app.util.onResult5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

private suspend fun observeLanguageState(
    languageState: Flow<Any?>,
    activity: ChatWithPractitionerActivity
) {
    languageState
        .collect { lang ->
            withContext(Dispatchers.Main) {
                // The cast throws if a value other than a LanguageState arrives.
                onResult5(
                    result = lang as LanguageState,
                    onLoading = { },
                    onError = { },
                    onSuccess = { }
                )
            }
        }
}
