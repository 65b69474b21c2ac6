/*
 * Shows the appointment screen: a view pager with tabs titled Upcoming, Completed and Cancelled,
 * plus a header for the current user. The header name has two sources, a "selectUser" fragment
 * result and the view model's user flow, and whichever arrives last is shown. Only flow emissions
 * also add to patients.
 */
package dev.quatavel.heal.features.appointment.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAppointmentBinding
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.dialog.Item
import app.ui2.scaleRecyclerTouchSlop
import app.di2.ActionClickListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.tabs.TabPagerAdapter
import app.ui.TabTextConfigurator

@AndroidEntryPoint
class AppointmentFragment : Hilt_AppointmentFragment<FragmentAppointmentBinding>() {
    /**
     * Scoped to this fragment, not the activity, so it is not shared with sibling fragments.
     */
    private val viewModel by viewModels<CommonViewModel>()
    /**
     * Every user emission adds one entry and nothing here clears it, so a user emitted twice is
     * listed twice.
     */
    val patients = arrayListOf<AppointmentPatient>()

    companion object {
        const val INITIAL_TAB_POSITION = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentAppointmentBinding =
        FragmentAppointmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Same order as the first three AppointmentTabType constants.
        val tabTitles = arrayOf("Upcoming", "Completed", "Cancelled")
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, lifecycle, 0)
        binding.viewPager.scaleRecyclerTouchSlop(3)
        // attach() needs the pager adapter set first, because the mediator reads it when it
        // attaches.
        TabLayoutMediator(binding.tabAppointment, binding.viewPager, TabTextConfigurator(tabTitles, 0)).attach()

        binding.layoutSelectUser.setOnClickListener {  }
        binding.fabSearch.setOnClickListener {
            ActionClickListener(this, 14).onClick(it)
        }
        // The bundle must hold an Item under "item", or the cast throws. This path sets only the
        // name, leaving the HRN and patients as they were.
        setFragmentResultListener("selectUser") { requestKey, bundle ->
            val user = bundle.getSerializable("item") as Item
            binding.tvUserName.text = user.name
        }

        // Collection is tied to the view's lifecycleScope and stops when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.user.collect(SelectedUserCollector())
        }
    }

    // Shows the selected user and keeps them as an appointment patient.
    private inner class SelectedUserCollector : FlowCollector<User> {
        override suspend fun emit(value: User) {
            binding.tvUserName.text = value.name
            binding.tvUserHrnId.text = "HRN - ${value.hospitalRegistrationNumber}"
            patients.add(AppointmentPatient(value.name, value.hospitalRegistrationNumber))
        }
    }
}
