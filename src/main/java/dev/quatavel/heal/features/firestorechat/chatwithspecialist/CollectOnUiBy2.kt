/*
 * Turns each true value from a boolean flow into a reset of the fragment's chat: the loading
 * dialog closes and the chat-started flag is cleared in both the view model and the fragment,
 * while false values change nothing.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Collects the flow while the fragment is at least CREATED and handles each value on the main dispatcher.
 */
private class CollectOnUiBy2(
    private val lifecycleOwner: Fragment,
    private val flow: Flow<Boolean>,
    private val chatFragment: ChatWithSpecialistFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block restarts whenever the lifecycle reaches CREATED and is cancelled once it is
        // destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                // Dismissing the dialog is UI work, so it is switched onto the main thread.
                withContext(Dispatchers.Main) {
                    if (it) {
                        chatFragment.loadingDialog.dismiss()
                        // Both copies of the flag are cleared so the view model and fragment
                        // agree.
                        chatFragment.viewModel.setChatStarted(false)
                        chatFragment.chatStartedState.value = false // Reset this to false.
                    }
                }
                // Logged for every value, true or false.
                Timber.d("Collected")
            }
        }
    }
}
