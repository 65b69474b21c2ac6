/*
 * Keeps the fragment's items in step with the view model's Nrc list, collecting only while the
 * view is at least STARTED.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import app.result2.LanguageState

internal suspend fun observePendingItems(fragment: TorlaVanFragment) =
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val state = fragment.torlaVanViewModel.nrcListFlow

            state.collectLatest {
                // Other states leave the previous items untouched.
                if (it is LanguageState.LanguageList<*>)
                    // Non-Nrc elements are dropped: two Nrc entries plus one other value give a
                    // two-element array.
                    fragment.items = (it.items as List<*>).filterIsInstance<model.Nrc>().toTypedArray()
            }
        }
