/*
 * Shows a PIN entry dialog when the view model returns a saved number other than zero, and
 * otherwise navigates from home to the pin-enable destination. For the dialog it inflates the
 * layout, looks up five child views in a fixed order and wraps them in a MultiLayoutBinding. It
 * then builds and shows the dialog and attaches the continue and cancel listeners. If any lookup
 * returns null, the chain stops and a NullPointerException names that view. Because this is a
 * suspend extension on HomeFragment, callers must run it inside a coroutine.
 */
package dev.quatavel.heal.features.home

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.MultiLayoutBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.appointment.detail.DialogActionClickListener
import app.di2.BuilderHelpers
import `in`.aabhasjindal.otptextview.OtpTextView
import app.nav.home.DismissDialogClickListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

internal suspend fun HomeFragment.usePinVerification() {
    // The value is read once; its number both chooses the branch and is handed to the continue
    // listener.
    val dbValue = pinEnableViewModel.getPinValue()

    if (dbValue.number != 0) {

        Timber.i("Saved Pin").also {
            Timber.d("$dbValue")
        }


        val pin = dbValue.number
        val dialogView = layoutInflater.inflate(R.layout.dialog_check_pin, null)

        // Bind the dialog's views; the id of the first missing one is reported
        var missingId = R.id.btn_cancel
        // Each step sets missingId to the id it is about to look up. If btnCancel and btnSave are
        // found but guideline is null, missingId is still R.id.guideline when control falls
        // through to the throw.
        val btnCancel = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_continue
            val btnSave = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_continue)
            if (btnSave != null) {
                missingId = R.id.guideline
                val guideline = ViewBindings.findChildViewById<Guideline>(dialogView, R.id.guideline)
                if (guideline != null) {
                    missingId = R.id.lbl_enter_pin
                    val lblEnterPin = ViewBindings.findChildViewById<TextView>(dialogView, R.id.lbl_enter_pin)
                    if (lblEnterPin != null) {
                        missingId = R.id.tvOtpPrimary
                        val tvOtpPrimary = ViewBindings.findChildViewById<OtpTextView>(dialogView, R.id.tvOtpPrimary)
                        if (tvOtpPrimary != null) {
                            // The cast assumes the inflated root is a ConstraintLayout; any other
                            // root type throws ClassCastException here.
                            val binding = MultiLayoutBinding(
                                dialogView as ConstraintLayout, btnCancel, btnSave, guideline, lblEnterPin, tvOtpPrimary, 2
                            )
                            val context = requireContext()
                            val layout = binding.asConstraintLayout()
                            val builder = BuilderHelpers.createDialogBuilder(layout, "dialogView.root", context, R.style.AlertDialogStyle, layout)
                            builder.setCancelable(false)
                            val dialog = builder.create()

                            // The safe call skips the background when the dialog has no window.
                            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()

                            // The listener receives the binding, the saved number, the dialog and
                            // this fragment, so it has access to the entered digits and can close
                            // the dialog.
                            btnSave.setOnClickListener(
                                DialogActionClickListener(binding, pin, dialog, this@usePinVerification)
                            )


                            btnCancel.setOnClickListener(DismissDialogClickListener(dialog, 0))
                            // Returning here means the throw below is reached only when one of the
                            // five lookups returned null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName gives a package:type/entry form, such as one ending in id/btn_continue,
        // which makes the error message readable.
        val resourceName = dialogView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    } else {
        // A saved number of zero leads here; findNavController locates the controller from this
        // fragment, and the action is navigated with no arguments.
        val controller = NavHostFragment.findNavController(this)
        BuilderHelpers.navigateToDestination(controller, R.id.action_homeFragment_to_pinEnableFragment, null)
    }
}
