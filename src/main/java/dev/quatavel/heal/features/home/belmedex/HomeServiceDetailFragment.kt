/*
 * Shows a service's detail as swipeable tabs: an info tab always, plus a doctor tab only when the
 * navigation arguments list doctors. Arguments are read lazily from the fragment's bundle. The tab
 * titles and child fragments are built in matching order, so TabLayoutMediator pairs each title
 * with its page. The back button pops the navigation back stack.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.binding.ServiceDetailBinding
import app.di2.FragmentListAdapter
import app.nav.packages.HomeServiceDetailArgs
import app.ui.TabTextConfigurator
import app.ui2.scaleRecyclerTouchSlop
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeServiceDetailFragment : Hilt_HomeServiceDetailFragment<ServiceDetailBinding>() {

    /**
     * Arguments are read on the first access of args; a fragment started without a bundle throws
     * IllegalStateException at that point.
     */
    private val navArgsLazy = NavArgsLazy(HomeServiceDetailArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun initializeUi(binding: ServiceDetailBinding)  {
        val infoTab = getString(R.string.tab_info)
        val doctorTab = getString(R.string.tab_service_doctor)
        // Titles and fragments must stay the same length and order. For example, no doctors gives
        // one title and one ServiceInfoFragment.
        val tabTitles =
            if (args.uiData.doctors.isEmpty()) arrayOf(infoTab) else arrayOf(infoTab, doctorTab)
        val fragments = arrayListOf<Fragment>()
        if (args.uiData.doctors.isEmpty()) {
            fragments.add(ServiceInfoFragment())
        } else {
            fragments.add(ServiceInfoFragment())
            fragments.add(HomeServiceDoctorPagingFragment())
        }

        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments, 2)
        binding.viewPager.scaleRecyclerTouchSlop(tabTitles.size)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTextConfigurator(tabTitles, 3)).attach()
    }

    override fun onBindingCreated(binding: ServiceDetailBinding) {
    }

    override fun setupListeners(binding: ServiceDetailBinding) {
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
    }

    override fun createBinding(inflater: LayoutInflater): ServiceDetailBinding {
        return ServiceDetailBinding.inflate(inflater)
    }

    val args: HomeServiceDetailArgs get() = navArgsLazy.value

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
