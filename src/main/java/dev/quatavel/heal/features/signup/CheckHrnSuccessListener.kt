/*
 * Handles a successful HRN check. It closes the loading dialog, clears the form inputs and copies
 * the returned patient identity into the view model's form state. It then asks the user to confirm
 * that identity in a non-cancelable dialog. The state is written before the dialog appears, so it
 * is already in place whichever button the user taps, and the confirmation text uses the same name
 * and HRN number.
 */
package dev.quatavel.heal.features.signup

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import common.createDialogBuilder
import timber.log.Timber
import app.signup.listeners.SignUpDialogClickListener

internal class CheckHrnSuccessListener(
    private val loadingDialog: AlertDialog,
    private val fragment: NewSignUpFragment
) : Function2<NewUserNavData, String, Unit> {

    override fun invoke(
        p1: NewUserNavData,
        p2: String
    ) {
        loadingDialog.dismiss()

        fragment.clearInputs()

        // Timber's tag() applies only to the next log call, so the tag and the log call stay
        // together in one block.
        Timber.Forest.run {
            tag("sign_up")
            d("check user %s ", p1.toString())
        }

        // formState is changed in place; hrnNo, hrnId and name always take the new values.
        val signUpInfo = fragment.newSignUpViewModel.formState
        signUpInfo.hrnNo = p1.hrnNo
        signUpInfo.hrnId = p1.hrnId
        // A blank title keeps the previous one. For example, a title of three spaces trims to
        // empty and formState.title is left unchanged, while "Ms " is stored untrimmed as "Ms ".
        if (p1.title.trim().isNotEmpty()) {
            signUpInfo.title = p1.title
        }
        signUpInfo.name = p1.name

        val dialogView = fragment.layoutInflater.inflate(
            R.layout.dialog_account_confirmation,
            null, false
        )

        val btnNo = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_no)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_no)}")

        val btnYes = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_yes)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.btn_yes)}")

        // Checked for presence only; a missing view throws NullPointerException naming its ID.
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.iv_status)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.iv_status)}")

        val tvTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv_title)}")

        val layout = dialogView as ConstraintLayout

        val alertDialogBuilder = createDialogBuilder(
            layout,
            fragment.requireContext(),
            R.style.AlertDialogStyle,
        )

        // Back presses and outside taps do not close this dialog; only the yes and no buttons act
        // on it.
        alertDialogBuilder.setCancelable(false)

        val dialog = alertDialogBuilder.create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        // The confirmation string is formatted with the name as its first argument and the HRN
        // number as its second.
        tvTitle.text =
            fragment.getString(R.string.lbl_account_confirmation, p1.name, p1.hrnNo)

        // The last argument selects which click action the listener runs.
        btnNo.setOnClickListener(
            SignUpDialogClickListener(dialog, fragment, 2)
        )

        btnYes.setOnClickListener(
            SignUpDialogClickListener(dialog, fragment, 3)
        )

        dialog.show()
    }
}
