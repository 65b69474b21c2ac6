package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import app.result2.LanguageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import p1.CoroutineUtils

/**
 * Collects the flow while the fragment is at least CREATED and hands each state to its handlers on the main dispatcher.
 */
private class CollectOnUiBy1(
    private val lifecycleOwner: Fragment,
    private val flow: Flow<LanguageState<Unit, Throwable, Unit>>,
    private val chatFragment: ChatWithSpecialistFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection starts once the fragment reaches CREATED and is cancelled when it is
        // destroyed; this call suspends until then.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                // Handlers run on the main dispatcher so they can touch views; the log below runs
                // only after they return.
                withContext(Dispatchers.Main) {
                    // Hand the state to its handlers.
                    CoroutineUtils.handleState(
                        it,
                        onLoading = CollectFlowsState1(chatFragment),
                        onSuccess = CollectFlowsState2(chatFragment),
                        onError = CollectFlowsState3(chatFragment),
                    )
                }
                Timber.d("Collected")
            }
        }
    }
}
