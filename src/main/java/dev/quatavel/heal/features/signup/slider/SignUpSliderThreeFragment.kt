/*
 * Collects an emergency contact name and phone number as one page of the sign-up flow, sharing
 * SignUpViewModel with the host activity. createBinding inflates the layout and rejects it unless
 * each required child view is present. onResume copies saved contact values from the shared form
 * state back into the fields. checkRequiredFields is the public check that both fields are filled,
 * showing one snackbar for the first missing value.
 */
package dev.quatavel.heal.features.signup.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.binding.SignUpSliderThreeBinding
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CountryCodePicker
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.signup.SignUpViewModel
import app.ui2.showSnackbarActionRes
import utils.hideKeyboard

@AndroidEntryPoint
class SignUpSliderThreeFragment : Hilt_SignUpSliderThreeFragment<SignUpSliderThreeBinding>() {

    /**
     * Scoped to the activity, so this page reads the same form state as the other sign-up pages.
     */
    val viewModel by activityViewModels<SignUpViewModel>()

    companion object {
        const val STATE_IDLE = 0
    }

    override fun createBinding(inflater: LayoutInflater): SignUpSliderThreeBinding {
        val view = inflater.inflate(R.layout.fragment_sign_up_slider_three, null, false)
        // id always holds the child about to be looked up, so a failed lookup falls through to the
        // throw naming it; for example, if ed_phone is absent, id is still R.id.ed_phone at the
        // throw.
        var id = R.id.ccp
        if (ViewBindings.findChildViewById<CountryCodePicker>(view, R.id.ccp) != null) {
            id = R.id.ed_emergency_contact_person
            val edEmergencyContactPerson =
                ViewBindings.findChildViewById<EditText>(view, R.id.ed_emergency_contact_person)
            if (edEmergencyContactPerson != null) {
                id = R.id.ed_phone
                val edPhone = ViewBindings.findChildViewById<EditText>(view, R.id.ed_phone)
                if (edPhone != null) {
                    id = R.id.ll_phone
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_phone) != null) {
                        // The root is cast to ConstraintLayout and passed twice, as the binding
                        // root and as the llSliderThree field that later anchors the snackbars.
                        val llSliderThree = view as ConstraintLayout
                        id = R.id.tv_emergency_contact_number_lbl
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_emergency_contact_number_lbl) != null) {
                            id = R.id.tv_emergency_contact_person_lbl
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_emergency_contact_person_lbl) != null) {
                                return SignUpSliderThreeBinding(llSliderThree, edEmergencyContactPerson, edPhone, llSliderThree)
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        with(binding) {
            with(viewModel.formState) {
                // Blank saved values are skipped, so they never overwrite what is already in the
                // fields.
                if (!contactPerson.isNullOrBlank()) edEmergencyContactPerson.setText(contactPerson)
                if (!contactNumber.isNullOrBlank()) edPhone.setText(contactNumber)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            // Returning true for IME_ACTION_DONE marks the action as handled, so the default
            // editor handling does not run for it; other actions return false and keep their
            // default behaviour.
            edPhone.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            root.setOnTouchListener { _, event ->
                when (event.action) {
                    // The keyboard is hidden only on ACTION_DOWN, but focus is cleared from the
                    // phone field on every touch event.
                    MotionEvent.ACTION_DOWN -> {
                        hideKeyboard()
                    }
                }
                edPhone.clearFocus()
                // Returning false leaves the touch unconsumed, so the root's own touch handling
                // still runs.
                return@setOnTouchListener false
            }
        }

    }

    fun checkRequiredFields(): Boolean {
        with(binding) {
            var isInvalidEdPhone = edPhone.text.isNullOrBlank()
            var isInvalidEdEmergencyContactPerson = edEmergencyContactPerson.text.isNullOrBlank()

            // The contact person is checked before the phone, so when both are blank only the
            // contact-person message appears.
            if (isInvalidEdEmergencyContactPerson) {
                val snackbar = Snackbar.make(
                    llSliderThree,
                    getString(R.string.lbl_pls_enter_emergency_contact_person),
                    Snackbar.LENGTH_LONG
                )
                showSnackbarActionRes(snackbar, R.string.lbl_ok) {
                    snackbar.dismiss()
                }
                snackbar.show()
            } else {
                if (isInvalidEdPhone) {
                    val snackbar = Snackbar.make(
                        llSliderThree,
                        getString(R.string.lbl_pls_enter_emergency_contact_phone_number),
                        Snackbar.LENGTH_LONG
                    )
                    showSnackbarActionRes(snackbar, R.string.lbl_ok) {
                        snackbar.dismiss()
                    }
                    snackbar.show()
                } else {
                    // True only when neither field is blank; every other path reaches the false
                    // below after showing a snackbar.
                    return true
                }

            }
            return false
        }
    }
}
