/*
 * Shows the user's coupons in a tabbed pager. Each user emission from CommonViewModel shows the
 * spinner and fetches the coupon list for that patient id. The first coupon state then hides the
 * spinner and builds four child pages, one per coupon type, and ties them to the tab bar with a
 * TabLayoutMediator. initBindingView must create the adapter before any state arrives. The
 * mediator also marks that the pages exist, so they are built once per view.
 */
package dev.quatavel.heal.features.home.mycoupon.list

import app.di2.FragmentListAdapter
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.databinding.FragmentMyCouponBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.base.BaseBindingFragment
import dev.quatavel.heal.features.CommonViewModel
import app.ui2.hideGone
import app.ui2.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCouponFragment :
    Hilt_MyCouponFragment<FragmentMyCouponBinding>() {

    private val myCouponViewModel: MyCouponViewModel by viewModels()
    private val viewModel: CommonViewModel by viewModels()

    private lateinit var adapter: FragmentListAdapter

    /**
     * Patient id of the latest user emission; it stays 0 until the first one arrives.
     */
    private var userId = 0L

    private var tabMediator: TabLayoutMediator? = null

    override fun inflateBinding(inflater: LayoutInflater): FragmentMyCouponBinding =
        FragmentMyCouponBinding.inflate(inflater)

    override fun onDestroyView() {
        // Detaching drops the mediator's hold on the old tab bar and pager, and nulling it lets
        // the next view build its pages again.
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
        _binding = null
    }

    override fun onBindViewClick(binding: FragmentMyCouponBinding) = with(binding) {
        ibBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun initialNetworkCalls() {

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the block still running for an older user, so a fetch always
            // runs for the newest patient id.
            viewModel.userFlow.collectLatest { user ->
                userId = user.patientId
                binding.pbLoading.show()
                myCouponViewModel.getMyCouponList(userId)
            }
        }

    }

    override fun collectFlows(binding: FragmentMyCouponBinding) {

        viewLifecycleOwner.lifecycleScope.launch {
            myCouponViewModel.couponState.collectLatest { couponState ->
                with(binding) {
                    pbLoading.hideGone()
                    // Later states only hide the spinner; the pages built from the first state
                    // stay as they are.
                    if (tabMediator != null) return@with
                    // An empty type lists every coupon
                    val fragments = arrayListOf(
                        MyCouponChildFragment.newInstance(""),
                        MyCouponChildFragment.newInstance("APPOINTMENT"),
                        MyCouponChildFragment.newInstance("PACKAGE"),
                        MyCouponChildFragment.newInstance("SUBSCRIPTION")
                    )
                    adapter.fragments = fragments
                    // Titles are looked up by pager position, so their order must match the
                    // fragments list above.
                    val tabTitles = listOf("All", "Appointment", "Package", "Subscription")

                    tabMediator = TabLayoutMediator(
                        tabCoupon,
                        viewPager
                    ) { tab, position ->
                        tab.text = tabTitles[position]
                    }.apply { attach() }
                }
            }
        }

    }

    override fun initBindingView(binding: FragmentMyCouponBinding) {
        setupViewPager(binding)
    }

    private fun setupViewPager(binding: FragmentMyCouponBinding) {
        adapter = FragmentListAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // With four pages, a limit of three keeps every page alive, so switching tabs never
        // recreates a child.
        binding.viewPager.offscreenPageLimit = 3
    }

}
