package dev.quatavel.heal.features.profile.familymember

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.family.model.AddFamilyData
import app.result2.PaymentViewState

/**
 * The submit's answer: the progress dialog closes; an added member closes the form back to the profile, which
 * syncs the family, and a refusal (an HRN already in the family, a missing field) shows the server's message.
 */
internal class SubmitResultHandler(
    private val pbDialog: AlertDialog,
    private val fragment: AddFamilyMemberDialogFragment,
    /** The page the submit was made from (the last one). */
    val addFamilyMemberDialogFragmentPage: Fragment?,
) : (PaymentViewState<AddFamilyData>) -> Unit {
    override fun invoke(state: PaymentViewState<AddFamilyData>) {
        pbDialog.dismiss()
        when (state) {
            is PaymentViewState.Success -> {
                fragment.viewModel.resetData()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            is PaymentViewState.Error -> showAddFamilyMemberError(fragment, state.message)
            else -> Unit
        }
    }
}
