/*
 * Shows a service's detail screen as swipeable tabs. The info page is always shown, and a doctor
 * list page is added only when the "uiData" argument holds doctors. Tab titles and pages come from
 * two parallel lists, so position i labels fragment i.
 */
package dev.quatavel.heal.features.belmedex.detail

import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import app.di2.FragmentListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceDetailBinding
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import dev.quatavel.heal.features.belmedex.servicedoctor.paging.ServiceDoctorPagingFragment
import app.navigation.BelmeDexServiceDetailFragmentArgs
import app.ui2.scaleRecyclerTouchSlop

@AndroidEntryPoint
class BelmeDexServiceDetailFragment : Hilt_BelmeDexServiceDetailFragment<ServiceDetailBinding>() {

    val navArgs: BelmeDexServiceDetailFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater) = ServiceDetailBinding.inflate(inflater)

    override fun initializeUi(binding: ServiceDetailBinding) {
        val tabInfo = getString(R.string.tab_info)
        val tabDoctor = getString(R.string.tab_service_doctor)
        // Reads the bundle directly under the "uiData" key. A missing argument gives null, which
        // counts as having no doctors and leaves a single tab.
        val doctors = arguments?.getSerializable("uiData") as ServiceDetailUiData?
        val isDoctorEmpty = doctors?.doctors.isNullOrEmpty()

        // tabNames and fragments must keep the same length and order, because the mediator below
        // labels each page by indexing tabNames with the pager position.
        val tabNames = if (isDoctorEmpty) arrayOf(tabInfo) else arrayOf(tabInfo, tabDoctor)
        val fragments = if (isDoctorEmpty) listOf(ServiceInfoFragment())
        else listOf(ServiceInfoFragment(), ServiceDoctorPagingFragment())

        binding.viewPager.apply {
            // There are at most two pages, so a limit of 2 keeps both fragments alive while the
            // user switches tabs.
            offscreenPageLimit = 2
            adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments)
        }
        binding.viewPager.scaleRecyclerTouchSlop(tabNames.size)
        // attach() runs after the adapter is set, so the mediator builds one tab for each adapter
        // item.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabNames[position]
        }.attach()
    }

    override fun setupListeners(binding: ServiceDetailBinding) {
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
    }

    override fun observeViewModel(binding: ServiceDetailBinding) {}

}
