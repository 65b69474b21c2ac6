/*
 * Waits one second, then launches a coroutine in the fragment's lifecycle scope that hands each
 * status from the shared view model to a CountdownFinishCollector.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CountdownFinishRoutine(
    private val fragment: AdsSplashScreenFragment
) {
    // Waits a second, then observes the status flow while the fragment is at least created.
    suspend fun run() {

        delay(1000L)
        val statusFlow = fragment.commonViewModel.status
        // run returns as soon as this launch happens; collection runs on the IO dispatcher in the
        // fragment's own scope.
        fragment.lifecycleScope.launch(Dispatchers.IO) {

            fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

                statusFlow.collect(
                    CountdownFinishCollector(fragment)
                )

            }

        }

    }

}
