package dev.quatavel.heal.features.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.binding.FragmentTermsAndConditionsBinding
import app.ui2.loadWebPage
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseFragment

/** The privacy policy page, shown the way the terms and conditions are: a WebView with back. */
class PrivacyPolicyFragment : BaseFragment<FragmentTermsAndConditionsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is the terms page's, titled "Terms and conditions".
        view.findViewById<TextView>(R.id.tv_title).setText(R.string.lbl_privacy_policy)
        binding.wvTnc.loadWebPage("https://api.wellness-portal.example/api/pages/mobile/privacy", binding.pbLoading)
        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTermsAndConditionsBinding =
        FragmentTermsAndConditionsBinding.inflate(inflater)
}
