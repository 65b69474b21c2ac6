package dev.quatavel.heal.features.signup.pre

import app.binding.AccountDialogBinding
import app.binding.TorlaVanBinding
import com.punhlaing.healapp.R
import timber.log.Timber
import listener.ReferralDialogClickListener
import app.result2.Resource

class ReferralErrorAction(private val result: Resource<*>, private val screen: TorlaVanFragment, private val binding: TorlaVanBinding) {
    suspend fun run() {
        // Only Error results are valid here; any other Resource makes this cast throw.
        val resource = result as Resource.Error<*>
        val errorMessage = resource.errorMessage
        Timber.tag("MEOW")
        Timber.d("error view = $errorMessage")
        val dialogBinding = AccountDialogBinding.inflateInvalidReferral(screen.x())
        dialogBinding.messageText.text = errorMessage
        val alertDialog = d6.b_2(screen.requireContext(), R.style.AlertDialogStyle)
        alertDialog.o(dialogBinding.root)
        alertDialog.a.k = false
        // The dialog must exist before its window background and click listener are set, since
        // both need this instance.
        val dialog = alertDialog.a()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogBinding.actionButton.setOnClickListener(ReferralDialogClickListener(screen, binding, dialog))
        dialog.show()
    }
}
