/*
 * Collects flow into a ProfileUpdateFlowCollector for the given fragment, cancelling when the
 * receiver's lifecycle drops below CREATED and restarting when it reaches CREATED again.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Fragment.collectOnUi(flow : Flow<T>, fragment : ProfileUpdateFragment) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(ProfileUpdateFlowCollector(fragment))
    }
}
