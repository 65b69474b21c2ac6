/*
 * Shows the onboarding ads screen using only its inflated FragmentAdsBinding layout. Through
 * @AndroidEntryPoint, Hilt supplies AdsViewModel, which viewModels() creates lazily on first
 * access and scopes to this fragment.
 */
package dev.quatavel.heal.features.onboarding.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.databinding.FragmentAdsBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment

@AndroidEntryPoint
class AdsFragment : Hilt_AdsFragment<ViewBinding>() {
    private val viewModel: AdsViewModel by viewModels()

    /**
     * The binding is returned as plain ViewBinding, so code that needs its views must cast it to
     * FragmentAdsBinding.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentAdsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ads screen needs no setup beyond its inflated layout.
    }

}
