/*
 * Collects splash-screen statuses while the given fragment is at least created. A GO or SKIP
 * status triggers the screen's authentication check and sets the update state to Checking. run
 * suspends its caller until the lifecycle is destroyed.
 */
package dev.quatavel.heal.features.advertisement

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.splash.UpdateState

/**
 * The lifecycle comes from fragment, while the actions go to screen.
 */
class ImplementObserverRoutine(
    private val fragment: Fragment,
    private val flow: Flow<SplashScreenActivity.Status>,
    private val screen: AdsSplashScreenFragment
) {

    suspend fun run() {

        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            flow.collect(
                object : FlowCollector<SplashScreenActivity.Status> {
                    override suspend fun emit(value: SplashScreenActivity.Status) {
                         // The screen calls run on the main thread whatever dispatcher run was
                         // called from.
                         withContext(Dispatchers.Main) {
                             // Only a GO or SKIP status lets the splash screen continue.
                             if( value == SplashScreenActivity.Status.GO || value == SplashScreenActivity.Status.SKIP) {
                                 screen.checkAuthentication()
                                 screen.commonViewModel.updateState.value = UpdateState.Checking
                            }
                        }
                        // This logs every status, including the ones ignored above.
                        Timber.d("Collected")
                    }
                }
            )
        }
    }

}
