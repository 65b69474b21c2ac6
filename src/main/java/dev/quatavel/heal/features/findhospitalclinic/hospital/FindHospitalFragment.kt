/*
 * Shows a back arrow and a pager with a hospital page and a clinic page, labelled by a
 * TabLayoutMediator tab strip. The pages are hosted through the child fragment manager and this
 * fragment's lifecycle.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.databinding.FragmentFindHospitalBinding
import app.di2.FragmentListAdapter
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.TabClinicFragment
import dev.quatavel.heal.features.findhospitalclinic.hospital.tab.TabHospitalFragment
import app.ui2.scaleRecyclerTouchSlop

class FindHospitalFragment : BaseFragment<FragmentFindHospitalBinding>() {

    companion object {
        const val HOSPITAL_TAB_INDEX = 0
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.ivBackArrow.setOnClickListener { findNavController().navigateUp() }


        //tabs

        val tabHospital = TabHospitalFragment()
        val tabClinic = TabClinicFragment()
        val tabView = listOf(tabHospital, tabClinic)

        // Labels match pages by index, so keep this array the same order and length as tabView, or
        // the mediator fails on a missing position.
        val tabText = arrayOf("Hospitals", "Clinics")

        val adapter = FragmentListAdapter(
            childFragmentManager,
            lifecycle,
            tabView,
            1
        )

        binding.viewPager.adapter = adapter

        binding.viewPager.scaleRecyclerTouchSlop(3)


        // attach() makes one tab per adapter page and keeps tab and page selection in sync. It
        // needs the adapter already set, so it runs last.
        TabLayoutMediator(
            binding.tabHospital,
            binding.viewPager
        ) { tab, position -> tab.text = tabText[position] }.attach()

    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentFindHospitalBinding =
        FragmentFindHospitalBinding.inflate(inflater, null, false)


}
