/*
 * Collects a boolean flow while the lifecycle fragment is at least created and handles each value
 * on the main thread. A true value asks BiometricManager whether strong biometric authentication
 * can be used on the home fragment's supportBiometric context, then reports the answer to a fresh
 * HomeBiometricCallback. A false value navigates from the home fragment to the medical record
 * graph.
 */
package dev.quatavel.heal.features.home

import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.punhlaing.healapp.R.id as ResourceIds

class CollectOnUiByAction(private val fragment: Fragment, private val flow: Flow<Boolean>, private val homeFragment: HomeFragment) {
    suspend operator fun invoke() {
        // Collection restarts each time the lifecycle reaches CREATED and is cancelled when it
        // drops below; invoke suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                withContext<Unit>(Dispatchers.Main) {
                    if (it) {
                        val biometric = homeFragment.supportBiometric
                        val callback = HomeBiometricCallback(homeFragment)
                        val error = BiometricManager.from(biometric.context)
                            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        // Success calls onFinished; each listed failure passes a readable label
                        // and the raw code to onItemChanged; any other code falls through
                        // silently.
                        when (error) {
                            BiometricManager.BIOMETRIC_SUCCESS -> callback.onFinished()
                            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> callback.onItemChanged("Status Unknown", error)
                            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> callback.onItemChanged("Error Security Update Required", error)
                            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> callback.onItemChanged("Error Unsupported", error)
                            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> callback.onItemChanged("Error Hw Unavailable", error)
                            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> callback.onItemChanged("Error None Enrolled", error)
                            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> callback.onItemChanged("Error No Hardware", error)
                        }
                    } else {
                        homeFragment.findNavController().navigate(ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_medical_record_nav_graph))
                    }
                }
                // Logged once per emitted value, after the main-thread block has finished.
                Timber.d("Collected")
            }
        }
    }
}
