package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import dev.quatavel.heal.appbase.extensions.collectOnUIBy
import kotlinx.coroutines.flow.Flow

/** A screen that shows its view model's states while its view is started. */
interface FragmentStateRenderer {
    /** Hands each value of flow to action on the main thread while this screen's view is started. */
    fun <T> Fragment.collectOnUIBy(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectOnUIBy(this, action)
}
