/*
 * Loads the terms and conditions page into the web view, handing the loading indicator to the
 * shared loadWebPage helper, and wires the back arrow to return to the previous destination.
 */
package dev.quatavel.heal.features.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.binding.FragmentTermsAndConditionsBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import app.ui2.loadWebPage

class TermsAndConditionsFragment : BaseFragment<FragmentTermsAndConditionsBinding>() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val wv = binding.wvTnc
        val lb = binding.pbLoading

        // The page address is fixed in code, so changing the shown terms needs no other setting;
        // the progress bar is passed along so the helper can drive it while the page loads.
        wv.loadWebPage("https://api.wellness-portal.example/api/pages/mobile/tnc", lb)
        binding.ivBackArrow.setOnClickListener {
            // navigateUp pops this screen off the navigation stack rather than opening a new
            // destination.
            findNavController().navigateUp()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTermsAndConditionsBinding =
        FragmentTermsAndConditionsBinding.inflate(inflater)

    companion object {
        /** The marker NavigationClickListener reads before it navigates up from this screen. */
        @JvmField val defaultFlags = 0
    }
}
