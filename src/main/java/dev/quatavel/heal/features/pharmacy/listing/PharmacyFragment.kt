/*
 * Hosts a pager of pharmacy tabs in this fragment's binding. onViewCreated runs setupTabs, which
 * sizes a child-fragment adapter by PHARMACY_POSITION_COUNT and ties the tab strip to the pager so
 * each tab takes its label from the matching string.
 */
package dev.quatavel.heal.features.pharmacy.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PharmacyBinding
import dev.quatavel.heal.appbase.core.BaseSetupFragment
import app.ui2.scaleRecyclerTouchSlop
import app.tabs.TabPagerAdapter

@AndroidEntryPoint
class PharmacyFragment() : Hilt_PharmacyFragment<PharmacyBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = PharmacyBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setupTabs()
            fabSearch.setOnClickListener { }
            fabFilter.setOnClickListener { }
        }
    }

    override fun PharmacyBinding.setupObservers() {
    }

    override fun PharmacyBinding.setupTabs() {
        // The mediator reads tabArray[position] for positions 0 through PHARMACY_POSITION_COUNT -
        // 1, so this array needs at least that many entries; with three labels and a count of 3,
        // indices 0, 1 and 2 line up.
        val tabArray = arrayOf(
            getString(R.string.tab_current_medicine),
            getString(R.string.tab_delivery),
            getString(R.string.tab_history),
        )

        val adapter = TabPagerAdapter(
            childFragmentManager,
            lifecycle,
            PHARMACY_POSITION_COUNT,
        )

        binding.viewPager.apply {
            // Keeps one page on each side of the current one alive, so from the middle tab both
            // neighbours stay built.
            offscreenPageLimit = 1
            setAdapter(adapter)
        }
        binding.viewPager.scaleRecyclerTouchSlop(PHARMACY_POSITION_COUNT)

        TabLayoutMediator(
            binding.tabPharmacy,
            binding.viewPager
        ) { tab, position -> tab.text = tabArray[position] }.attach()
    }

    override fun PharmacyBinding.setupClickListeners() {
        fabSearch.setOnClickListener { }
        fabFilter.setOnClickListener { }
    }

    companion object {
        const val PHARMACY_POSITION_COUNT = 3
        const val DEFAULT_TAB_INDEX = 0
    }
}
