package dev.quatavel.heal.features.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.FragmentTermsAndConditionsBinding
import app.ui2.loadWebPage
import dev.quatavel.heal.appbase.core.BaseFragment

/** The privacy policy page, shown the way the terms and conditions are: a WebView with back. */
class PrivacyPolicyFragment : BaseFragment<FragmentTermsAndConditionsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.wvTnc.loadWebPage("https://api.wellness-portal.example/api/pages/mobile/privacy", binding.pbLoading)
        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTermsAndConditionsBinding =
        FragmentTermsAndConditionsBinding.inflate(inflater)
}
