/*
 * Shows the About screen. createBinding inflates the layout and looks up each required child in a
 * fixed order, then either returns an AboutBinding or throws naming the first missing view.
 * onViewCreated reaches those views through binding. It loads the refund policy HTML from a string
 * resource into the WebView, then sets click listeners. The back arrow pops the back stack, and
 * the two links in the included layout navigate by action id.
 */
package dev.quatavel.heal.features.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import binding.AboutBinding
import binding.LayoutTncBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseFragment

class AboutFragment : BaseFragment<AboutBinding>() {
    override fun createBinding(inflater: LayoutInflater): AboutBinding {
        // A null parent with attachToRoot false returns the layout's own root, so the later cast
        // checks that root.
        val view = inflater.inflate(R.layout.fragment_about, null, false)
        // Every required child view must be present; otherwise the first missing id is reported
        var missingId = R.id.card_about
        // missingId is set before each lookup, so a failed check leaves it naming that view. For
        // example, if card_tnc is absent, the chain stops at the third check with missingId equal
        // to card_tnc.
        if (ViewBindings.findChildViewById<CardView>(view, R.id.card_about) != null) {
            missingId = R.id.card_privacy
            if (ViewBindings.findChildViewById<CardView>(view, R.id.card_privacy) != null) {
                missingId = R.id.card_tnc
                if (ViewBindings.findChildViewById<CardView>(view, R.id.card_tnc) != null) {
                    missingId = R.id.iv_back_arrow
                    val ivBackArrow: ImageButton? =
                        ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
                    if (ivBackArrow != null) {
                        missingId = R.id.layout_tnc
                        val layoutTncView: View? =
                            ViewBindings.findChildViewById<View>(view, R.id.layout_tnc)
                        if (layoutTncView != null) {
                            // Binding the included view gives access to tvTermsConditions and
                            // tvPrivacyPolicy, which onViewCreated uses.
                            val layoutTnc = LayoutTncBinding.bind(layoutTncView)
                            missingId = R.id.title_layout
                            // The title views are only checked for presence. The binding keeps
                            // just the root, back arrow, included layout and WebView.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.title_layout) != null) {
                                missingId = R.id.tv_title_mid
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_mid) != null) {
                                    missingId = R.id.wv_refund_policy
                                    val wvRefundPolicy: WebView? =
                                        ViewBindings.findChildViewById<WebView>(view, R.id.wv_refund_policy)
                                    if (wvRefundPolicy != null) {
                                        // The root must be a NestedScrollView; any other root type
                                        // throws ClassCastException here.
                                        return AboutBinding(
                                            view as NestedScrollView,
                                            ivBackArrow,
                                            layoutTnc,
                                            wvRefundPolicy
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its full resource name so the exception text identifies the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Refund Policy **/
        val refundPolicyText =
            getString(R.string.lbl_about_refund_policy)
        // The HTML is loaded as data with null base and history URLs, so no page is fetched.
        binding.wvRefundPolicy.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setLayerType(View.LAYER_TYPE_NONE, null)
            loadDataWithBaseURL(
                null,
                refundPolicyText,
                "text/html",
                "UTF-8",
                null
            )
        }

        /** On Click Listeners **/

        // back clicked
        binding.ivBackArrow.setOnClickListener {
            findNavController().popBackStack()
        }
        // to terms and condition
        binding.layoutTnc.tvTermsConditions.setOnClickListener {
            // Uses a navigation action id rather than a destination id.
            findNavController().navigate(R.id.to_terms_and_condition)
        }
        // to privacy policy
        binding.layoutTnc.tvPrivacyPolicy.setOnClickListener {
            findNavController().navigate(R.id.to_privacy_policy)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
