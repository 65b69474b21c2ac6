/*
 * Lets a patient pick how to pay for an on-demand appointment, optionally apply a coupon, and then
 * book it. onViewCreated wires three selectable lists and hides them, and bindObservers and
 * bindActions then attach data and clicks. Book-now validates the choice, writes it into the
 * appointment from the navigation args and asks the view model to create the appointment. A coupon
 * with noCharge of 1 goes straight to the success screen. Any other result goes to the payment
 * page, whose result is confirmed through CommonViewModel. The selected-method and
 * selected-service fields, the coupon, appointmentResult and loadingDialog are state shared by
 * these steps.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import timber.log.Timber
import events.AppointmentBooking
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.punhlaing.healapp.R
import contract.PaymentActivityContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPaymentMethodBinding
import app.binding.PaymentMethodItemBinding
import app.binding.PaymentServiceItemBinding
import app.binding.PaymentMethodItemBinding2 as PaymentTypeItemBinding
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.appbase.extensions.showMessageDialog
import dev.quatavel.heal.domain.appointment.model.Service
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessNavParams
import dev.quatavel.heal.features.appointment.success.AppointmentType
import dialog.prepareLoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.payment.PaymentMethodForOnDemandFragmentArgs
import payment.PaymentResult
import appointment.LocalPaymentMethod
import appointment.PaymentType
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import appointment.Payment
import checkout.AppointmentCreateRequest
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import snackbar.showSnackbar
import app.ui2.hideGone
import app.ui2.setHtmlText
import app.ui2.show
import app.payment.PaymentMethodClickListener
import analytics.AnalyticsEvents

@AndroidEntryPoint
class PaymentMethodForOnDemandFragment :
    BaseFullscreenFragment<FragmentPaymentMethodBinding>() {

    /**
     * Static entry points give code outside the instance the binding and the book-now path;
     * handleClick ignores its binding argument and runs the same check as the button.
     */
    companion object {
        /** The code the payment step's shared click listeners start from. */
        const val PAYMENT_METHOD_REQUEST_CODE = 0

        /** The screen's binding, as its payment-type handlers read it. */
        @JvmStatic
        fun getBinding(fragment: PaymentMethodForOnDemandFragment): FragmentPaymentMethodBinding = fragment.binding

        /** The book-now button. */
        @JvmStatic
        fun handleClick(fragment: PaymentMethodForOnDemandFragment, binding: FragmentPaymentMethodBinding) =
            fragment.onBookNowClicked()
    }

    private val args by navArgs<PaymentMethodForOnDemandFragmentArgs>()
    private val viewModel: PaymentMethodForOnDemandViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments hosted by the same activity, unlike
     * the two fragment-scoped models above.
     */
    val navHostViewModel: NavHostViewModel by activityViewModels()
    /**
     * Replaced on each booking attempt and dismissed on request errors, payment failure, cancel,
     * other results and the success screen.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * The last lambda stores the tapped method's type, which onBookNowClicked checks and the
     * payment launcher later passes to confirmPayment.
     */
    val paymentMethodAdapter by lazy {
        CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>(
            PaymentMethodItemBinding::inflate,
            { itemBinding, paymentMethod, _ -> itemBinding.nameView.text = paymentMethod.label },
            PaymentMethodForOnDemandFragmentPaymentMethodAdapter223(),
            PaymentMethodForOnDemandFragmentPaymentMethodAdapter224(),
            { _, paymentMethod -> selectedPaymentMethod = paymentMethod.type }
        )
    }

    /**
     * Selection handling is delegated to PaymentTypeSelectionHandler, which receives the whole
     * fragment.
     */
    val paymentTypeAdapter by lazy {
        CommonBottomSheetAdapter<PaymentType, PaymentTypeItemBinding>(
            PaymentTypeItemBinding::inflate,
            { itemBinding, paymentType, _ -> itemBinding.nameText.text = paymentType.name },
            PaymentTypeCheckOn,
            PaymentTypeCheckOff,
            PaymentTypeSelectionHandler(this)
        )
    }
    /**
     * A tapped service sets the two ids that the non-coupon path sends as packageServiceId and
     * packageId.
     */
    val paymentServiceAdapter by lazy {
        CommonBottomSheetAdapter<Service, PaymentServiceItemBinding>(
            PaymentServiceItemBinding::inflate,
            { itemBinding, service, _ -> itemBinding.titleText.text = service.serviceName },
            PaymentServiceCheckOn,
            PaymentServiceCheckOff,
            { position, service ->
                selectedDateTime = service.id
                selectedPackageId = service.packageSaleId
                // Runs after both fields are assigned, so the fragment already holds the new ids
                // when the handler reads it.
                PaymentServiceSelectionHandler(this).invoke(position, service)
            }
        )
    }

    @JvmField var appointmentId: Long = 0
    /**
     * Null means nothing has been chosen; booking is refused while it is null unless a coupon is
     * applied whose noCharge is not 0.
     */
    var selectedPaymentMethod: String? = null
    /**
     * Holds the selected service's id; stays 0 until a service row is tapped, and that 0 is then
     * sent as packageServiceId.
     */
    var selectedDateTime: Long = 0
    var selectedPackageId: Long = 0
    /**
     * Sent as skipPayment on the non-coupon path.
     */
    var isPartialPayment: Boolean? = false

    /**
     * Set only by the coupon result listener; a non-null value switches onBookNowClicked to the
     * coupon path.
     */
    private var appriedCoupon: Coupon? = null

    /** The coupon applied to this booking, as the success screen's receipt shows it (choosing a package drops it). */
    var appliedCoupon: Coupon?
        get() = appriedCoupon
        set(value) { appriedCoupon = value }

    /** The screen's arguments, binding and service list under the names its payment-type handlers use. */
    val navArgs: PaymentMethodForOnDemandFragmentArgs get() = args
    val viewBinding: FragmentPaymentMethodBinding get() = binding
    val serviceAdapter: CommonBottomSheetAdapter<Service, PaymentServiceItemBinding> get() = paymentServiceAdapter

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val paymentActivityLauncher = registerForActivityResult(
        PaymentActivityContract()
    ) { result ->
        when (result) {
            is PaymentResult.Success -> {
                trackEvent("success")
                // Confirmation runs only when a create result has been stored; without one, a
                // success does nothing further.
                appointmentResult?.let { data ->
                    Timber.tag("appointment")
                    Timber.d("appointment payment success: %s", data.toString())
                    // Confirms the payment with the created appointment's id and the chosen
                    // method; both callbacks are built with the fragment, and the first also gets
                    // the create result.
                    commonViewModel.confirmPayment(
                        data.appointmentId,
                        selectedPaymentMethod!!,
                        PaymentMethodForOnDemandFragmentPaymentActivityLauncher111(this, data),
                        PaymentMethodForOnDemandFragmentPaymentActivityLauncher112(this)
                    )
                }
            }

            is PaymentResult.Failure -> {
                trackEvent("fail")
                loadingDialog?.dismiss()
                // A failed payment leaves this screen for the error screen with a fixed title and
                // an empty body.
                findNavController().navigate(
                    R.id.action_paymentMethodForOnDemandFragment_to_showErrorFragment,
                    Bundle().apply {
                        putString("titleMessage", "Payment unsuccessful")
                        putString("bodyMessage", "")
                    },
                    null
                )
            }

            is PaymentResult.Cancelled -> {
                trackEvent("cancel")
                loadingDialog?.dismiss()
                requireContext().showMessageDialog(
                    "Getting appointment is not successful because payment process was cancelled.",
                    getString(R.string.lbl_ok)
                )
            }

            else -> {
                // Any other result type only closes the loading dialog.
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Set by both create-result handlers before the payment page or the success screen, and read
     * by the launcher and showAppointmentSuccess.
     */
    var appointmentResult: AppointmentResultUiData? = null

    /** The payment page's launcher, as the booking callbacks name it. */
    val paymentLauncher get() = paymentActivityLauncher

    override fun createBinding(inflater: LayoutInflater) =
        FragmentPaymentMethodBinding.inflate(inflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Exhaustive over the two on-demand kinds, so the subtitle is always set.
        when (args.onDemandType) {
            OnDemandType.GP -> {
                binding.tvSubTitle.setText(R.string.lbl_ondemand_gp)
            }

            OnDemandType.SP -> {
                binding.tvSubTitle.setText(R.string.lbl_ondemand_sp)
            }
        }

        binding.apply {
            rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
            rvPaymentMethod.adapter = paymentMethodAdapter
            rvPaymentType.layoutManager = LinearLayoutManager(requireContext())
            rvPaymentType.adapter = paymentTypeAdapter
            rvService.layoutManager = LinearLayoutManager(requireContext())
            rvService.adapter = paymentServiceAdapter

            // Each list gets its own tracker with position keys and long storage; selection goes
            // through DefaultSelectionPredicate.
            paymentMethodAdapter.selectionTracker = SelectionTracker.Builder(
                "spid",
                rvPaymentMethod,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(rvPaymentMethod, 1),
                StorageStrategy.createLongStorage(),
            ).withSelectionPredicate(DefaultSelectionPredicate()).build()

            paymentTypeAdapter.selectionTracker = SelectionTracker.Builder(
                "spid",
                rvPaymentType,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(rvPaymentType, 1),
                StorageStrategy.createLongStorage(),
            ).withSelectionPredicate(DefaultSelectionPredicate()).build()

            // The first service is selected up front
            paymentServiceAdapter.selectionTracker = SelectionTracker.Builder(
                "spid",
                rvService,
                PositionKeyProvider(0),
                RecyclerDetailsLookup(rvService, 1),
                StorageStrategy.createLongStorage(),
            ).withSelectionPredicate(DefaultSelectionPredicate()).build().apply {
                select(0L)
            }

            val dataArg = args.appointment
            tvDate.text = dataArg.reasonForVisit
            tvTime.text = dataArg.time

            // All selectors start hidden. The type list opens from tvPaymentMethod; the payment
            // method list shows for Other there, or for a coupon that still charges.
            rvPaymentType.hideGone()
            rvPaymentMethod.hideGone()
            rvService.hideGone()
            tvServiceLabel.hideGone()
            tvPayWith.hideGone()
            tvLabel3.hideGone()
            tvLabel4.hideGone()
            tvLabel5.hideGone()
            tvLabel6.hideGone()
        }


        // Runs after the lists and visibility are set up, so observers and clicks act on a ready
        // layout.
        bindObservers()
        bindActions()
    }

    /**
     * The adapters are lazy fragment fields that outlive the view. Detaching them before super
     * lets the old RecyclerViews go, and the next view attaches the same adapter instances.
     */
    override fun onDestroyView() {
        binding.rvPaymentMethod.adapter = null
        binding.rvPaymentType.adapter = null
        binding.rvService.adapter = null
        super.onDestroyView()
    }

    /**
     * Both collections run in the view lifecycle scope and stop when the view is destroyed.
     * collectLatest cancels unfinished handling when a new value arrives.
     */
    private fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is read as a list, and only PaymentMethod elements are passed on;
            // a new handler bound to the fragment handles each emission.
            commonViewModel.paymentMethodsState.collectLatest { PaymentMethodForOnDemandFragmentOnViewCreated21(this@PaymentMethodForOnDemandFragment)((it as List<*>).filterIsInstance<PaymentMethod>()) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { PaymentMethodForOnDemandFragmentOnViewCreated11(this@PaymentMethodForOnDemandFragment)(it) }
        }
    }

    /**
     * Example: with a coupon whose noCharge is 1 and no method chosen, booking proceeds. With
     * noCharge 0 and no method, or with no coupon and no method, a snackbar is shown and nothing
     * is sent.
     */
    private fun onBookNowClicked() {
        if (appriedCoupon != null) {
            if (appriedCoupon?.noCharge == 0 && selectedPaymentMethod == null) {
                binding.btnBookNow.showSnackbar("Choose Payment Method!")
                return
            }
        } else {
            if (selectedPaymentMethod == null) {
                binding.btnBookNow.showSnackbar("Choose Payment Method!")
                return
            }
        }
        // Tracked only after validation passes, so refused taps are not counted.
        viewModel.trackAppointmentBooking(AppointmentBooking(choosePayment = "book_now"))
        // The coupon path clears both package fields and marks the type as COUPON. It skips
        // payment only when noCharge is 1, writing into the appointment object from the nav args.
        if (appriedCoupon != null) {
            val couponValue = appriedCoupon!!
            val dataArg = args.appointment
            dataArg.paymentType = "COUPON"
            dataArg.packageServiceId = null
            dataArg.packageId = null
            dataArg.skipPayment = couponValue.noCharge == 1
            dataArg.couponCode = couponValue.code
            loadingDialog = prepareLoadingDialog()
            loadingDialog?.show()
            // The success callback keeps only the result and discards the other two values.
            viewModel.createAppointment(
                appointmentData = dataArg,
                { result, _, _ -> handleCouponRequestOutput(couponValue, result) },
                ::handleCouponRequestError
            )
        } else {
            // The non-coupon path sends the chosen method and the selected service and package
            // ids, and takes skipPayment from isPartialPayment.
            val dataArg = args.appointment
            dataArg.paymentType = selectedPaymentMethod ?: ""
            dataArg.packageServiceId = selectedDateTime
            dataArg.packageId = selectedPackageId
            dataArg.skipPayment = isPartialPayment
            loadingDialog = prepareLoadingDialog()
            loadingDialog?.show()
            viewModel.createAppointment(
                appointmentData = dataArg,
                ::handleNormalRequestOutput,
                ::handleNormalRequestError
            )
        }
    }

    /**
     * Stores the result first, so the payment launcher can confirm against it. noCharge 1 ends at
     * the success screen, and any other value opens the payment page with the coupon code.
     */
    private fun handleCouponRequestOutput(coupon: Coupon, result: AppointmentResultUiData) {
        appointmentResult = result
        if (coupon.noCharge == 1) {
            showAppointmentSuccess()
        } else {
            paymentActivityLauncher.launch(AppointmentCreateRequest(result.appointmentId, selectedPaymentMethod ?: "", null, coupon.code))
        }
    }

    /**
     * A null message only closes the dialog; any non-null message shows the same generic snackbar.
     */
    private fun handleCouponRequestError(
        exception: String?
    ) {
        loadingDialog?.dismiss()
        exception?.let {
            binding.btnBookNow.showSnackbar("Error Creating Appointment")
        }
    }

    /**
     * Stores the result, then hands the result, payment and skipPayment flag to a handler built
     * with the fragment; payment must be non-null here.
     */
    private fun handleNormalRequestOutput(
        result: AppointmentResultUiData, payment: Payment?, skipPayment: Boolean
    ) {
        appointmentResult = result
        PaymentMethodForOnDemandFragmentCreateAppointmentWithNormalAndPackage1(this)(result, payment!!, skipPayment)
    }

    private fun handleNormalRequestError(
        exception: String?
    ) {
        loadingDialog?.dismiss()
        exception?.let {
            binding.btnBookNow.showSnackbar("Error Creating Appointment")
        }
    }

    /**
     * Only called from the coupon path, right after appointmentResult is set and while a coupon is
     * applied. The success params are published to the activity-scoped model before navigating.
     */
    private fun showAppointmentSuccess() {
        loadingDialog?.dismiss()
        navHostViewModel.setAppointmentSuccessNavParams(buildSuccessNavParams())
        findNavController().navigate(freeCouponSuccessAction(appointmentResult!!, appriedCoupon!!))
    }

    /**
     * Back arrow and cancel both go back; the payment-method label toggles the type list open and
     * shut.
     */
    private fun bindActions() {
        binding.apply {
            ivBackArrow.setOnClickListener {
                onBackPressed()
            }
            btnCancel.setOnClickListener {
                onBackPressed()
            }
            btnBookNow.setOnClickListener {
                onBookNowClicked()
            }
            tvPaymentMethod.setOnClickListener {
                rvPaymentType.isVisible = !rvPaymentType.isVisible
            }
            layoutTnc.textView1.setOnClickListener(PaymentMethodClickListener(this@PaymentMethodForOnDemandFragment, 2))
            // Book-now is enabled exactly while the terms box is checked.
            layoutTnc.primaryView.setOnCheckedChangeListener { _, _ ->
                btnBookNow.isEnabled = layoutTnc.primaryView.isChecked
            }

            layoutTnc.tertiaryView.setOnClickListener(PaymentMethodClickListener(this@PaymentMethodForOnDemandFragment, 3))

            // Opens the coupon modal with the current appointment under the "service" key; its
            // pick comes back through the result listener below.
            cardApplyCouponCode.setOnClickListener {
                val couponFragment =
                    ApplyCouponModalFragment()
                couponFragment.setArguments(
                    Bundle().apply {
                        putSerializable("service", args.appointment)
                    }
                )
                couponFragment.show(
                    parentFragmentManager,
                    ApplyCouponModalFragment::class.java.simpleName
                )
            }
        }



        // Expects a serializable Coupon under "key_coupon"; a missing coupon leaves the screen
        // unchanged. A later coupon replaces the earlier one.
        setFragmentResultListener("fragment_request_key") { _, bundle ->
            val result: Coupon? = bundle.getSerializable("key_coupon") as Coupon?
            if (result != null) {
                binding.apply {

                    tvCouponCode.text = result.name
                    cardApplyCouponCode.show()
                    // A noCharge of 1 hides the method chooser, matching onBookNowClicked, which
                    // then needs no method. Any other value shows the discount text and the
                    // chooser.
                    if (result.noCharge == 1) {
                        tvPayWith.hideGone()
                        rvPaymentMethod.hideGone()
                        tvPartialPayment.hideGone()
                    } else {
                        tvPartialPayment.show()
                        tvPartialPayment.setHtmlText(getString(R.string.lbl_coupon_discount, result.name, result.discountAmount))
                        tvPayWith.show()
                        rvPaymentMethod.show()
                    }

                    // Scrolls to the bottom, then stores the coupon, which switches book-now to
                    // the coupon path.
                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
                    Timber.tag("HELLLLLL")
                    Timber.d("Coupon=$result")
                    appriedCoupon = result
                }


            }
        }

    }

    /**
     * Maps GP to ON_DEMAND_GP and SP to ON_DEMAND_SP for the success screen.
     */
    fun buildSuccessNavParams(): AppointmentSuccessNavParams {
        return when (args.onDemandType) {

            OnDemandType.GP ->
                AppointmentSuccessNavParams(AppointmentType.ON_DEMAND_GP)

            OnDemandType.SP ->
                AppointmentSuccessNavParams(AppointmentType.ON_DEMAND_SP)
        }
    }

    /** The view model's analytics, as the shared click listener reaches them (the delegated view model's getter is private). */
    fun analytics(): AnalyticsEvents = viewModel

    /**
     * Called by the payment launcher with "success", "fail" or "cancel" as the status.
     */
    fun trackEvent(status: String) {
        viewModel.trackAppointmentBooking(AppointmentBooking(status = status))
    }
}
