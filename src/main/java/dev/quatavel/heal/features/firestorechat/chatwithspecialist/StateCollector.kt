/*
 * Sends each chat-room Resource to the render function for its kind, always on the main
 * dispatcher. Only Success receives the activity, and any Resource subtype not listed falls
 * through to renderOther.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.chat.model.ChatRoom
import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class StateCollector(
    private val activity: ChatWithSpecialistActivity
) : FlowCollector<Resource<ChatRoom?>> {

    override suspend fun emit(value: Resource<ChatRoom?>) {
        // Each branch switches to Dispatchers.Main on its own, so emit can be called from any
        // dispatcher and every render function still runs on the main thread.
        when (value) {

            is Resource.Loading -> withContext(Dispatchers.Main) {
                renderLoading()
            }

            is Resource.Success -> withContext(Dispatchers.Main) {
                renderSuccess(value, activity)
            }

            is Resource.Error -> withContext(Dispatchers.Main) {
                renderError(value)
            }

            is Resource.Empty -> withContext(Dispatchers.Main) {
                renderEmpty()
            }

            else -> withContext(Dispatchers.Main) {
                renderOther()
            }
        }
    }
}
