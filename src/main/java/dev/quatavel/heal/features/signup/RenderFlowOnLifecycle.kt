/*
 * Watches a StateFlow of Resource<Unit> while the fragment's view lifecycle is at least CREATED,
 * and handles each state on the main thread. Success only logs. Error inflates an
 * AccountDialogBinding, puts the error message into it and shows a non-cancelable Material dialog.
 * That dialog's action button gets a ResetSignUpClickListener holding the fragment, the sign-up
 * binding and the dialog itself. Loading, Empty and any other state do nothing.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import app.binding.AccountDialogBinding
import app.binding.SignUpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.signup.listeners.ResetSignUpClickListener
import timber.log.Timber
import app.result2.Resource

class RenderFlowOnLifecycle(
    private val fragment: Fragment,
    private val flow: StateFlow<Resource<Unit>>,
    private val signUpFragment: NewSignUpFragment,
    private val binding: SignUpBinding
) {
    suspend operator fun invoke() {
        // Uses viewLifecycleOwner, which throws if the fragment has no view, so invoke must run
        // only after the view is created; collection stops when the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                when (it) {
                    is Resource.Loading -> {
                        withContext(Dispatchers.Main) { }
                    }

                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            Timber.i("Referral code is correct")
                        }
                    }

                    is Resource.Error -> {
                        withContext(Dispatchers.Main) {
                            val errorMessage = it.errorMessage
                            // Timber.tag applies only to the next log call on this thread, so the
                            // tag goes to the message below.
                            Timber.tag("MEOW")
                            Timber.i("error view = $errorMessage")

                            val view =
                                AccountDialogBinding.inflate(signUpFragment.layoutInflater)
                            view.messageText.text = errorMessage
                            val alertDialog =
                                MaterialAlertDialogBuilder(
                                    signUpFragment.requireContext(),
                                    R.style.AlertDialogStyle
                                ).apply {
                                    this.setView(view.root)
                                    // Back presses and touches outside the dialog do not dismiss
                                    // it.
                                    setCancelable(false)
                                }.create()
                            // Set on the created dialog before show, so the custom background
                            // replaces the default window background.
                            alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                            // Attached after create() because the listener receives the
                            // alertDialog instance.
                            view.actionButton.setOnClickListener(
                                ResetSignUpClickListener(
                                    signUpFragment,
                                    binding,
                                    alertDialog
                                )
                            )
                            alertDialog.show()
                        }
                    }

                    is Resource.Empty -> {
                        withContext(Dispatchers.Main) { }
                    }

                    else -> {
                        withContext(Dispatchers.Main) { }
                    }
                }
            }
        }
    }
}
