/*
 * Two collectors feed flow values to the chat screen. One passes activity values on to
 * collectOnUiValue, and the other turns booleans into view-model events.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import events.OnDutyFamilyChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * collectLatest cancels handling of a value still in progress when a newer one arrives.
 */
suspend fun collectOnUiBy(flow: Flow<Any>, activity: dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity) = flow.collectLatest { collectOnUiValue(it, activity) }

suspend fun collectOnUiBy(fragment: Fragment, flow: Flow<Boolean>, chatFragment: ChatWithSpecialistFragment) {
    // Suspends until the fragment is destroyed, restarting collection whenever its lifecycle
    // reaches CREATED again.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect {
            withContext(Dispatchers.Main) {
                // The Boolean is sent as the text "true" or "false".
                chatFragment.viewModel.send(OnDutyFamilyChat(isActivatedTrial = it.toString()))
            }
            Timber.d("Collected")
        }
    }
}
