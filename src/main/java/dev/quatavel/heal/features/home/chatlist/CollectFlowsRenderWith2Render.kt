/*
 * Holds one Resource state and its callback, and renders them with the shared render helper when
 * invoked.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.helper.render
import app.result2.Resource

class CollectFlowsRenderWith2Render(
    private val uiState: Resource<*>,
    private val renderer: Resource.Callback<*>
) {
    suspend operator fun invoke() {
        render(uiState, renderer)
    }
}
