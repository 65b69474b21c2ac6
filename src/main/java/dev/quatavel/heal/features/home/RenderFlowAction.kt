/*
 * Renders each non-null state through the observer; a null observer ignores every emission, and
 * invoke suspends while collection runs.
 */
package dev.quatavel.heal.features.home

import dev.quatavel.heal.appbase.biometric.utils.render
import kotlinx.coroutines.flow.StateFlow
import ui.state.UiState

class RenderFlowAction(private val flow: StateFlow<UiState<Unit>?>, private val state: UiState.StateObserver<Unit>?) {
    suspend operator fun invoke() {
        flow.collect {
            if (it != null && state != null) it.render(state)
        }
    }
}
