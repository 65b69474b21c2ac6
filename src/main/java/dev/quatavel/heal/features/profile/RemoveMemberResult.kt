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
