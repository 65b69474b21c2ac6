package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.result2.LanguageState
import app.result2.Resource
import ui.render

class ProfileUpdateFragment {
    class NationalityFilter(private val fragment: ProfileUpdateFragment) {
        suspend operator fun invoke(language: LanguageState) {
            // Any other state leaves nationalities unchanged.
            if (language is LanguageState.LanguageList) {
                // Only the "myanmar" entry is kept as a selectable nationality.
                fragment.nationalities = language.list.filter {
                    // Locale.ROOT keeps the case-insensitive match independent of the device
                    // locale.
                    it.lowercase(Locale.ROOT) == "myanmar"
                }.toTypedArray()
            }
        }
    }

    /**
     * Renders every emitted Resource with the given callback while resumed.
     */
    class CollectFlowsRenderWith1(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            // Collection restarts each time the fragment reaches RESUMED and is cancelled below
            // it; this call suspends until the lifecycle is destroyed.
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }

    /**
     * Same behaviour as CollectFlowsRenderWith1.
     */
    class CollectFlowsRenderWith2(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }

    /**
     * Same behaviour as CollectFlowsRenderWith1.
     */
    class CollectFlowsRenderWith3(
        private val fragment: Fragment,
        private val flow: Flow<Resource<*>>,
        private val state: Resource.Callback<*>
    ) {
        suspend operator fun invoke() {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { f ->
                    withContext(Dispatchers.Main) {
                        f.render(state)
                    }
                }
            }
        }
    }
}
