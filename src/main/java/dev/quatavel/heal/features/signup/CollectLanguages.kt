/*
 * While the fragment's view is at least started, collects NRC list states and keeps only the Nrc
 * entries of each list as the section items; other states are ignored.
 */
package dev.quatavel.heal.features.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import app.result2.LanguageState
import model.Nrc

internal suspend fun NewSignUpFragment.collectLanguages() {
    // Collection is cancelled on stop and restarted on each start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        torlaVanViewModel.nrcListFlow.collectLatest {
            if (it is LanguageState.LanguageList) {
                sectionItems = it.value.filterIsInstance<Nrc>().toTypedArray()
            }
        }
    }
}
