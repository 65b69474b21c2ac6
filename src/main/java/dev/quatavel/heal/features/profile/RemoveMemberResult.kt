package dev.quatavel.heal.features.profile

import androidx.appcompat.app.AlertDialog
import app.result2.PaymentViewState

internal fun ProfileFragment.onRemoveMemberResult(state: PaymentViewState<String>, dialog: AlertDialog) {
    // The dialog closes only on success; errors leave it open, other states do nothing.
    when (state) {
        is PaymentViewState.Success -> {
            viewModel.loadProfile()
            dialog.dismiss()
        }
        is PaymentViewState.Error -> showErrorMessage(state.message)
        else -> {}
    }
}

/** Hands the result of removing a member back to the profile screen, which closes dialog on success. */
internal class RemoveMemberCallback(
    private val fragment: ProfileFragment,
    private val dialog: AlertDialog,
) : (PaymentViewState<String>) -> Unit {
    override fun invoke(state: PaymentViewState<String>) = fragment.onRemoveMemberResult(state, dialog)
}
