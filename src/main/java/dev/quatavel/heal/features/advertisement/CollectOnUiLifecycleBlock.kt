package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.splash.UpdateState

// Collects the flow while the fragment is at least CREATED and hands each value to the screen on the main thread.
internal class CollectOnUiLifecycleBlock(
    private val fragment: Fragment,
    private val flow: Flow<UpdateState>,
    private val screen: AdsSplashScreenFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; collection runs under the fragment's own lifecycle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the fragment drops below CREATED and restarts from a fresh collect
        // when it returns there.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { theme ->
                withContext(Dispatchers.Main) {
                    // Runs on the main thread; the next value waits until this returns.
                    AdsSplashScreenFragment.showUpdateDialog(screen, theme)
                }
                Timber.d("Collected")
            }
        }
    }
}
