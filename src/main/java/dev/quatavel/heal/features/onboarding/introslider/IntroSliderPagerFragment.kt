/*
 * Shows the onboarding intro as a swipeable pager. The view model's list is requested each time
 * the fragment starts. Each successful result becomes one dot view in the dots container and one
 * IntroSliderFragment carrying that item's title, description and image URL, all handed to a
 * FragmentListAdapter on the ViewPager2. Errors appear as a message, and the page list and
 * page-change callback are torn down with the view.
 */
package dev.quatavel.heal.features.onboarding.introslider

import app.di2.FragmentListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerLayoutBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import result.DataState
import util.showMessage

@AndroidEntryPoint
class IntroSliderPagerFragment() : Hilt_IntroSliderPagerFragment<PagerLayoutBinding>() {

    /**
     * Lazy, so the listener is built on first registration; the same instance is passed to both
     * register and unregister, which ViewPager2 needs to remove it.
     */
    private val onPageChangeCallBack by lazy { IntroSliderPageChangeListener(this) }

    private val viewModel by viewModels<IntroSliderViewModel>()

    /**
     * Pages in display order, one per onboarding item, filled when a Success arrives.
     */
    @JvmField val fragments = arrayListOf<Fragment>()

    init {
        // Requests the onboarding list every time the fragment reaches STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getOnBoardingListFlow()
            }
        }
    }

    /**
     * Set only when a Success arrives, so it stays uninitialized while the state is Loading or
     * Error.
     */
    private lateinit var adapter: FragmentListAdapter

    /**
     * Binds by hand: the root must be a ConstraintLayout, and the dots container is checked before
     * the pager. So missingId names the first child not found, for example ll_dots when both are
     * absent.
     */
    override fun createBinding(inflater: LayoutInflater): PagerLayoutBinding {
        val view = inflater.inflate(R.layout.fragment_intro_slider_pager, null, false)
        val root = view as ConstraintLayout
        var missingId = R.id.ll_dots
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_dots)
        if (container != null) {
            missingId = R.id.vp_slider
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_slider)
            if (viewPager != null) {
                return PagerLayoutBinding(root, container, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // uiState is a StateFlow, so collecting first gets the current value (Loading before
            // any load) and then each later state; Loading falls into the empty else branch.
            viewModel.uiState.collect {
                when (it) {
                    is DataState.Success -> {
                        it.data.forEachIndexed { index, onBoarding ->
                            val tab =
                                layoutInflater.inflate(R.layout.textview_slider, null) as TextView
                            // Each dot carries its item index as its tag, so the third item's dot
                            // is tagged 2.
                            tab.setTag(index)
                            binding.container.addView(tab)
                            val sliderFragment = IntroSliderFragment()
                            val arguments = Bundle()
                            arguments.putString("slider_argument_title", onBoarding.title)
                            arguments.putString("slider_argument_description", onBoarding.description)
                            arguments.putString("slider_argument_image_url", onBoarding.imageUrl)
                            sliderFragment.arguments = arguments
                            fragments.add(sliderFragment)
                        }
                        // The adapter is given the fragments list built above, so its pages follow
                        // the same order as the dots.
                        adapter =
                            FragmentListAdapter(
                                this@IntroSliderPagerFragment,
                                fragments,
                            )
                        binding.viewPager.adapter = adapter
                    }

                    is DataState.Error -> {
                        requireContext().showMessage(it.message)
                    }

                    else -> {}
                }
            }
        }
        // Registered once per created view and unregistered in onDestroyView, so at most one
        // registration is live per view.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallBack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without clearing, a recreated view would append a second set of pages after the old
        // ones.
        fragments.clear()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallBack)
    }

    companion object {
        private const val START_INDEX = 0
    }
}
