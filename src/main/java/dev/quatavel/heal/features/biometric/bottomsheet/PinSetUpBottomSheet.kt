/*
 * Shows a bottom sheet where a PIN is typed twice, and hands the PIN to a callback once both
 * entries are complete and equal. createBinding inflates the layout and checks that each required
 * child exists, and onViewCreated then wires the listeners to that binding. Finishing the first
 * field moves focus to the second. Any interaction with the second field resets the first field
 * and hides the error. Pressing the button either delivers the PIN and dismisses the sheet, or
 * shows the error.
 */
package dev.quatavel.heal.features.biometric.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.OtpBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import `in`.aabhasjindal.otptextview.OtpTextView
import listener.OtpListener
import app.ui2.hideGone
import app.ui2.show
import androidx.viewbinding.ViewBindings

/**
 * onPinEntered defaults to a no-op, so a sheet built without a callback drops the PIN it confirms;
 * being a var, it can be reassigned after construction.
 */
class PinSetUpBottomSheet(
    var onPinEntered: (String) -> Unit = {}
) : BaseSheetDialogFragment<OtpBinding>() {
    override fun getThemeResId(): Int {
        return R.style.UpdateProfileBottomSheetStyle
    }

    override fun createBinding(inflater: LayoutInflater): OtpBinding {
        // The layout is inflated with no parent, and its root must be a ConstraintLayout because
        // the binding below casts it to one.
        val view = inflater.inflate(R.layout.bottom_sheet_setup_pin, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.btnEnable
        val btnEnable = ViewBindings.findChildViewById<View>(view, R.id.btnEnable) as Button?
        if (btnEnable != null) {
            id = R.id.lbl_confirm_pin
            // Both labels are only checked for presence; neither is kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.lbl_confirm_pin) as TextView?) != null) {
                id = R.id.lbl_enter_pin
                if ((ViewBindings.findChildViewById<View>(view, R.id.lbl_enter_pin) as TextView?) != null) {
                    id = R.id.tv_error_txt
                    val tvErrorTxt = ViewBindings.findChildViewById<View>(view, R.id.tv_error_txt) as TextView?
                    if (tvErrorTxt != null) {
                        id = R.id.tvOtpPrimary
                        val tvOtpPrimary = ViewBindings.findChildViewById<View>(view, R.id.tvOtpPrimary) as OtpTextView?
                        if (tvOtpPrimary != null) {
                            id = R.id.tvOtpSecondary
                            val tvOtpSecondary =
                                ViewBindings.findChildViewById<View>(view, R.id.tvOtpSecondary) as OtpTextView?
                            if (tvOtpSecondary != null) {
                                return OtpBinding(
                                    view as ConstraintLayout,
                                    btnEnable,
                                    tvErrorTxt,
                                    tvOtpPrimary,
                                    tvOtpSecondary
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup failed; for example, a missing tv_error_txt leaves id
        // as R.id.tv_error_txt, so the exception names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnEnable.setOnClickListener {
            // Both fields must be full before they are compared; otherwise the error is shown and
            // nothing else changes.
            if (binding.tvOtpPrimary.isOtpComplete && binding.tvOtpSecondary.isOtpComplete) {
                // On a mismatch only the second field is cleared, so the user re-enters just the
                // confirmation while the first entry stays.
                if (binding.tvOtpPrimary.otp == binding.tvOtpSecondary.otp) {
                    onPinEntered(binding.tvOtpPrimary.otp.toString())
                    // The callback runs before dismiss, so it receives the PIN while the sheet is
                    // still attached.
                    dismiss()
                } else {
                    // Show a message indicating the pins do not match
                    binding.tvOtpSecondary.otp = ""
                    binding.tvErrorTxt.show()
                }
            } else {
                // Show a message indicating the OTP is incomplete
                binding.tvErrorTxt.show()
            }
        }
        binding.tvOtpPrimary.setOtpListener(object : OtpListener {
            override fun onOtpComplete(otp: String) {
                // Completing the first PIN moves input straight to the confirmation field.
                binding.tvOtpSecondary.requestFocusOTP()
            }

            override fun onInteraction() {
                binding.tvErrorTxt.hideGone()
            }
        })
        binding.tvOtpSecondary.setOtpListener(object : OtpListener {
            // Completing the second field does nothing on its own; a PIN is only submitted through
            // the button.
            override fun onOtpComplete(otp: String) {
            }

            override fun onInteraction() {
                // Each interaction with the confirmation field calls resetState on the first field
                // and clears any shown error.
                binding.tvOtpPrimary.resetState()
                binding.tvErrorTxt.hideGone()
            }
        })

    }
}
