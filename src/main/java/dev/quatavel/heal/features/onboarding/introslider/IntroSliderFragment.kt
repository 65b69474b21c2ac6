/*
 * Renders one intro slide from fragment arguments: a title, a scrollable description, and an image
 * loaded from a URL. The arguments must be set before the view is created.
 */
package dev.quatavel.heal.features.onboarding.introslider

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.databinding.FragmentIntroSilderBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.loadImageFromBackground
import timber.log.Timber
import util.contextNonNull

class IntroSliderFragment : BaseFragment<ViewBinding>() {
    companion object {}

    /**
     * The binding is typed as ViewBinding, so onViewCreated casts it back to
     * FragmentIntroSilderBinding before touching views.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentIntroSilderBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments or a key are missing, the value is null and that TextView shows empty.
        // The keys must match those used by whoever builds this fragment.
        val title = arguments?.getString("slider_argument_title")
        val description = arguments?.getString("slider_argument_description")
        val imgUrl = arguments?.getString("slider_argument_image_url")
        Timber.d("$title $description $imgUrl")
        (binding as FragmentIntroSilderBinding).tvSliderDescription.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        (binding as FragmentIntroSilderBinding).tvSliderDescription.movementMethod = ScrollingMovementMethod()

        (binding as FragmentIntroSilderBinding).tvSliderTitle.text = title
        (binding as FragmentIntroSilderBinding).tvSliderDescription.text = description
        (binding as FragmentIntroSilderBinding).ivImage.loadImageFromBackground(contextNonNull, imgUrl)

    }

}
