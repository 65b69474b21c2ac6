/*
 * Ties CollectStatusBlock collection to the fragment's lifecycle.
 */
package dev.quatavel.heal.features.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class CollectOnUiStatus<T>(private val fragment: Fragment, private val flow: Flow<T>, private val profile: ProfileFragment){
    suspend fun collect() {
        // Starts when CREATED is reached, is cancelled on destroy, and suspends the caller
        // meanwhile.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CollectStatusBlock(flow, profile).collect()
        }
    }
}
