package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.result2.Resource

class CollectFlowsRenderWith2(
    private val fragment: Fragment,
    private val flow: Flow<*>,
    private val renderer: Resource.Callback<*>
) {
    suspend operator fun invoke() {
        // Collection restarts on every resume and is cancelled once the fragment leaves RESUMED;
        // suspends until it is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectFlowsRenderWith2Block(
                flow = flow,
                renderer = renderer
            ).invoke()
        }
    }
}
