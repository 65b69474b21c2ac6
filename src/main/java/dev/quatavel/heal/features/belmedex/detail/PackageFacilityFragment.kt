/*
 * Runs the package purchase screen: the user picks a facility, pays through a payment-method sheet
 * or a coupon sheet, and may be offered a repeat-purchase dialog. The mutable @JvmField fields
 * hold the screen's selection state: facility, coupon code, payment mode, chosen method and last
 * payment id. Separate listener and callback classes read and write these fields directly.
 * Companion functions expose the private purchase steps as static entry points for those classes.
 * Each step shows the progress bar, builds a PurchasePackageParam and passes the view model a trio
 * of callbacks. onBindingReady picks the initial facility, a fragment result carrying a Coupon
 * opens the coupon sheet, and collectFlows observes the view model's LiveData results.
 */
package dev.quatavel.heal.features.belmedex.detail

import app.velnorex.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import dev.quatavel.heal.features.payment.PackagePaymentContract
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomSheetPaymentMethodBinding
import app.binding.MultiLayoutBinding
import app.binding.PackageFacilityBinding
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.home.chatlist.subscription.CouponApplyClickListener
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation.DialogDismissListener
import app.navigation.PackageFacilityFragmentArgs
import app.navigation.PackageFacilityObserver
import appointment.LocalPaymentMethod
import app.listdialog.DefaultSelectionPredicate
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import timber.log.Timber
import app.ui2.hideGone
import app.ui2.show
import payment2.PurchasePackageUseCase

@AndroidEntryPoint
class PackageFacilityFragment :
    BaseFragment<PackageFacilityBinding>() {
    /**
     * Public fields with no accessors let outside classes such as BuyAgainPaymentSuccessHandler
     * read and write the screen state directly.
     */
    @JvmField var packageTitle = ""
    @JvmField var packageSubtitle = ""
    @JvmField var facilityName = ""
    /**
     * Set from the coupon fragment result and sent as couponCode by payWithSelectedMethod.
     */
    @JvmField var couponCode: String = ""
    /**
     * Sent as clientId in purchase params, and as patientId in navigation and in coupon payment
     * creation.
     */
    @JvmField var packageId = 0L
    /**
     * Starts as the first facility in initializeUi. A coupon result replaces it, and a coupon
     * without a facility sets it to 0. Every purchase param carries it, and navigation narrows it
     * with toInt.
     */
    @JvmField var selectedFacilityId = 0L
    /**
     * The purchase steps overwrite it: first purchases with a coupon set 0, and repeat purchases
     * set 1.
     */
    @JvmField var paymentMode = DEFAULT_PAYMENT_MODE
    /**
     * While null, payWithSelectedMethod and the paid branch of handlePaymentResult show alertText
     * instead of sending a request. payWithCoupon does the same, except when the coupon is free.
     */
    @JvmField var selectedPaymentMethod: LocalPaymentMethod? = null
    /**
     * Read by BuyAgainPaymentSuccessHandler as purchasePackageId on the success screen.
     */
    @JvmField var lastPaymentId: Long = 0L

    val viewModel: PackageFacilityViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    val navArgs by navArgs<PackageFacilityFragmentArgs>()
    @JvmField var paymentResult: PurchasePackageResult? = null

    /**
     * registerForActivityResult must run before the fragment is created, which is why both
     * launchers are field initializers. They share PackagePaymentContract, and
     * PaymentResultCallback tells them apart only by the int argument, 0 here and 1 below.
     */
    @JvmField val paymentLauncher = registerForActivityResult(
        PackagePaymentContract(),
        PaymentResultCallback(this, 0)
    )

    @JvmField val retryPaymentLauncher = registerForActivityResult(
        PackagePaymentContract(),
        PaymentResultCallback(this, 1)
    )

    companion object {
        // Initial paymentMode before any purchase step changes it.
        const val DEFAULT_PAYMENT_MODE = 0

        /** The coupon repeat-purchase dialog, opened on the fragment by its purchase callbacks. */
        @JvmName("showRepurchaseCouponDialogOn")
        internal fun PackageFacilityFragment.showRepurchaseCouponDialog(
            param: PurchasePackageParam,
            coupon: Coupon,
        ) = showRepurchaseCouponDialog(this, param, coupon)

        /** The payment sheet's buy button, as the click listeners call it. */
        @JvmStatic
        @JvmName("payWithSelectedMethodOf")
        fun payWithSelectedMethod(
            fragment: PackageFacilityFragment,
            binding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) = fragment.payWithSelectedMethod(binding, dialog)

        /** The repeat-purchase dialog's "Buy Again", as the click listeners call it. */
        @JvmStatic
        fun repurchasePackage(dialog: AlertDialog, fragment: PackageFacilityFragment, param: PurchasePackageParam) =
            fragment.repurchasePackage(dialog, param)

        /** The coupon sheet's buy button, as the click listeners call it. */
        @JvmStatic
        fun payWithCoupon(
            coupon: Coupon,
            fragment: PackageFacilityFragment,
            binding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) = fragment.payWithCoupon(coupon, binding, dialog)

        /** The coupon payment sheet's pay button, as the click listeners call it. */
        @JvmStatic
        fun onCouponPaymentClick(
            coupon: Coupon,
            result: PurchasePackageResult,
            fragment: PackageFacilityFragment,
            binding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) = fragment.handlePaymentResult(coupon, result, binding, dialog)

        /** The coupon repeat-purchase dialog's "Buy Again", as the click listeners call it. */
        @JvmStatic
        fun repurchaseWithCoupon(
            dialog: AlertDialog,
            fragment: PackageFacilityFragment,
            coupon: Coupon,
            param: PurchasePackageParam,
        ) = fragment.repurchaseWithCoupon(dialog, coupon, param)

        // Throws IllegalArgumentException when the binding is null, for example after the view is
        // destroyed. Every helper below that touches the progress bar depends on this.
        internal fun PackageFacilityFragment.getBinding() = requireNotNull(binding)

        // Buy path for the plain payment sheet. It validates the method choice and dismisses the
        // sheet before the request. The failure and retry callbacks receive the dismissed sheet.
        private fun PackageFacilityFragment.payWithSelectedMethod(
            paymentMethodBinding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) {
            // Without a chosen method the sheet stays open with the alert shown, and no request is
            // made.
            if (selectedPaymentMethod == null) {
                paymentMethodBinding.alertText.show()
            } else {
                paymentMethodBinding.alertText.hideGone()
                getBinding().progressBar.show()
                dialog.dismiss()
                // The package id comes from the navigation args, while the fragment's packageId
                // goes in as clientId.
                viewModel.purchasePackage(
                    PurchasePackageParam(
                        packageId = navArgs.uiData.id,
                        clientId = packageId,
                        paymentMode = paymentMode,
                        couponCode = couponCode,
                        selectedFacilityId = selectedFacilityId
                    ),
                    PaymentMethodResultCallback(
                        this
                    ),
                    PaymentFailedCallback(
                        this,
                        dialog
                    ),
                    PaymentRetryCallback(
                        fragment = this,
                        dialog = dialog
                    )
                )
            }
        }

        // Buy path for the coupon sheet. A coupon with noCharge == 1 may proceed with no payment
        // method selected. The sheet is not dismissed here; it is handed to the three coupon
        // handlers to close or reuse.
        private fun PackageFacilityFragment.payWithCoupon(
            couponData: Coupon,
            paymentMethodBinding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) {
            if (couponData.noCharge != 1 && selectedPaymentMethod == null) {
                paymentMethodBinding.alertText.show()
            } else {
                paymentMethodBinding.alertText.hideGone()
                // Coupon first purchases always use mode 0, whatever value paymentMode held
                // before.
                paymentMode = 0
                getBinding().progressBar.show()
                // noCharge is turned into a Boolean here, so only the value 1 counts as a free
                // coupon.
                viewModel.purchasePackageWithCoupon(
                    PurchasePackageParam(
                        packageId = navArgs.uiData.id,
                        clientId = packageId,
                        paymentMode = paymentMode,
                        couponCode = couponData.code,
                        selectedFacilityId = selectedFacilityId,
                        noCharge = couponData.noCharge == 1
                    ),
                    CouponApplyingResultHandler(
                        this,
                        dialog,
                        couponData
                    ),
                    CouponApplyingErrorHandler(dialog, this),
                    CouponApplyingDialogHandler(dialog, this, couponData)
                )
            }
        }

        // Repeat purchase without a coupon. It closes the confirm dialog and rebuilds the param:
        // the previous param's patientId becomes clientId, mode is forced to 1, and the facility
        // is taken from the current selectedFacilityId rather than from the old param.
        private fun PackageFacilityFragment.repurchasePackage(
            dialog: AlertDialog,
            purchasePackageParam: PurchasePackageParam,
        ) {
            dialog.dismiss()
            paymentMode = 1
            getBinding().progressBar.show()
            viewModel.purchasePackage(
                PurchasePackageParam(
                    clientId = purchasePackageParam.patientId,
                    packageId = purchasePackageParam.packageId,
                    paymentMode = 1,
                    couponCode = purchasePackageParam.couponCode,
                    selectedFacilityId = selectedFacilityId,
                ),
                PurchasePackageAgainNewSuccess(this),
                PurchasePackageAgainNewFailure(this),
                PurchaseAgainCallback(this)
            )
        }

        // Coupon variant of repurchasePackage. It builds the same param, adds noCharge from the
        // coupon, and passes the coupon on to the success and retry handlers.
        private fun PackageFacilityFragment.repurchaseWithCoupon(
            dialog: AlertDialog,
            couponData: Coupon,
            purchasePackageParam: PurchasePackageParam,
        ) {
            dialog.dismiss()
            paymentMode = 1
            getBinding().progressBar.show()
            viewModel.purchasePackageWithCoupon(
                PurchasePackageParam(
                    clientId = purchasePackageParam.patientId,
                    packageId = purchasePackageParam.packageId,
                    paymentMode = 1,
                    couponCode = purchasePackageParam.couponCode,
                    selectedFacilityId = selectedFacilityId,
                    noCharge = couponData.noCharge == 1
                ),
                BuyAgainWithCouponCode(this, couponData),
                BuyAgainWithCouponCodeFailure(this),
                BuyAgainWithCouponCodeRetry(this, couponData)
            )
        }

        // Builds a non-cancelable confirm dialog from the shared MultiLayoutBinding layout. The
        // imageView button triggers the coupon repeat purchase through CouponApplyClickListener,
        // and the primaryView button closes the dialog through DialogDismissListener.
        private fun showRepurchaseCouponDialog(
            fragment: PackageFacilityFragment,
            purchasePackageParam: PurchasePackageParam,
            couponData: Coupon,
        ) {
            val dialogBinding = MultiLayoutBinding.inflateActivateDialog(fragment.layoutInflater)
            val builder =
                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogStyle)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
            val dialog = builder.create()

            // The window is read before show(), and a null window just skips the custom
            // background.
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            (dialogBinding.tertiaryView as TextView).text =
                fragment.requireContext().getString(R.string.title_purchase_package_again)
            dialogBinding.primaryText.text =
                fragment.requireContext().getString(R.string.lbl_confirm_purchase_package_again)
            (dialogBinding.imageView as Button).setOnClickListener(
                CouponApplyClickListener(
                    dialog,
                    fragment,
                    couponData,
                    purchasePackageParam, 6
                )
            )
            (dialogBinding.primaryView as Button).setOnClickListener(
                DialogDismissListener(
                    dialog,
                    fragment
                )
            )
            dialog.show()
        }

        // Handles the coupon sheet's pay click for a purchase that already exists. A free coupon
        // fetches payment data under the "COUPON" method and leaves the sheet to its callbacks. A
        // paid coupon requires a chosen method and creates a payment for paymentResult.id.
        private fun PackageFacilityFragment.handlePaymentResult(
            couponData: Coupon,
            paymentResult: PurchasePackageResult,
            paymentMethodBinding: BottomSheetPaymentMethodBinding,
            dialog: BottomSheetDialog,
        ) {
            // Free coupon: no method check is done, and neither the progress bar nor paymentMode
            // is touched in this branch.
            if (couponData.noCharge == 1) {
                //click buy
                Timber.tag("PBAGAIN").d("payment success=${paymentResult.id}")
                viewModel.getPaymentData(
                    PurchasePackageUseCase.PurchasePackageParams(
                        paymentResult.id,
                        "COUPON",
                        couponData.code
                    ),
                    CouponPaymentSuccessCallback(
                        this,
                        dialog = dialog,
                        paymentResult
                    ),
                    CouponPaymentFailedCallback(this, dialog)
                )
            } else {
                if (selectedPaymentMethod == null) {
                    paymentMethodBinding.alertText.show()
                } else {
                    paymentMethodBinding.alertText.hideGone()
                    getBinding().progressBar.show()
                    paymentMode = 0
                    // No callbacks are passed on this path, so any outcome must come back through
                    // view-model state rather than through this call.
                    viewModel.createPaymentWithCouponCode(
                        CreatePaymentForPackage.Params(
                            patientId = packageId,
                            purchasePackageId = paymentResult.id,
                            paymentMethod = requireNotNull(selectedPaymentMethod).type,
                            couponCode = couponData.code
                        )
                    )
                }
                dialog.dismiss()
            }
        }

        // Non-coupon twin of showRepurchaseCouponDialog. It uses the same layout and texts, but
        // its buy button wires ActionClickListener with the param alone.
        internal fun PackageFacilityFragment.showRepurchaseDialog(
            purchasePackageParam: PurchasePackageParam
        ) {
            val dialogBinding = MultiLayoutBinding.inflateActivateDialog(layoutInflater)
            val builder =
                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
            val dialog = builder.create()

            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            (dialogBinding.tertiaryView as TextView).text =
                requireContext().getString(R.string.title_purchase_package_again)
            dialogBinding.primaryText.text =
                requireContext().getString(R.string.lbl_confirm_purchase_package_again)
            (dialogBinding.imageView as Button).setOnClickListener(
                ActionClickListener(
                    dialog,
                    this@showRepurchaseDialog,
                    purchasePackageParam, 12
                )
            )
            (dialogBinding.primaryView as Button).setOnClickListener(
                DialogDismissListener(
                    this@showRepurchaseDialog,
                    dialog
                )
            )
            dialog.show()
        }
    }

    override fun createBinding(inflater: LayoutInflater): PackageFacilityBinding {
        // Inflates the screen's layout; the base class presumably stores the result as the binding
        // that getBinding returns.
        return PackageFacilityBinding.inflatePackageFacility(inflater)
    }

    override fun onBindingReady(binding: PackageFacilityBinding) {
        // Runs once the binding exists, so initializeUi can write to views.
        initializeUi(binding)
    }

    /**
     * Fills the terms text and defaults the facility to the first entry in the navigation args. It
     * then applies user data once.
     */
    private fun initializeUi(binding: PackageFacilityBinding) {
        val data = navArgs.uiData
        binding.apply {
            tncText.text = data.tnc
            // first() throws NoSuchElementException when facilityList is empty. A facility id such
            // as 7 is stored as 7L.
            data.facilityList.first().also {
                selectedFacilityId = it.id.toLong()
                facilityName = it.name
                facilityText.text = facilityName
            }
            // The predicate always returns true, so first{} ends after the first user emission and
            // InitializeUiUser runs exactly once. The coroutine is tied to the fragment's
            // lifecycleScope rather than the view's.
            lifecycleScope.launch {
                commonViewModel.userFlow.first {
                    InitializeUiUser(this@PackageFacilityFragment)(it)
                    return@first true
                }
            }
        }
    }

    /**
     * Wires the header and body controls. The back button finishes the whole host activity instead
     * of popping the back stack.
     */
    override fun setClickListeners(binding: PackageFacilityBinding) {
        binding.apply {
            backButton.setOnClickListener {
                activity?.finish()
            }
            // The purchase button's behaviour lives in PackageFacilityClickListener, selected by
            // the int 1.
            purchaseButton.setOnClickListener(PackageFacilityClickListener(this@PackageFacilityFragment, 1))
            facilityText.setOnClickListener {
                // A package id above 0 is passed through to the facility picker. Any other id is
                // sent as 0, so an id of 0 or -3 both reach the picker as packageId 0.
                when (navArgs.uiData.id > 0) {
                    true -> {
                        findNavController().navigate(
                            PackageFacilityFragmentDirections.actionPackageFacilityToFacility(
                                selectedFacilityId = selectedFacilityId.toInt(),
                                packageId = navArgs.uiData.id.toInt(), patientId = packageId
                            )
                        )
                    }

                    else -> {
                        findNavController().navigate(
                            PackageFacilityFragmentDirections.actionPackageFacilityToFacility(
                                selectedFacilityId = selectedFacilityId.toInt(),
                                packageId = 0, patientId = packageId
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens for the coupon screen's result under "fragment_request_key". A missing or null
        // "key_coupon" entry is ignored. A Coupon overwrites the coupon and facility state,
        // updates the facility label, and opens a new coupon payment sheet each time a result
        // arrives.
        setFragmentResultListener("fragment_request_key") { requestKey, bundle ->
            val couponData = bundle.getSerializable("key_coupon") as Coupon?
            if (couponData != null) {
                couponCode = couponData.code
                // A coupon without a facility resets the selection to 0L and the name to "", not
                // to the previous choice.
                selectedFacilityId = couponData.selectedFacilityId ?: 0L
                facilityName = couponData.selectedFacilityName ?: ""
                getBinding().facilityText.text = facilityName

                // Debug logging of the coupon's facility data, of the state copied from it, and of
                // its noCharge flag.
                Timber.tag("package-facility").d("facilityId=${couponData.selectedFacilityId}")
                Timber.tag("package-facility").d("facilityName=${couponData.selectedFacilityName}")
                Timber.tag("package-facility").d("selectedFacilityId=$selectedFacilityId")
                Timber.tag("package-facility").d("selectedFacilityName=$facilityName")
                Timber.tag("package-facility").d(
                    "showPaymentMethodChooserBottomSheetWithCouponCodeApplying = ${couponData.noCharge}"
                )

                val dialog = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
                val paymentMethodBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
                paymentMethodBinding.couponCodeText.text = couponData.name
                paymentMethodBinding.paymentMethodList.layoutManager =
                    LinearLayoutManager(requireContext())
                // A free coupon hides the method list, matching payWithCoupon, which skips the
                // method check when noCharge == 1.
                if (couponData.noCharge == 1) {
                    paymentMethodBinding.paymentMethodList.hideGone()
                } else {
                    paymentMethodBinding.paymentMethodList.show()
                }

                // The factory is called on first access, which is the adapter assignment just
                // below, so each sheet gets its own adapter.
                val paymentMethodAdapter by lazy {
                    CouponApplyingPaymentMethodAdapterFactory(
                        this@PackageFacilityFragment
                        ).invoke(
                    )
                }

                paymentMethodBinding.paymentMethodList.apply {
                    adapter = paymentMethodAdapter

                    // Tracks the selected method by position, as Long keys, under the id
                    // "selection-1". The tracker must be attached to the adapter before the list
                    // is submitted so that selection works on the new rows.
                    val selectionTracker = SelectionTracker.Builder(
                        "selection-1",
                        this,
                        PositionKeyProvider(0),
                        RecyclerDetailsLookup(this, 1),
                        StorageStrategy.createLongStorage()
                    ).withSelectionPredicate(DefaultSelectionPredicate()).build()
                    paymentMethodAdapter.selectionTracker = selectionTracker
                    // The sheet always offers these two fixed methods, each given with an icon
                    // plus two identical strings.
                    paymentMethodAdapter.submitList(
                        listOf(
                            LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                            LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
                        )
                    )
                }

                // Listeners are set after show(), which is fine because clicks are handled on the
                // main thread after this block returns.
                dialog.setContentView(paymentMethodBinding.root)
                dialog.show()

                paymentMethodBinding.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                paymentMethodBinding.buyNowButton.setOnClickListener {
                    payWithCoupon(couponData, paymentMethodBinding, dialog)
                }
                // Tapping the coupon card closes this sheet and returns to the coupon picker. A
                // new pick arrives again through the fragment result listener above.
                paymentMethodBinding.couponCodeCard.setOnClickListener {
                    navigateToCouponFragment(dialog)
                }
            }
        }
    }

    private fun PackageFacilityFragment.navigateToCouponFragment(dialog: BottomSheetDialog) {
        dialog.dismiss()
        findNavController().navigate(
            PackageFacilityFragmentDirections
                .actionPackageFacilityToCoupon(
                    packageId = navArgs.uiData.id.toInt(),
                    packageTitle = packageTitle,
                    packageSubtitle = packageSubtitle,
                    packagePrice = navArgs.uiData.price.toDouble().roundToInt(),
                    selectedFacilityId = selectedFacilityId.toInt(),
                    selectedFacilityName = facilityName, patientId = packageId,
                )
        )
    }

    /**
     * Observes three LiveData streams with viewLifecycleOwner, so the observers stop when the view
     * is destroyed and are added again for a new view. Each stream is handled by
     * PackageFacilityObserver, chosen by 0, 1 or 2.
     */
    override fun collectFlows(
        binding: PackageFacilityBinding
    ) {
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            PackageFacilityObserver(binding, this, 0)
        )
        viewModel.createPaymentResult.observe(
            viewLifecycleOwner,
            PackageFacilityObserver(binding, this, 1)
        )
        viewModel.couponPaymentResult.observe(
            viewLifecycleOwner,
            PackageFacilityObserver(binding, this,2)
        )

    }
}
