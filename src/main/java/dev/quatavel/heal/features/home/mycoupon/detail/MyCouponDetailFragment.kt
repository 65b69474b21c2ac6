/*
 * Shows one coupon batch, loaded by the view model from the navigation argument's batch id, and
 * lists whichever doctors, packages or chat channels the coupon covers. onViewBound starts the
 * load, and collectFlows passes each emitted state to stateListener on the main thread while the
 * view is resumed. onSuccess stores the coupon, and the doctor click handlers read it to pick a
 * booking route: its condition type sends the user to on-demand booking or to appointment booking.
 * Package rows open package detail or a facilities bottom sheet. Header controls copy the code,
 * expand or collapse the terms, and go back.
 */
package dev.quatavel.heal.features.home.mycoupon.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.BottomSheetListItemBinding
import app.binding.MultiLayoutBinding2
import app.binding.MyCouponDetailBinding
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.helper.render as handleResource
import dev.quatavel.heal.helper.formatAmount
import app.doctor.DoctorAdapter
import app.doctor.DoctorItemListener
import app.coupon.model.CouponDetail
import app.navigation.args.CouponPackageDetailAction
import app.navigation.args.MyCouponDetailFragmentArgs
import app.navigation.args.MyCouponDetailToAppointmentBookingArgs
import app.navigation.args.CouponSubscriptionAdapter
import app.navigation.args.BelmeDexAdapter
import app.result2.Resource
import app.model.doctor.DoctorSearch
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.doctor.RecyclerviewTouchListener
import com.punhlaing.healapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCouponDetailFragment : Hilt_MyCouponDetailFragment<MyCouponDetailBinding>() {

    /**
     * Stays null until the first successful load; while it is null, every doctor click and profile
     * click is ignored.
     */
    private var coupon: CouponDetail? = null

    override fun createBinding(inflater: LayoutInflater) = MyCouponDetailBinding.inflate(inflater)
    private val detailViewModel: MyCouponDetailViewModel by viewModels()
    private val navArgs: MyCouponDetailFragmentArgs by navArgs()
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first use in setupRecyclerViews, after doctorActionListener
     * (declared further down) has been initialised. An eager initialiser would read that property
     * while it is still null.
     */
    private val doctorAdapter by lazy {
        DoctorAdapter(doctorActionListener)
    }

    /**
     * The first callback opens package detail with the id widened to Long and does nothing for a
     * null id. The second opens the facilities sheet for that package.
     */
    private val availablePackageAdapter: BelmeDexAdapter by lazy {
        BelmeDexAdapter(
            {
                it.id?.let { id ->
                    findNavController().navigate(
                        CouponPackageDetailAction(
                            id.toLong()
                        )
                    )
                }
            },
            {
                showAvailablePackageFacilityBottomSheet(it.facilities)
            }
        )
    }

    private val availableSubscriptionAdapter: CouponSubscriptionAdapter by lazy {
        CouponSubscriptionAdapter()
    }

    /**
     * Receives Resource states through the render helper in collectFlows; each callback sets the
     * visibility of the loader, the top card and the three list groups.
     */
    private val stateListener = object : Resource.Callback<CouponDetail>() {
        override fun onSuccess(data: CouponDetail) {
            coupon = data
            binding.pbLoading.hideGone()
            binding.cardTopView.show()

            // The three checks run in order and each hides the other groups, so the last non-empty
            // list wins. A coupon with both doctors and packages shows only the package group. If
            // all three lists are empty, none of the groups is touched here.
            if (data.availableDoctors.isNotEmpty()) {
                binding.groupDoctor.show()
                binding.groupPackage.hideGone()
                binding.groupSubscription.hideGone()
            }
            if (data.availablePackages.isNotEmpty()) {
                binding.groupDoctor.hideGone()
                binding.groupPackage.show()
                binding.groupSubscription.hideGone()
            }
            if (data.availableChatChannels.isNotEmpty()) {
                binding.groupDoctor.hideGone()
                binding.groupPackage.hideGone()
                binding.groupSubscription.show()
            }

            // All three adapters get their lists whatever group is visible, so hidden lists still
            // hold data.
            doctorAdapter.submitList(data.availableDoctors)
            availablePackageAdapter.submitList(data.availablePackages)
            availableSubscriptionAdapter.submitList(data.availableChatChannels)

            with(binding) {
                tvCouponName.text = data.batchName
                tvDiscount.text = data.discountAmount.formatAmount()
                tvCouponCode.text = data.code
                // The raw expireOn value is inserted into the string template without further
                // formatting.
                tvExpireDate.text = getString(R.string.lbl_coupon_expire_date_template, data.expireOn)
                tvTnc.text = data.description
            }
        }

        // No error message is shown; the screen is left with everything hidden.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            binding.groupPackage.hideGone()
            binding.groupDoctor.hideGone()
            binding.groupSubscription.hideGone()
            binding.cardTopView.hideGone()
        }

        // Resets the screen to an empty state by hiding the loader, all three groups and the top
        // card.
        override fun onStart() {
            binding.pbLoading.hideGone()
            binding.groupPackage.hideGone()
            binding.groupDoctor.hideGone()
            binding.groupSubscription.hideGone()
            binding.cardTopView.hideGone()
        }

        override fun onComplete() {
            binding.pbLoading.show()
            binding.groupPackage.hideGone()
            binding.groupDoctor.hideGone()
            binding.groupSubscription.hideGone()
            binding.cardTopView.hideGone()
        }
    }

    /**
     * Registered on rvDoctor through RecyclerviewTouchListener in setupRecyclerViews and reached
     * only for the two view ids listed there. It routes clicks the same way doctorActionListener
     * does.
     */
    private val itemClickListener: RecyclerviewTouchListener.OnRecyclerItemClickListener =
        object : RecyclerviewTouchListener.OnRecyclerItemClickListener {
            override fun onItemClick(viewId: Int, position: Int) {
                if (viewId == R.id.ll_appointment) {
                    // The position comes from the touch listener, and the cast assumes every
                    // doctor row holds a DoctorSearch.
                    val doctor = doctorAdapter.getItem(position) as DoctorSearch
                    coupon?.run {
                        // ONDEMAND coupons open the on-demand graph without the doctor id and pop
                        // this fragment inclusively, so Back does not return here. Any other type
                        // opens appointment booking for the doctor and keeps this fragment on the
                        // back stack.
                        if (couponCondition.type == "ONDEMAND") {
                            findNavController().navigate(
                                R.id.ondemand_booking_nav_graph,
                                null,
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.myCouponDetailFragment, true)
                                    .build()
                            )
                        } else {
                            findNavController().navigate(
                                MyCouponDetailToAppointmentBookingArgs(
                                    doctor.id
                                )
                            )
                        }
                    }
                }

                if (viewId == R.id.ll_profile) {
                    val doctor = doctorAdapter.getItem(position) as DoctorSearch

                    coupon?.also { coupon ->
                        Timber.tag("coupon-appointment-doctor")
                            .d("Coupon detail type =${coupon.couponCondition.type}")
                        // Passes the doctor id and the coupon's condition type as plain bundle
                        // keys, and removes this fragment from the back stack.
                        findNavController().navigate(
                            R.id.doctor_detail_nav_graph,
                            bundleOf(
                                "id" to doctor.id,
                                "couponAppointmentType" to coupon.couponCondition.type
                            ),
                            NavOptions.Builder().setPopUpTo(R.id.myCouponDetailFragment, true).build()
                        )
                    }
                }
            }
        }

    /**
     * Given to DoctorAdapter; it uses the same coupon-type routing as itemClickListener.
     */
    private val doctorActionListener = object : DoctorItemListener {
        override fun onItemClick(doctor: DoctorSearch) {
            coupon?.run {
                if (couponCondition.type == "ONDEMAND") {
                    findNavController().navigate(
                        R.id.ondemand_booking_nav_graph,
                        null,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.myCouponDetailFragment, true)
                            .build()
                    )
                } else {
                    findNavController().navigate(
                        MyCouponDetailToAppointmentBookingArgs(
                            doctor.id
                        )
                    )
                }
            }
        }

        override fun onProfileClick(doctor: DoctorSearch) {
            coupon?.also { coupon ->
                Timber.tag("coupon-appointment-doctor")
                    .d("Coupon detail type =${coupon.couponCondition.type}")
                findNavController().navigate(
                    R.id.doctor_detail_nav_graph,
                    bundleOf(
                        "id" to doctor.id,
                        "couponAppointmentType" to coupon.couponCondition.type
                    ),
                    NavOptions.Builder().setPopUpTo(R.id.myCouponDetailFragment, true).build()
                )
            }
        }
    }

    override fun onSetupBinding(binding: MyCouponDetailBinding) {
        bindClickListeners(binding)
    }

    override fun onInitBinding(binding: MyCouponDetailBinding) {
        setupRecyclerViews(binding)
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's. Each emitted user overrides the
     * "NONE" package type that setupRecyclerViews set. The detail request is issued after the
     * collector is launched.
     */
    override fun onViewBound() {
        lifecycleScope.launch {
            commonViewModel.user.collectLatest {
                availablePackageAdapter.packageType = it.type
            }
        }
        detailViewModel.getCouponDetail(navArgs.couponBatchId)
    }

    override fun collectFlows(binding: MyCouponDetailBinding) {
        val state = detailViewModel.state
        val listener = stateListener
        // Collect off the main thread while resumed, render each state on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection is cancelled when the view leaves RESUMED and restarts on the next
            // resume. The switch to Main is needed because every listener callback touches views.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                state.collect {
                    withContext(Dispatchers.Main) {
                        handleResource(it, listener)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupRecyclerViews(binding: MyCouponDetailBinding) {
        with(binding.rvDoctor) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Turned off before the adapter is attached, so it holds from the first bind.
            doctorAdapter.hideFlags = false
            adapter = doctorAdapter
        }

        with(binding.rvPackage) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = availablePackageAdapter
            // Placeholder type until the user flow in onViewBound emits.
            availablePackageAdapter.packageType = "NONE"
        }

        with(binding.rvSubscription) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = availableSubscriptionAdapter
        }

        // Only the two ids listed below are treated as click targets; this runs alongside the
        // DoctorItemListener passed to the adapter.
        val rvTouchListener = RecyclerviewTouchListener(requireActivity(), binding.rvDoctor)
        rvTouchListener.clickableViewIds =
            intArrayOf(R.id.ll_profile, R.id.ll_appointment).toMutableList() as ArrayList<Int>
        rvTouchListener.setViewClickListener(itemClickListener)
        binding.rvDoctor.addOnItemTouchListener(rvTouchListener)
    }

    override fun onDestroyView() {
        // The lazily held adapters outlive the view, so they are detached before super to keep the
        // destroyed RecyclerViews from staying referenced.
        binding.rvDoctor.adapter = null
        binding.rvPackage.adapter = null
        binding.rvSubscription.adapter = null
        super.onDestroyView()
    }

    fun bindClickListeners(binding: MyCouponDetailBinding) {
        with(binding) {
            ivBackArrow.setOnClickListener { findNavController().popBackStack() }
            // Copies the code text currently shown, which stays empty until a successful load sets
            // it.
            ivCopyCode.setOnClickListener {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // The coupon code serves as both the clip label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(tvCouponCode.text, tvCouponCode.text))
            }
            // Collapses the terms to three lines and swaps the toggles, so only one of tvMore and
            // tvLess is visible at a time.
            tvLess.setOnClickListener {
                tvMore.show()
                tvLess.hideGone()
                tvTnc.maxLines = 3
            }
            tvMore.setOnClickListener {
                tvMore.hideGone()
                tvLess.show()
                // Int.MAX_VALUE removes the line limit, so the full description shows.
                tvTnc.maxLines = Int.MAX_VALUE
            }

        }
    }

    /**
     * Builds a new dialog each time it is called, so repeated taps stack separate sheets. In the
     * inflated layout, thirdView is the list and secondView closes the sheet.
     */
    private fun showAvailablePackageFacilityBottomSheet(facilities: List<Facility>) {
        val bottomSheetView = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
        val bufferView = MultiLayoutBinding2.inflatePackageFacilitySheet(layoutInflater)
        val recyclerView = bufferView.thirdView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Only onBindData does anything, writing each facility's name start-aligned; the text,
        // positional and right-icon callbacks are left empty.
        val adapter = CommonBottomSheetAdapter<Facility>(
            bindingInflater = { inflater, parent, attachToParent ->
                BottomSheetListItemBinding.inflate(inflater, parent, attachToParent)
            },
            onBindData = { item, _ ->
                tvText.text = item.name
                tvText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            },
            onTextChange = {

            },
            {

            },
            onRightIconClick = { _, _ ->

            }
        )
        recyclerView.adapter = adapter
        // toList hands the adapter its own copy of the facilities list.
        adapter.submitList(facilities.toList())

        bottomSheetView.setContentView(bufferView.asConstraintLayout())
        bottomSheetView.show()

        // Attached after show, which works because a tap can only arrive once the sheet is
        // displayed.
        bufferView.secondView.setOnClickListener {
            bottomSheetView.dismiss()
        }
    }
}
