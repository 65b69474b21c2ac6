/*
 * Hosts the advertisement slider: it asks the view model for the list, collects its state while
 * the view exists, and on each success rebuilds one dot and one HealthAdsSliderFragment per item
 * before giving the pages to a new adapter. A page-change callback recolors the dots by the index
 * in each dot's tag, so dots and page positions must stay in step; it is registered in
 * onViewCreated and unregistered in onDestroyView.
 */
package dev.quatavel.heal.features.home.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentHealthAdsSliderPagerBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import app.di2.FragmentListAdapter
import app.result2.Resource
import kotlinx.coroutines.launch
import util.showMessage

@AndroidEntryPoint
class HealthAdsSliderPagerFragment : Hilt_HealthAdsSliderPagerFragment<FragmentHealthAdsSliderPagerBinding>() {

    override fun createBinding(inflater: LayoutInflater): FragmentHealthAdsSliderPagerBinding {
        return FragmentHealthAdsSliderPagerBinding.inflate(inflater)
    }
    private val viewModel: HealthAdsSliderViewModel by viewModels()
    /**
     * Shared by the success handler, the adapter and the page callback; its size decides how many
     * dots the callback recolors.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private lateinit var adapter: FragmentListAdapter

    private lateinit var onPageChangeCallBack: ViewPager2.OnPageChangeCallback

    override fun onDestroyView() {
        fragments.clear()
        binding.vpSlider.unregisterOnPageChangeCallback(onPageChangeCallBack)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests the list each time the view is created; the state flow also hands its current
        // value to the collector below as soon as it starts.
        viewModel.getOnBoardingListFlow()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        timber.log.Timber.d(state.value.size.toString())
                        // Clearing pages and dots first keeps a repeated success from appending
                        // duplicates.
                        fragments.clear()
                        binding.llDots.removeAllViews()

                        // Pages take their image from this array by list index, not from the list
                        // values, so the list may hold at most three items.
                        val drawables = arrayOf(
                            R.drawable.homepage_new_slider1,
                            R.drawable.homepage_new_slider2,
                            R.drawable.homepage_new_slider3
                        )

                        state.value.forEachIndexed { index, _ ->
                            // Add dot
                            val txtDot = layoutInflater.inflate(R.layout.textview_slider, null) as TextView
                            // The tag is the page index that the page callback later looks up.
                            txtDot.tag = index
                            binding.llDots.addView(txtDot)

                            // Add fragment

                            val imageUrl = drawables[index]
                            val fragment = HealthAdsSliderFragment()
                            val args = Bundle().apply {
                                putInt("slider_argument_image_url", imageUrl)
                            }
                            fragment.arguments = args
                            fragments.add(fragment)
                        }

                        // A new adapter is built on each success so the pager is given the rebuilt
                        // list.
                        adapter = FragmentListAdapter(this@HealthAdsSliderPagerFragment, fragments)
                        binding.vpSlider.adapter = adapter

                    }
                    is Resource.Error -> {
                        requireContext().showMessage(state.errorMessage)
                    }
                    else -> {}
                }
            }
        }

        // Highlights the dot of the current page
        onPageChangeCallBack = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, selecting position 1 colors dot 1 colorWhite and dots 0 and 2
                // colorPrimaryLight; before any success the list is empty and nothing is
                // recolored.
                for ((count, _) in fragments.withIndex()) {
                    val tv: TextView
                    val color: Int
                    if (count == position) {
                        tv = binding.llDots.findViewWithTag<TextView>(count)
                        color = R.color.colorWhite
                    } else {
                        tv = binding.llDots.findViewWithTag<TextView>(count)
                        color = R.color.colorPrimaryLight
                    }

                    tv.setTextColor(ContextCompat.getColor(requireContext(), color))
                }
            }
        }

        binding.vpSlider.registerOnPageChangeCallback(onPageChangeCallBack)
    }
}
