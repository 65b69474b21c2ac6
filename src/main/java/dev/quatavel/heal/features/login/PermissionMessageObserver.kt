/*
 * Collects the fragment's commonViewModel.permissionMessages and shows one material dialog per
 * emitted list, passing its messages as varargs.
 */
package dev.quatavel.heal.features.login

import helpers.appGetSingleMaterialDialog
import kotlinx.coroutines.flow.collectLatest

class PermissionMessageObserver(private val fragment: LoginFragment) {
    suspend fun observe() {
        fragment.commonViewModel.permissionMessages.collectLatest { msgList ->
            fragment.requireContext().appGetSingleMaterialDialog(*msgList.toTypedArray()).show()
        }
    }
}
