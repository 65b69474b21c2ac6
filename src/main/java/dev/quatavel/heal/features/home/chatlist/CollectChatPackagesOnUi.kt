/*
 * While the fragment is at least CREATED, repeatOnLifecycle gives stateFlow.b a handler that
 * passes each non-null package's expireIn to p.showTrialExpiry and then logs.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.k_2
import model.TrialFamilyChatPackage
import app.flow.c

suspend fun collectChatPackagesOnUi(
    context: Fragment,
    stateFlow: c<Any?>,
    p: DiscoverChatListFragment,
){
    context.repeatOnLifecycle(Lifecycle.State.CREATED) {
        stateFlow.b { value ->
            ra.a_2.q1(k_2.a) {
                (value as TrialFamilyChatPackage?)?.let {
                    p.showTrialExpiry(it.expireIn)
                }
            }
            timber.log.Timber.d("Collected")
        }
    }
}
