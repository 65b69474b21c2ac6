/*
 * While the fragment is at least CREATED, repeatOnLifecycle gives stateFlow.b a handler that calls
 * p.onFlagRaised on each true value.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.k_2
import app.flow.c

suspend fun collectBooleansOnUi(
    context: Fragment,
    stateFlow: c<Any?>,
    p: DiscoverChatListFragment,
){
    context.repeatOnLifecycle(Lifecycle.State.CREATED) {
        stateFlow.b { value ->
            ra.a_2.q1(k_2.a) {
                // A null or non-Boolean value makes this cast throw, and false does nothing.
                if (value as Boolean) p.onFlagRaised()
            }
            timber.log.Timber.d("Collected")
        }
    }
}
