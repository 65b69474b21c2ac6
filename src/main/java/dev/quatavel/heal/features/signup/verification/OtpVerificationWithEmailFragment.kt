/*
 * Shows the e-mail address from the navigation arguments and attaches a click listener to it.
 * inflateBinding builds a TitleBinding after checking the layout's children. onViewCreated casts
 * the binding it receives back to TitleBinding, so both methods must agree on that type.
 */
package dev.quatavel.heal.features.signup.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.TitleBinding
import app.navargs.NavigationClickListener
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseFragment
import signupnav.EmailFragmentArgs

class OtpVerificationWithEmailFragment : BaseFragment<ViewBinding>() {

    /**
     * Read lazily from the fragment's arguments. Reading value before any arguments are set
     * throws.
     */
    @JvmField val navArgs = navArgs<EmailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if binding is not a TitleBinding.
        with(binding as TitleBinding) {
            tvEmail.text = navArgs.value.email
            tvEmail.setOnClickListener(NavigationClickListener(this@OtpVerificationWithEmailFragment, 3))
        }
    }

    // Inflates the layout and verifies that every required child view is present.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent, so the caller attaches the root. The root must be a
        // ConstraintLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_otp_verification_with_email, null, false)
        // id always names the view being checked, so a failed lookup reports that view. For
        // example, if tv_email is absent, the chain falls through with id still set to tv_email.
        var id = R.id.guideline
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
            id = R.id.imageButton
            if (ViewBindings.findChildViewById<ImageButton>(view, R.id.imageButton) != null) {
                id = R.id.ll_email
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_email) != null) {
                    id = R.id.tv_email
                    val tvEmail = ViewBindings.findChildViewById<TextView>(view, R.id.tv_email)
                    if (tvEmail != null) {
                        id = R.id.tv_email_lbl
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_email_lbl) != null) {
                            id = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                // Only tvEmail is kept; the other lookups only confirm that those
                                // views exist.
                                return TitleBinding(view as ConstraintLayout, tvEmail)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /** The marker NavigationClickListener reads before it opens the send-e-mail dialog. */
        @JvmField val stableMarker = 0
    }
}
