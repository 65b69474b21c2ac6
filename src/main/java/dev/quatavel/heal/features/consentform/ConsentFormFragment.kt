package dev.quatavel.heal.features.consentform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import databinding.ConsentFormBinding
import app.ui2.loadWebPage
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseFragment
import androidx.viewbinding.ViewBindings

class ConsentFormFragment : BaseFragment<ConsentFormBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar is passed along with the page address.
        binding.wvConsentForm.loadWebPage("https://api.clinic.example/api/pages/mobile/consent",binding.pbLoading)
        binding.ivBackArrow.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun getBinding(inflater: LayoutInflater): ConsentFormBinding {
        // Inflated without a parent; the root is a standalone view until the fragment attaches it.
        val view = inflater.inflate(R.layout.fragment_consent_form, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.iv_back_arrow
        val ivBackArrow = ViewBindings.findChildViewById<View>(view, R.id.iv_back_arrow) as ImageButton?
        if (ivBackArrow != null) {
            id = R.id.pb_loading
            val pbLoading = ViewBindings.findChildViewById<View>(view, R.id.pb_loading) as ProgressBar?
            if (pbLoading != null) {
                id = R.id.tv_title
                // The title must be present but is not kept in the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView?) != null) {
                    id = R.id.wv_consent_form
                    val wvConsentForm = ViewBindings.findChildViewById<View>(view, R.id.wv_consent_form) as WebView?
                    if (wvConsentForm != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
                        return ConsentFormBinding(view as ConstraintLayout, ivBackArrow, pbLoading, wvConsentForm)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reports the first missing id in check order: back arrow, progress bar, title, then web
        // view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
