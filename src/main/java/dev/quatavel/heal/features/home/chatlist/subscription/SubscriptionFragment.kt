/*
 * Runs a subscription purchase screen: the header and the list of priced plans come from the
 * navigation arguments, and the signed-in patient's details come from CommonViewModel's user flow.
 * Bottom sheets offer WAVE and 2C2P as payment methods. One sheet opens whenever a coupon arrives
 * as a fragment result, and another starts a plain plan purchase. List adapters and their
 * selection trackers write the picks into the shared fields selectedPlan and
 * selectedPaymentMethod, which the purchase code reads. SubscriptionViewModel makes the purchase
 * calls, and the result of the payment activity comes back through paymentLauncher to
 * handlePaymentResult.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import appointment.LocalPaymentMethod
import app.binding.BottomSheetPaymentMethodBinding
import app.binding.PaymentMethodItemBinding
import app.binding.ItemPricingPlanBinding
import binding.SubscriptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listdialog.DefaultSelectionPredicate
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.nav.subscription.SubscriptionFragmentArgs
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import payment.PaymentResult

/**
 * Hilt injects this fragment. The base class is generic over the view binding, and this class
 * supplies its hooks: createBinding builds the binding, onSetupBinding wires the click listeners,
 * onInitBinding fills the screen, and collectFlows is left empty.
 */
@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment<SubscriptionBinding>() {
    /**
     * onInitBinding reads subscriptionData from these arguments to fill the title, subtitle, image
     * and description and to supply the plans shown in the list.
     */
    val navArgs by navArgs<SubscriptionFragmentArgs>()
    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Only userFlow is used from this view model. Each patient it emits overwrites userId,
     * userName and userEmail.
     */
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * The coupon result is the only place that sets the facility fields. When the coupon carries
     * no facility, they fall back to an empty name and id 0.
     */
    private var selectedFacilityName: String = ""
    /**
     * couponCode stays empty until a coupon result arrives. Both getPaymentData calls send it, in
     * the coupon sheet and in the PaymentResult.Success branch.
     */
    var couponCode: String = ""
    /**
     * planId starts as DEFAULT_VALUE, which is 0, converted to Long, so it is non-null from the
     * start. Both getPaymentData calls read it with !!.
     */
    var planId: Long? = DEFAULT_VALUE.toLong()
    var userName: String = ""
    var userEmail: String = ""

    private var selectedFacilityId: Long = 0L
    /**
     * The payment-method adapter's pick callback sets this field, and it stays null until a row is
     * picked. Because it belongs to the fragment and not to a sheet, a pick made in an earlier
     * sheet still counts in a later one.
     */
    var selectedPaymentMethod: LocalPaymentMethod? = null
    /**
     * onPriceItemSelection sets this field. onPurchaseClicked refuses to buy while it is null.
     */
    var selectedPlan: Plan? = null
    var userId: Long = 0L

    /**
     * The adapter is built on first use, which happens in onInitBinding. Its five arguments fill
     * the same slots as in createPaymentMethodAdapter: item inflation, binding, the checked look,
     * the unchecked look, and the pick callback. The binder and the selector both receive this
     * fragment.
     */
    private val pricingAdapter by lazy {
        CommonBottomSheetAdapter<Plan, ItemPricingPlanBinding>(
            PricingPlanInflater,
            PricingPlanBinder(this),
            SelectRadioOn,
            SelectRadioOff,
            PricingPlanSelector(this),
        )
    }

    /**
     * This is registered as a field initializer, so the registration happens while the fragment is
     * constructed, as the Activity Result API requires before the fragment is started. Every
     * result the contract yields goes to handlePaymentResult.
     */
    val paymentLauncher = registerForActivityResult(dev.quatavel.heal.features.payment.PackagePaymentContract()) {
        handlePaymentResult(it)
    }

    /**
     * The layout is inflated without a parent. Several views are checked only for presence and are
     * not passed to SubscriptionBinding: background, image_background, tv_choose_plan,
     * tv_plan_description, tv_receiver_number and tv_title.
     */
    override fun createBinding(inflater: LayoutInflater): SubscriptionBinding {
        val view = inflater.inflate(R.layout.fragment_subscription, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.background
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.background) != null) {
            id = R.id.btn_buy_now
            val btnBuyNow = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_buy_now)
            if (btnBuyNow != null) {
                id = R.id.ib_back
                val ibBack = ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_back)
                if (ibBack != null) {
                    id = R.id.image_background
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.image_background) != null) {
                        id = R.id.imageView
                        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageView)
                        if (imageView != null) {
                            id = R.id.pb_loading
                            val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
                            if (pbLoading != null) {
                                id = R.id.rv_subscription_plan
                                val rvSubscriptionPlan =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_subscription_plan)
                                if (rvSubscriptionPlan != null) {
                                    id = R.id.tv_chat_sub_title
                                    val tvChatSubTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_chat_sub_title)
                                    if (tvChatSubTitle != null) {
                                        id = R.id.tv_chat_title
                                        val tvChatTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_chat_title)
                                        if (tvChatTitle != null) {
                                            id = R.id.tv_choose_plan
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_choose_plan) != null) {
                                                id = R.id.tv_description
                                                val tvDescription =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                                                if (tvDescription != null) {
                                                    id = R.id.tv_plan_description
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_plan_description) != null) {
                                                        id = R.id.tv_receiver_number
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_receiver_number) != null) {
                                                            id = R.id.tv_title
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                                // The root view must be a ConstraintLayout. If the
                                                                // layout's root is of another type, this cast throws
                                                                // ClassCastException.
                                                                return SubscriptionBinding(
                                                                    view as ConstraintLayout,
                                                                    btnBuyNow,
                                                                    ibBack,
                                                                    imageView,
                                                                    pbLoading,
                                                                    rvSubscriptionPlan,
                                                                    tvChatSubTitle,
                                                                    tvChatTitle,
                                                                    tvDescription,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view looked up. For example, if ib_back is absent, the lookup of
        // btn_buy_now has already set id to R.id.ib_back, and the message names that resource as
        // "package:id/ib_back".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both buttons create a fresh PaymentMethodClickListener on each click. Buy now passes 0 and
     * back passes 1.
     */
    override fun onSetupBinding(binding: SubscriptionBinding) {
        with(binding) {
            btnBuyNow.setOnClickListener {
                PaymentMethodClickListener(this@SubscriptionFragment, 0).onClick(it)
            }

            ibBack.setOnClickListener {
                // Back leaves this screen for the one that opened it.
                PaymentMethodClickListener(this@SubscriptionFragment, 1).onClick(it)
            }
        }
    }

    override fun onInitBinding(binding: SubscriptionBinding) {
        with(binding) {
            rvSubscriptionPlan.layoutManager = LinearLayoutManager(requireContext())
            rvSubscriptionPlan.adapter = pricingAdapter

            // The adapter is attached on the line above before this tracker is built, because
            // SelectionTracker.Builder needs the RecyclerView to already have an adapter. Long
            // storage lets the selected Long keys be saved with the instance state.
            pricingAdapter.selectionTracker =
                SelectionTracker.Builder<Long>("subscription-selection",
                    rvSubscriptionPlan,
                    PositionKeyProvider(0),
                    RecyclerDetailsLookup(rvSubscriptionPlan, 1),
                    StorageStrategy.createLongStorage(),
                ).apply {
                    withSelectionPredicate(DefaultSelectionPredicate())
                }.build()

            val navArgsPlan = navArgs.subscriptionData
            tvChatTitle.text = navArgsPlan.title
            tvChatSubTitle.text = navArgsPlan.subTitle
            imageView.loadImageWithFallback(
                navArgsPlan.chatRoomImage,
                R.drawable.ic_heal_circle_logo,
            )
            tvDescription.text = navArgsPlan.description
            // toList() gives the adapter a List built from the plans in the arguments.
            pricingAdapter.submitList(navArgsPlan.plans.toList())
        }

        // lifecycleScope belongs to the fragment and not to its view, so this collection keeps
        // running across view recreation until the fragment itself is destroyed. With
        // collectLatest, each new emission cancels the handling of the previous one.
        lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest {
                val patient = it
                userId = patient.patientId
                userName = patient.name
                userEmail = patient.hospitalRegistrationNumber
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so that the RecyclerView detaches from
        // pricingAdapter. The adapter is a fragment field and lives longer than this view, so it
        // would otherwise keep the old view hierarchy reachable.
        binding.rvSubscriptionPlan.adapter = null
        super.onDestroyView()
    }

    /**
     * This screen has nothing to collect through this hook. The user flow is collected in
     * onInitBinding instead.
     */
    override fun collectFlows(binding: SubscriptionBinding) = Unit

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These changes apply to the host activity's window, so they stay in effect after this
        // fragment is gone. Setting isAppearanceLightStatusBars to false gives light status-bar
        // icons on the colorPrimary background.
        requireActivity().window.run {
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            WindowInsetsControllerCompat(this, this.decorView).run {
                isAppearanceLightStatusBars = false
            }
        }

        // If the key is absent, the bundle yields null and nothing happens. A value of a type
        // other than Coupon would make the cast throw.
        setFragmentResultListener("fragment_request_key") { _, bundle ->
            val coupon = bundle.getSerializable("key_coupon") as Coupon?
            if (coupon != null) {
                couponCode = coupon.code
                selectedFacilityId = coupon.selectedFacilityId ?: 0L
                selectedFacilityName = coupon.selectedFacilityName ?: ""
                Timber.tag("package-facility").d("facilityId=${coupon.selectedFacilityId}")
                Timber.tag("package-facility").d("facilityName=${coupon.selectedFacilityName}")
                Timber.tag("package-facility").d("selectedFacilityId=$selectedFacilityId")
                Timber.tag("package-facility").d("selectedFacilityName=$selectedFacilityName")
                Timber.tag("package-facility").d("showPaymentMethodChooserBottomSheetWithCouponCodeApplying = ${coupon.noCharge}")

                // Every coupon result builds a new dialog, a new binding and a new adapter.
                // Nothing is reused from an earlier sheet.
                val bottomSheetCoupon = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
                val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
                bottomSheetBinding.couponCodeText.text = coupon.name
                bottomSheetBinding.paymentMethodList.layoutManager = LinearLayoutManager(requireContext())
                // A noCharge of exactly 1 hides the method list because no payment is taken. Any
                // other value, 0 for example, shows it.
                if (coupon.noCharge == 1) {
                    bottomSheetBinding.paymentMethodList.hideGone()
                } else {
                    bottomSheetBinding.paymentMethodList.show()
                }

                // The lazy is read right away on the next line, so the adapter is created here,
                // and that same instance then receives the tracker and the list.
                val bottomSheetAdapter =
                    lazy {
                        createPaymentMethodAdapter()
                    }
                bottomSheetBinding.paymentMethodList.adapter = bottomSheetAdapter.value

                val rvPaymentMethod = bottomSheetBinding.paymentMethodList
                // The tracker is built after the adapter is attached, for the same reason as in
                // onInitBinding.
                bottomSheetAdapter.value.selectionTracker =
                    SelectionTracker.Builder<Long>("subscription-selection",
                        rvPaymentMethod,
                        PositionKeyProvider(0),
                        RecyclerDetailsLookup(rvPaymentMethod, 1),
                        StorageStrategy.createLongStorage(),
                    ).apply {
                        withSelectionPredicate(DefaultSelectionPredicate())
                    }.build()

                // The third constructor value, "WAVE" or "2C2P", is read as type and sent as
                // paymentMethod to getPaymentData.
                bottomSheetAdapter.value.submitList(
                    listOf(
                        LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                        LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P"),
                    ),
                )
                bottomSheetCoupon.setContentView(bottomSheetBinding.root)
                bottomSheetCoupon.show()

                bottomSheetBinding.cancelButton.setOnClickListener {
                    bottomSheetCoupon.dismiss()
                }

                bottomSheetBinding.buyNowButton.setOnClickListener {
                    // Buying requires a picked method only when noCharge is not 1. For example,
                    // with noCharge 0 and nothing picked, the alert appears and the sheet stays
                    // open.
                    if (coupon.noCharge != 1 && selectedPaymentMethod == null) {
                        bottomSheetBinding.alertText.text = "Select payment!"
                        bottomSheetBinding.alertText.show()
                    } else {
                        bottomSheetBinding.alertText.hideGone()
                        bottomSheetCoupon.dismiss()
                        binding.pbLoading.show()

                        // paymentMethod is sent as an empty string when noCharge is 1 or when no
                        // method is held. In this path, the paymentUrl callback only hides the
                        // spinner.
                        subscriptionViewModel.getPaymentData(
                            planId = planId!!,
                            paymentMethod = if (coupon.noCharge == 1) "" else selectedPaymentMethod?.type ?: "",
                            errorResponse = { message ->
                                binding.pbLoading.hideGone()
                                requireContext().showErrorMessage(message, getString(R.string.lbl_ok))
                            },
                            couponcode = couponCode,
                            paymentUrl = {
                                binding.pbLoading.hideGone()
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Period and price are shown through their toString() forms, with no formatting.
     */
    private fun bindPricingPlan(itemBinding: ItemPricingPlanBinding, plan: Plan) {
        itemBinding.periodView.text = plan.period.toString()
        itemBinding.priceView.text = plan.price.toString()
    }

    private fun onPriceItemSelection(plan: Plan) {
        selectedPlan = plan
    }

    /**
     * Each call returns a new adapter. A picked row sets the checked state of its radio button and
     * reports the method to onPaymentMethodSelected, and the other rows are shown unchecked.
     */
    private fun createPaymentMethodAdapter() =
        CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>(
            PaymentMethodItemBinding::inflate,
            { itemBinding, paymentMethod, _ -> bindPaymentMethod(itemBinding, paymentMethod) },
            { it.selectRadio.isChecked = true },
            { it.selectRadio.isChecked = false },
            { _, paymentMethod -> onPaymentMethodSelected(paymentMethod) },
        )

    private fun bindPaymentMethod(itemBinding: PaymentMethodItemBinding, paymentMethod: LocalPaymentMethod) {
        itemBinding.payIcon.setImageResource(paymentMethod.icon)
        itemBinding.nameView.text = paymentMethod.label
    }

    private fun onPaymentMethodSelected(paymentMethod: LocalPaymentMethod) {
        selectedPaymentMethod = paymentMethod
    }

    /**
     * This is the purchase sheet used without a coupon. It lists the same two methods and sends
     * the buy button to onPurchaseClicked.
     */
    private fun showChoosePaymentMethodBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
        val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
        bottomSheetBinding.paymentMethodList.layoutManager = LinearLayoutManager(requireContext())
        val paymentMethodAdapter = createPaymentMethodAdapter()
        bottomSheetBinding.paymentMethodList.adapter = paymentMethodAdapter
        // Rows are picked through the selection tracker, as in the coupon sheet: the adapter reports a pick only then.
        paymentMethodAdapter.selectionTracker =
            SelectionTracker.Builder<Long>("subscription-selection",
                bottomSheetBinding.paymentMethodList,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(bottomSheetBinding.paymentMethodList, 1),
                StorageStrategy.createLongStorage(),
            ).apply {
                withSelectionPredicate(DefaultSelectionPredicate())
            }.build()
        paymentMethodAdapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P"),
            ),
        )
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()

        bottomSheetBinding.cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetBinding.buyNowButton.setOnClickListener {
            onPurchaseClicked(bottomSheetBinding, bottomSheetDialog)
        }
    }

    /**
     * The payment method is checked before the plan. For example, with neither picked, only
     * "Select payment!" is shown. The sheet stays open after a failed check, and both view model
     * callbacks dismiss it.
     */
    private fun onPurchaseClicked(
        bottomSheetBinding: BottomSheetPaymentMethodBinding,
        bottomSheet: BottomSheetDialog,
    ) {
        if (selectedPaymentMethod == null) {
            bottomSheetBinding.alertText.text = "Select payment!"
            bottomSheetBinding.alertText.show()
        } else if (selectedPlan == null) {
            bottomSheetBinding.alertText.text = "Please select plan!"
            bottomSheetBinding.alertText.show()
        } else {
            bottomSheetBinding.alertText.hideGone()

            binding.pbLoading.show()
            // The else-if above has already checked selectedPlan for null before this !! runs.
            subscriptionViewModel.purchaseSubscription(
                plan = selectedPlan!!,
                errorResponse = { message ->
                    bottomSheet.dismiss()
                    binding.pbLoading.hideGone()
                    requireContext().showErrorMessage(message, getString(R.string.lbl_ok))
                },
                chatRoomIdResponse = {
                    bottomSheet.dismiss()
                    binding.pbLoading.hideGone()
                    // Keeps the order's id (planId) and opens the order's payment page.
                    PlanIdSelectedHandler(this, bottomSheet).invoke(it)
                },
            )
        }
    }

    /**
     * Only the PaymentResult.Success branch submits the payment and, on success, opens the success screen. The other
     * two branches just stop the spinner, and PaymentResult.Cancelled also shows the cancellation message.
     */
    fun handlePaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> {
                // Reaching this branch requires that planId and selectedPaymentMethod both hold
                // values, because both are read with !!.
                subscriptionViewModel.getPaymentData(
                    planId = planId!!,
                    paymentMethod = selectedPaymentMethod!!.type,
                    errorResponse = { message ->
                        binding.pbLoading.hideGone()
                        requireContext().showErrorMessage(message, getString(R.string.lbl_ok))
                    },
                    couponcode = couponCode,
                    paymentUrl = PaymentSuccessCallback(this),
                )
            }

            is PaymentResult.Failure -> {
                // A failure only stops the spinner. No message is shown.
                binding.pbLoading.hideGone()
            }

            is PaymentResult.Cancelled -> {
                binding.pbLoading.hideGone()
                requireContext().showErrorMessage(
                    "Purchasing package is not successful because payment process was cancelled.",
                    getString(R.string.lbl_ok),
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The payment sheet's rows (WAVE, 2C2P); a pick is kept as selectedPaymentMethod. */
        @JvmStatic
        fun paymentMethodAdapter(fragment: SubscriptionFragment) = fragment.createPaymentMethodAdapter()

        /** The payment sheet's buy button. */
        @JvmStatic
        fun onPurchaseClicked(fragment: SubscriptionFragment, binding: BottomSheetPaymentMethodBinding,
                              dialog: BottomSheetDialog) = fragment.onPurchaseClicked(binding, dialog)
    }
}
