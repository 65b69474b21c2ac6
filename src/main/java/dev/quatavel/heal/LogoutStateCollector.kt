/*
 * Drives the logout UI from Resource states. Loading shows the activity's logoutDialog. Success
 * closes it, unsubscribes the appointment channel and navigates to the splash screen destination.
 * Error closes it and shows a new error dialog that offers retry or cancel.
 */
package dev.quatavel.heal

import androidx.appcompat.app.AlertDialog
import app.binding.LogoutErrorDialogBinding
import com.punhlaing.healapp.R
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

class LogoutStateCollector(
    private val activity: NavHostActivity
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) = when (value) {
        is Resource.Loading -> {
            activity.logoutDialog.show()
        }

        is Resource.Success<*> -> {
            activity.logoutDialog.dismiss()
            activity.appointmentDetailViewModel.unsubscribeToChannel()
            activity.navController.navigate(R.id.main_splashScreenActivity, null, null)
        }

        is Resource.Error -> {
            activity.logoutDialog.dismiss()
            val alertDialogBinding =
                LogoutErrorDialogBinding.inflateErrorLogout(activity.layoutInflater)
            val layoutRoot = alertDialogBinding.rootLayout
            // The dialog is created first so that the inflated root and the window background can
            // be set on it before show.
            val alertDialog = AlertDialog.Builder(activity).create()
            alertDialog.setView(layoutRoot)
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            // Try again closes this error dialog before calling the activity's tryLogout.
            alertDialogBinding.tryAgainButton.setOnClickListener {
                alertDialog.dismiss()
                activity.tryLogout()
            }
            // Cancel only closes the dialog and starts no retry.
            alertDialogBinding.cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }
            alertDialog.show()
        }

        else -> {
            // Any other Resource subtype is only logged and changes no view.
            Timber.tag("Logout State Flow")
            Timber.e("Something wrong!")
        }
    }
}
