package listener

import android.app.Dialog
import android.view.View
import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment

/**
 * "Try again" on the invalid-referral-code dialog: closes the dialog, empties the referral field
 * and puts the referral check back to its initial state, so the user can enter another code.
 */
class ReferralDialogClickListener(
    private val screen: TorlaVanFragment,
    private val binding: TorlaVanBinding,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        binding.edReferralCode.error = null
        screen.clearState()
    }
}
