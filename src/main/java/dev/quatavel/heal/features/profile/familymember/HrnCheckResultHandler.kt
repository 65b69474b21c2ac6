package dev.quatavel.heal.features.profile.familymember

import androidx.appcompat.app.AlertDialog
import app.family.model.CheckHrnData
import app.result2.PaymentViewState
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.showDialog

/**
 * The HRN check's answer after page one (when the dialog has a third slide): the progress dialog closes; a found
 * patient moves the form on to the next page, an unknown HRN shows the server's message.
 */
internal class HrnCheckResultHandler(
    private val fragment: AddFamilyMemberDialogFragment,
    private val pbDialog: AlertDialog,
) : (PaymentViewState<CheckHrnData>) -> Unit {
    override fun invoke(state: PaymentViewState<CheckHrnData>) {
        pbDialog.dismiss()
        when (state) {
            is PaymentViewState.Success -> fragment.binding.viewPager.run {
                setCurrentItem(currentItem + 1, true)
                fragment.currentPage.value = currentItem
            }
            is PaymentViewState.Error -> showAddFamilyMemberError(fragment, state.message)
            else -> Unit
        }
    }
}

/** The server's refusal of the form, in a dialog over it. */
internal fun showAddFamilyMemberError(fragment: AddFamilyMemberDialogFragment, message: String) {
    val ok = fragment.getString(R.string.lbl_ok)
    fragment.requireContext().showDialog(R.style.AlertDialogTheme) {
        setMessage(message)
        setPositiveButton(ok, null)
    }
}
