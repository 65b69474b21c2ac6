/*
 * Renders each emitted value on the main thread: an UpdateState.Updated value does nothing, and
 * any other value, including null, shows a snackbar saying no information changed.
 */
package dev.quatavel.heal.features.profile.profileedit

import com.punhlaing.healapp.R
import app.binding.ProfileUpdateBinding
import snackbar.showSnackbar as snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import state.UpdateState
import timber.log.Timber

class RenderCollector<T>(
    private val renderer: ProfileUpdateFragment
) : FlowCollector<T> {

    /**
     * Throws NullPointerException if the fragment's binding is null when a non-Updated value
     * arrives.
     */
    private val binding
        get() = (renderer.binding!! as ProfileUpdateBinding).root

    override suspend fun emit(value: T) {

        withContext(Dispatchers.Main) {

            when(value) {
                is UpdateState.Updated -> {
                }
                else -> {
                    binding.snackbar(renderer.getString(R.string.lbl_msg_no_information_changed))
                }
            }

        }

        Timber.d("Collected")
    }
}
