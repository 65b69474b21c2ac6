/*
 * Shows one slider page by putting a drawable resource id from its arguments into the binding's
 * image view.
 */
package dev.quatavel.heal.features.home.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.FragmentAdvertisementSliderBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.setDrawableImage

class HealthAdsSliderFragment : BaseFragment<FragmentAdvertisementSliderBinding>() {

    override fun createBinding(inflater: LayoutInflater): FragmentAdvertisementSliderBinding {
        return FragmentAdvertisementSliderBinding.inflate(inflater)
    }
    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0, not null, when the Bundle exists but lacks the key, so the
        // launcher-icon fallback applies only when arguments is null.
        val urlImage = arguments?.getInt("slider_argument_image_url")
        binding.ivImage.setDrawableImage(urlImage ?: R.mipmap.ic_launcher)
    }

}
