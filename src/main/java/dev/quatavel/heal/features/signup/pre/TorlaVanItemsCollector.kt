/*
 * Shows a settings dialog built from each message list that commonViewModel.messages emits.
 */
package dev.quatavel.heal.features.signup.pre

import dialogs.AppSettingsNavigator
import kotlinx.coroutines.flow.collectLatest

internal class TorlaVanItemsCollector(
    private val fragment: TorlaVanFragment,
) {

  suspend fun collectItems() {
    // collectLatest cancels work on an older list when a newer one arrives. The call suspends
    // until the flow completes or the coroutine is cancelled.
    fragment.commonViewModel.messages.collectLatest { list ->
      AppSettingsNavigator.createDialog(fragment.requireContext(), list.toTypedArray()).show()
    }
  }
}
