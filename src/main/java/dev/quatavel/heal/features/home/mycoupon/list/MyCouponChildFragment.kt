/*
 * Shows one tab of the user's coupons, filtered by a type passed in the arguments. Once the view
 * is bound, it asks the parent fragment's shared view model to load that type. It then observes
 * the shared list, filters it, toggles the empty view and feeds the adapter. Tapping a coupon that
 * has a batch id opens the detail screen.
 */
package dev.quatavel.heal.features.home.mycoupon.list

import ui.coupon.CouponAdapter
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListContainerBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.tabs2.ActionMyCouponToDetail
import timber.log.Timber

@AndroidEntryPoint
class MyCouponChildFragment : Hilt_MyCouponChildFragment<ListContainerBinding>() {
    companion object {
        private const val ARG_COUPON_TYPE: String = "args.coupon_type"

        /**
         * The type is kept in the arguments so it survives recreation, and both onViewBound and
         * the observer read it back from there.
         */
        fun newInstance(
            couponType: String
        ) = MyCouponChildFragment().apply {
            arguments = bundleOf(
                ARG_COUPON_TYPE to couponType,
            )
        }
    }

    /**
     * Built once and reused across view recreations; onItemClick is only read when a click
     * arrives, after every property is set.
     */
    private val adapter: CouponAdapter by lazy {
        CouponAdapter(
            onItemClick = { onItemClick(it) }
        )
    }

    // Shared with the parent fragment that hosts the coupon tabs
    private val parentViewModel: MyCouponViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewBound() {
        // The cast throws if the arguments or the type are absent, so the fragment has to be
        // created through newInstance.
        val couponType = arguments?.getSerializable(ARG_COUPON_TYPE) as String
        Timber.tag("coupon-ui")
        Timber.d("argument [%s]", couponType)

        // The request goes to the shared view model, so the list observed below is the one every
        // sibling tab under the same parent sees.
        parentViewModel.getMyCouponListByType(couponType)
    }

    override fun createBinding(inflater: LayoutInflater): ListContainerBinding {
        // Inflated without a parent; each lookup below throws with the missing view's resource
        // name.
        val rootView = inflater.inflate(R.layout.fragment_my_coupon_child, null, false)

        val llEmptyView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_empty_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${rootView.resources.getResourceName(R.id.ll_empty_view)}"
                )

        // The progress bar has to be present, although the binding does not keep it
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.pb_loading)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${rootView.resources.getResourceName(R.id.pb_loading)}"
                )

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_my_package)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${rootView.resources.getResourceName(R.id.rv_my_package)}"
                )

        return ListContainerBinding(
            rootView as ConstraintLayout,
            llEmptyView,
            recyclerView
        )
    }

    override fun onInitBinding(binding: ListContainerBinding) = binding.setupRecyclerView()

    override fun collectFlows(binding: ListContainerBinding) {
        with(parentViewModel.couponList) {
            observe(viewLifecycleOwner) { coupons ->
                val filtered = coupons.filter { requireArguments().getString(ARG_COUPON_TYPE).let { type -> type == "" || it.discountItemType == type } }
                // The empty view shows when nothing passes the filter, even if the shared list
                // itself has items.
                binding.llEmptyView.isVisible = filtered.isEmpty()
                adapter.swapData(filtered)
            }
        }
    }

    private fun ListContainerBinding.setupRecyclerView() {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyCouponChildFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter is held by the fragment and outlives the view, so it is detached here to let
        // the old RecyclerView go.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private val onItemClick: (Int) -> Unit = { position ->
        with(adapter.getItem(position)) {
            // Coupons without a batch id ignore the tap; otherwise the id is widened to Long for
            // the detail action.
            this.batchId?.let {
                val action = ActionMyCouponToDetail(it.toLong())
                findNavController().navigate(action)
            }
        }
    }
}
