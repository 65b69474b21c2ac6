/*
 * Rebinds the header for each user that userFlow emits, cancelling any stale rebind.
 */
package dev.quatavel.heal

import app.binding.DialogBinding
import kotlinx.coroutines.flow.collectLatest

suspend fun NavHostActivity.observeHeaderNav(binding: DialogBinding) {
    commonViewModel.userFlow.collectLatest { user ->
        logHeaderUser(this, binding, user)
    }
}
