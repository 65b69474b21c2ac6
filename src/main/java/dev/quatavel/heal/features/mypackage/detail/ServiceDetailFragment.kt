/*
 * Shows one service's details as a tab strip linked to a page pager. setupViews reads the uiData
 * navigation argument and builds an info page, plus a doctor page only when uiData.doctors is
 * non-empty. It then hands those child fragments to the pager and links the tabs to it. The back
 * button is wired in clearBinding.
 */
package dev.quatavel.heal.features.mypackage.detail

import app.di2.FragmentListAdapter
import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceDetailBinding
import dev.quatavel.heal.appbase.BindingFragment
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment
import app.nav.mypackage.ServiceDetailFragmentArgs
import app.ui.TabTextConfigurator
import app.ui2.scaleRecyclerTouchSlop

@AndroidEntryPoint
class ServiceDetailFragment : BindingFragment<ServiceDetailBinding>() {
    /**
     * Public because ServiceInfoFragment reads its data through parentFragment.args instead of
     * receiving its own arguments.
     */
    val args: ServiceDetailFragmentArgs by navArgs()

    override fun getViewBinding(
        inflater: LayoutInflater
    ) = ServiceDetailBinding.inflate(inflater)

    override fun setupViews(binding: ServiceDetailBinding) {
        // Tabs + ViewPager
        val tabInfo = getString(R.string.tab_info)
        val tabServiceDoctor = getString(R.string.tab_service_doctor)
        // Titles and fragments must match in count and order, since the mediator labels each page
        // by position; with no doctors both hold one entry, otherwise two.
        val tabTitles = if (args.uiData.doctors.isNotEmpty()) arrayOf(
            tabInfo, tabServiceDoctor
        ) else arrayOf(tabInfo)
        val fragments = if (args.uiData.doctors.isNotEmpty()) listOf(
            ServiceInfoFragment(), ServiceDoctorPagingFragment()
        ) else listOf(ServiceInfoFragment())

        // There are at most two pages, so a limit of 2 keeps every page alive while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = FragmentListAdapter(
            childFragmentManager, lifecycle, fragments
        )

        binding.viewPager.scaleRecyclerTouchSlop(tabTitles.size)

        // Disable swipe to switch pages
        binding.viewPager.isUserInputEnabled = false

        // attach tabs
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, TabTextConfigurator(tabTitles, 7)
        ).attach()

        }

    override fun observeViewModel(binding: ServiceDetailBinding) {}

    override fun clearBinding(binding: ServiceDetailBinding) {
        binding.backButton.setOnClickListener {
            navigateBack()
        }
    }
}
