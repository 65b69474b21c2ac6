/*
 * Runs the screen where a package is bought for a facility: it shows the package terms and
 * facility, lets the user pick a coupon on another screen and a payment method in a bottom sheet,
 * and drives PackageFacilityViewModel through purchase, payment creation or coupon settlement. Two
 * paths share the mutable fields below. The plain path runs from the purchase button through
 * proceedWithPurchase to createPayment. The coupon path runs from the fragment result through the
 * coupon sheet and applyCouponCode, then to payForPurchase or payWithCoupon. When a purchase call
 * invokes its third callback, a non-cancelable dialog offers to buy again with paymentType set to
 * 1, and the companion object lets helper callback classes reach these private steps.
 */
package dev.quatavel.heal.features.home.belmedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomSheetPaymentMethodBinding
import databinding.ConfirmDialogBinding
import app.binding.PackageFacilityBinding
import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import androidx.core.os.bundleOf
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listdialog.DefaultSelectionPredicate
import app.nav.packages.ChooseFacilityArgs
import app.nav.packages.ChooseFacilityObserver
import dev.quatavel.heal.features.payment.PackagePaymentContract
import app.nav.packages.ChooseFacilityToPurchaseSuccessAction
import appointment.LocalPaymentMethod
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import timber.log.Timber
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class ChooseFacilityFragment :
    Hilt_ChooseFacilityFragment<PackageFacilityBinding>() {

    /**
     * Sent as the payment type of every PurchasePackageParam. It starts at 0, the repeat-purchase
     * paths set it to 1 and applyCouponCode sets it back to 0, so a later plain purchase sends
     * whatever value was set last.
     */
    @JvmField var paymentType: Int = 0
    /**
     * Empty until a coupon comes back from the coupon list; the plain purchase sends it as its
     * coupon code.
     */
    @JvmField var couponCode: String = ""
    /**
     * Set from the purchase result's id in proceedWithPurchase and passed into the success screen
     * data by payWithCoupon.
     */
    @JvmField var purchaseAmount: Long = 0L
    /**
     * Starts as the first facility's id and is replaced by the coupon's facility. Both
     * repeat-purchase paths take the facility from here rather than from the param they were
     * given.
     */
    @JvmField var selectedFacilityId: Long = 0L
    @JvmField var facilityName: String = ""
    /**
     * Filled by the user flow collector in initializeUi; it stays 0 until the first user arrives
     * and is sent as the patient id in every purchase and payment call.
     */
    @JvmField var userId: Long = 0L
    @JvmField var userName: String = ""
    @JvmField var userPhone: String = ""
    /**
     * Holds the last purchase result, written both by the purchaseResult observer and by the plain
     * purchase's success callback.
     */
    @JvmField var paymentMethodRouter: PurchasePackageResult? = null
    /**
     * Set by whichever payment sheet's adapter reports a selection. Opening a new sheet does not
     * clear it, so a choice made in an earlier sheet still passes the confirm checks.
     */
    @JvmField var selectedPaymentMethod: LocalPaymentMethod? = null
    private val commonViewModel by viewModels<CommonViewModel>()
    val viewModel by viewModels<PackageFacilityViewModel>()
    /**
     * uiData supplies the package id, the terms text and the facility list.
     */
    val args: ChooseFacilityArgs by navArgs()

    /**
     * Activity result launchers must be registered before the fragment is started, which is why
     * they are field initializers. The page's result goes to ChooseFacilityResultCallback (0: no coupon, 1: coupon).
     */
    @JvmField val wavePayLauncher =
        registerForActivityResult(PackagePaymentContract(), ChooseFacilityResultCallback(this, 0))

    @JvmField val twoC2PLauncher =
        registerForActivityResult(PackagePaymentContract(), ChooseFacilityResultCallback(this, 1))

    override fun createBinding(inflater: LayoutInflater): PackageFacilityBinding {
        return PackageFacilityBinding.inflate(inflater)
    }

    override fun onSetupBinding(binding: PackageFacilityBinding) {
        setClickListeners(binding)
    }

    override fun onInitBinding(binding: PackageFacilityBinding) {
        initializeUi(binding)
    }

    override fun collectFlows(binding: PackageFacilityBinding) {

        // Shows the progress bar while the view model is loading and removes it from the layout
        // otherwise.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding.pbLoading.show() else binding.pbLoading.hideGone()
        }

        // A null message only hides the progress bar; any other message also opens an alert with
        // an OK button.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.pbLoading.hideGone()
            requireContext().showAlertDialog(message ?: return@observe, getString(R.string.lbl_ok))
        }

        viewModel.purchaseResult.observe(viewLifecycleOwner) { result ->
            paymentMethodRouter = result
            binding.pbLoading.hideGone()
        }
        // A payment's page link opens the payment page (ChooseFacilityObserver: 2 plain, 1 with a coupon).
        viewModel.createPaymentResult.observe(viewLifecycleOwner, ChooseFacilityObserver(binding, this, 2))
        viewModel.createPaymentWithCouponResult.observe(viewLifecycleOwner, ChooseFacilityObserver(binding, this, 1))
    }

    private fun setClickListeners(binding: PackageFacilityBinding) {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.purchaseButton.setOnClickListener {
            showChoosePaymentMethodBottomSheet()
        }
        binding.facilityText.setOnClickListener {
            // Opens the coupon list with a package query carrying the package id, user and current
            // facility; the chosen coupon comes back through the fragment result listener set in
            // onViewCreated.
            findNavController().navigate(R.id.action_chooseFacilityFragment_to_couponListFragment, bundleOf("coupon_query_key" to CouponQuery("PACKAGE", null, null, null, args.uiData.id, userId, selectedFacilityId, facilityName)))
        }
    }

    /**
     * Builds a fresh sheet on each press: the adapter's selection callback writes
     * selectedPaymentMethod, and the list always offers the same two methods, WAVE and 2C2P.
     */
    private fun showChoosePaymentMethodBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
        val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
        val paymentMethodAdapter = CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, paymentMethod ->
            selectedPaymentMethod = paymentMethod
        }
        bottomSheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
        bottomSheetBinding.rvPaymentMethod.adapter = paymentMethodAdapter
        // As on the coupon sheet, the selection tracker reports the chosen method through the adapter's onSelected.
        paymentMethodAdapter.selectionTracker = SelectionTracker.Builder("payment_method_selection", bottomSheetBinding.rvPaymentMethod,
            PositionKeyProvider(0), RecyclerDetailsLookup(bottomSheetBinding.rvPaymentMethod, 1), StorageStrategy.createLongStorage())
            .withSelectionPredicate(DefaultSelectionPredicate()).build()
        paymentMethodAdapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
            )
        )
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()

        bottomSheetBinding.btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Confirm goes through proceedWithPurchase, which leaves the sheet open while no method is
        // chosen.
        bottomSheetBinding.btnConfirm.setOnClickListener { proceedWithPurchase(bottomSheetBinding, bottomSheetDialog) }
    }

    /** The payment sheet's confirm: buys the package with the chosen payment method. */
    private fun proceedWithPurchase(bottomSheetBinding: BottomSheetPaymentMethodBinding, bottomSheetDialog: BottomSheetDialog) {
            // With no method chosen, only the alert text shows and no request is sent.
            if (selectedPaymentMethod == null) {
                bottomSheetBinding.tvAlert.show()
            } else {
                bottomSheetBinding.tvAlert.hideGone()
                binding.pbLoading.show()
                // The sheet closes before the request starts, so the dismiss calls in the error
                // and repeat callbacks act on an already closed dialog.
                bottomSheetDialog.dismiss()
                // Uses the field values at the moment of confirm. With no coupon applied
                // couponCode is empty, and paymentType is 0 unless an earlier repeat purchase set
                // it to 1.
                val purchasePackageParam = PurchasePackageParam(
                    userId,
                    args.uiData.id,
                    paymentType,
                    couponCode,
                    selectedFacilityId
                )
                // purchasePackage takes three callbacks: success with the purchase result, failure
                // with a message, and a third that hands back a param, which here leads to the
                // repeat-purchase dialog.
                viewModel.purchasePackage(
                    purchasePackageParam,
                    { purchaseResult ->
                        paymentMethodRouter = purchaseResult
                        purchaseAmount = purchaseResult.id
                        // Creates the payment for the new purchase's id with the chosen method's
                        // type; the page link then arrives through createPaymentResult.
                        viewModel.createPayment(CreatePaymentForPackage.Params(userId, purchaseResult.id, selectedPaymentMethod!!.type))
                        binding.pbLoading.hideGone()
                    },
                    { errorMsg ->
                        bottomSheetDialog.dismiss()
                        binding.pbLoading.hideGone()
                        requireContext().showAlertDialog(errorMsg, getString(R.string.lbl_ok))
                    },
                    { _, param ->
                        bottomSheetDialog.dismiss()
                        binding.pbLoading.hideGone()
                        showPurchaseAgainDialog(param)
                    }
                )
            }
        }

    /**
     * Internal so callback classes can show it. Because the dialog is not cancelable, only its two
     * buttons close it, and cancel also hides the progress bar left over from the purchase.
     */
    internal fun showPurchaseAgainWithCouponDialog(purchasePackageParam: PurchasePackageParam, coupon: Coupon) {
        val dialogView = ConfirmDialogBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogView.tvTitle.text = requireContext().getString(R.string.title_purchase_package_again)
        dialogView.tvMessage.text = requireContext().getString(R.string.lbl_confirm_purchase_package_again)
        dialogView.btnConfirm.setOnClickListener {
            dialog.dismiss()
            buyAgainWithCouponCode(purchasePackageParam, coupon)
        }
        dialogView.btnCancel.setOnClickListener {
            dialog.dismiss()
            binding.pbLoading.hideGone()
        }
        dialog.show()
    }

    /**
     * Same dialog as the coupon version, but confirm repeats the purchase through
     * purchasePackageAgainNew, without coupon settlement.
     */
    internal fun showPurchaseAgainDialog(purchasePackageParam: PurchasePackageParam) {
        val dialogView = ConfirmDialogBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogView.tvTitle.text = requireContext().getString(R.string.title_purchase_package_again)
        dialogView.tvMessage.text = requireContext().getString(R.string.lbl_confirm_purchase_package_again)
        dialogView.btnConfirm.setOnClickListener {
            dialog.dismiss()
            purchasePackageAgainNew(purchasePackageParam)
        }
        dialogView.btnCancel.setOnClickListener {
            dialog.dismiss()
            binding.pbLoading.hideGone()
        }
        dialog.show()
    }

    /**
     * Rebuilds the param with paymentType 1 and the current selectedFacilityId, keeping the given
     * patient, package and coupon code. The last argument is true only when coupon.noCharge is 1;
     * for example noCharge 0 gives false.
     */
    private fun buyAgainWithCouponCode(purchasePackageParam: PurchasePackageParam, coupon: Coupon) {
        paymentType = 1
        val param = PurchasePackageParam(
            purchasePackageParam.patientId,
            purchasePackageParam.packageId,
            paymentType,
            purchasePackageParam.couponCode,
            selectedFacilityId,
            coupon.noCharge == 1
        )
        binding.pbLoading.show()
        // The success and repeat callbacks are helper classes that hold this fragment and the
        // coupon; only the error path is handled inline.
        viewModel.purchasePackageWithCoupon(
            param,
            BuyAgainWithCouponCodeCallback(this, coupon),
            { errorMsg ->
                binding.pbLoading.hideGone()
                requireContext().showAlertDialog(errorMsg, getString(R.string.lbl_ok))
            },
            BuyAgainWithCouponCodeParamCallback(this, coupon)
        )
    }

    /** Settles a purchase that the coupon pays in full and opens the success screen. */
    private fun payWithCoupon(purchaseResult: PurchasePackageResult, coupon: Coupon) {
                // Sends the purchase result with the coupon's code; on success the progress bar is
                // hidden before the success screen opens.
                viewModel.payWithCoupon(
                    purchaseResult,
                    coupon.code,
                    { paymentSuccess ->
                        binding.pbLoading.hideGone()
                        // Every value comes from the payment answer except the user data, the
                        // fixed method label "COUPON", purchaseAmount and an empty fourth field; a
                        // null coupon code becomes an empty string.
                        val data = PackageSuccessPaymentUiData(
                            userId,
                            userName,
                            userPhone,
                            "",
                            paymentSuccess.invoiceId,
                            paymentSuccess.transactionId,
                            paymentSuccess.transactionDate,
                            paymentSuccess.transactionTime,
                            paymentSuccess.totalAmount,
                            "COUPON",
                            paymentSuccess.packageCode,
                            purchaseAmount,
                            paymentSuccess.packageName,
                            paymentSuccess.paymentTerms,
                            paymentSuccess.receiveType,
                            paymentSuccess.originalAmount,
                            paymentSuccess.amount,
                            paymentSuccess.couponCode ?: "",
                            paymentSuccess.couponName,
                            paymentSuccess.couponDiscount
                        )
                        // The success screen receives the whole data object as its navigation
                        // argument.
                        findNavController().navigate(ChooseFacilityToPurchaseSuccessAction(data))
                    },
                    { errorMsg ->
                        binding.pbLoading.hideGone()
                        requireContext().showAlertDialog(errorMsg, getString(R.string.lbl_ok))
                    }
                )
    }

    /**
     * Works like buyAgainWithCouponCode but without the coupon-cover flag, and sends the purchase
     * through purchasePackage instead of purchasePackageWithCoupon.
     */
    private fun purchasePackageAgainNew(purchasePackageParam: PurchasePackageParam) {
        paymentType = 1
        val param = PurchasePackageParam(
            purchasePackageParam.patientId,
            purchasePackageParam.packageId,
            paymentType,
            purchasePackageParam.couponCode,
            selectedFacilityId
        )
        binding.pbLoading.show()
        // Repeat purchase outcomes go to PurchasePackageAgainCallback and
        // PurchasePackageAgainParamCallback, both of which hold this fragment.
        viewModel.purchasePackage(
            param,
            PurchasePackageAgainCallback(this),
            { errorMsg ->
                binding.pbLoading.hideGone()
                requireContext().showAlertDialog(errorMsg, getString(R.string.lbl_ok))
            },
            PurchasePackageAgainParamCallback(this)
        )
    }

    private fun initializeUi(binding: PackageFacilityBinding) {
        // Shadows the navArgs property with the package data for the rest of this method.
        val args = args.uiData
        binding.tncText.text = args.tnc

        // first() throws when the facility list is empty, so the package must come with at least
        // one facility. That facility stays the default until a coupon picks another.
        args.facilityList.first().let { facility ->
            selectedFacilityId = facility.id.toLong()
            facilityName = facilityName
            binding.facilityText.text = facility.name
        }

        // Collects in the fragment's lifecycleScope. collectLatest overwrites the user fields on
        // each emission, so later purchases use the newest user.
        lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { user ->
                userId = user.patientId
                userName = user.name
                userPhone = user.mobileNumber
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listens for the coupon list's result under "fragment_request_key" and reads the coupon
        // as the Serializable stored under "key_coupon".
        setFragmentResultListener("fragment_request_key") { _, bundle ->
            val couponData: Coupon? = bundle.getSerializable("key_coupon") as Coupon?

            if (couponData == null) {
                // A result without a coupon changes no field and opens no sheet.
                return@setFragmentResultListener
            }

            couponCode = couponData.code
            // A coupon with no facility values resets the selection to id 0 and an empty name.
            selectedFacilityId = couponData.selectedFacilityId ?: 0L
            facilityName = couponData.selectedFacilityName ?: ""

            binding.facilityText.text = facilityName

            showPaymentMethodChooserBottomSheetWithCouponCodeApplying(couponData)
        }
    }

    private fun showPaymentMethodChooserBottomSheetWithCouponCodeApplying(coupon: Coupon) {
        // Debug logs of the coupon's facility next to the fields just copied from it.
        Timber.tag("package-facility").d("facilityId=${coupon.selectedFacilityId}")
        Timber.tag("package-facility").d("facilityName=${coupon.selectedFacilityName}")
        Timber.tag("package-facility").d("selectedFacilityId=$selectedFacilityId")
        Timber.tag("package-facility").d("selectedFacilityName=$facilityName")
        Timber.tag("package-facility")
            .d("showPaymentMethodChooserBottomSheetWithCouponCodeApplying = ${coupon.noCharge}")

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.UpdateProfileBottomSheetStyle)
        val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
        // The coupon's description replaces the sheet title.
        bottomSheetBinding.tvTitle.text = coupon.description
        bottomSheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
        // A coupon of discount type 1 needs no payment method
        if (coupon.noCharge == 1) {
            bottomSheetBinding.rvPaymentMethod.hideGone()
        } else {
            bottomSheetBinding.rvPaymentMethod.show()
        }
        // The local lazy delegate creates the adapter on first use, which is the adapter
        // assignment just below.
        val paymentMethodAdapter by lazy {
            CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, paymentMethod ->
                selectedPaymentMethod = paymentMethod
            }
        }
        bottomSheetBinding.rvPaymentMethod.adapter = paymentMethodAdapter
        val recycler = bottomSheetBinding.rvPaymentMethod
        // Same tracker setup as the plain payment sheet, including the selection key name.
        val tracker = SelectionTracker.Builder(
            "payment_method_selection",
            recycler,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(recycler, 1),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(DefaultSelectionPredicate())
            .build()
        paymentMethodAdapter.selectionTracker = tracker
        paymentMethodAdapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
            )
        )
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()

        bottomSheetBinding.btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Confirm goes through applyCouponCode; the sheet stays open until a purchase callback
        // closes it.
        bottomSheetBinding.btnConfirm.setOnClickListener {
            applyCouponCode(bottomSheetDialog, bottomSheetBinding, coupon)
        }
        // The apply-coupon text only closes the sheet; another coupon can then be picked from the
        // facility text.
        bottomSheetBinding.tvApplyCoupon.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /** The coupon payment sheet's confirm. */
    private fun applyCouponCode(bottomSheetDialog: BottomSheetDialog, bottomSheetBinding: BottomSheetPaymentMethodBinding,
                                coupon: Coupon) {
            // A coupon with noCharge 1 goes through without a method, and any other coupon needs
            // one. For example, noCharge 0 with nothing picked shows the alert.
            if (coupon.noCharge != 1 && selectedPaymentMethod == null) {
                bottomSheetBinding.tvAlert.show()
            } else {
                bottomSheetBinding.tvAlert.hideGone()
                // Coupon purchases send paymentType 0, which also resets a 1 left behind by a
                // repeat purchase.
                paymentType = 0
                // The code comes from the coupon itself rather than the couponCode field, and the
                // last argument marks a fully covered purchase.
                val purchasePackageParam = PurchasePackageParam(
                    userId,
                    args.uiData.id,
                    paymentType,
                    coupon.code,
                    selectedFacilityId,
                    coupon.noCharge == 1
                )
                binding.pbLoading.show()
                // Unlike the plain path, the sheet is not closed here.
                // ApplyingPaymentSuccessHandler receives it along with the coupon, and the error
                // and repeat callbacks close it themselves.
                viewModel.purchasePackageWithCoupon(
                    purchasePackageParam,
                    ApplyingPaymentSuccessHandler(this, bottomSheetDialog, coupon),
                    { errorMsg ->
                        bottomSheetDialog.dismiss()
                        binding.pbLoading.hideGone()
                        requireContext().showAlertDialog(errorMsg, getString(R.string.lbl_ok))
                    },
                    { _, param ->
                        bottomSheetDialog.dismiss()
                        binding.pbLoading.hideGone()
                        showPurchaseAgainWithCouponDialog(param, coupon)
                    }
                )
            }
    }

    /**
     * The coupon sheet's confirm once the purchase exists: a coupon that pays in full settles it,
     * otherwise a payment is created with the chosen method. The caller then closes the sheet.
     */
    private fun payForPurchase(coupon: Coupon, result: PurchasePackageResult,
                               bottomSheetBinding: BottomSheetPaymentMethodBinding) {
        // Copied to a local so the null check below smart-casts it.
        val method = selectedPaymentMethod
        if (coupon.noCharge == 1) {
            // A noCharge coupon settles the purchase directly, with no payment page.
            Timber.tag("PBAGAIN").d("payment success=${result.id}")
            binding.pbLoading.show()
            payWithCoupon(result, coupon)
        } else {
            // With no method chosen, the sheet's alert shows and no payment is created.
            if (method == null) {
                bottomSheetBinding.tvAlert.show()
            } else {
                bottomSheetBinding.tvAlert.hideGone()
                binding.pbLoading.show()
                // This Params call also carries the coupon code, unlike the three-argument call on
                // the plain path.
                viewModel.createPayment(CreatePaymentForPackage.Params(userId, result.id, method.type, coupon.code))
            }
        }
    }

    companion object {
        /**
         * Equals the starting value of paymentType.
         */
        const val DEFAULT_PAYMENT_TYPE = 0

        /** The coupon sheet's confirm after the purchase, as CouponPaymentClickListener calls it. */
        @JvmStatic
        fun onCouponPaymentClick(coupon: Coupon, result: PurchasePackageResult, fragment: ChooseFacilityFragment,
                                 bottomSheetBinding: BottomSheetPaymentMethodBinding) =
            fragment.payForPurchase(coupon, result, bottomSheetBinding)

        /** The payment sheet's confirm. */
        @JvmStatic
        fun proceedWithPurchase(fragment: ChooseFacilityFragment, binding: BottomSheetPaymentMethodBinding,
                                dialog: BottomSheetDialog) = fragment.proceedWithPurchase(binding, dialog)

        /** The coupon payment sheet's confirm. */
        @JvmStatic
        fun showPaymentChooserWithCoupon(coupon: Coupon, fragment: ChooseFacilityFragment,
                                         binding: BottomSheetPaymentMethodBinding, dialog: BottomSheetDialog) =
            fragment.applyCouponCode(dialog, binding, coupon)

        /** The repeat-purchase dialog's confirm: buys the package again (mode 1). */
        @JvmStatic
        fun purchasePackageAgain(dialog: AlertDialog, fragment: ChooseFacilityFragment, param: PurchasePackageParam) {
            // Closes the dialog before the purchase starts, as the inline confirm in
            // showPurchaseAgainDialog does.
            dialog.dismiss()
            fragment.purchasePackageAgainNew(param)
        }

        /** The coupon repeat-purchase dialog's confirm. */
        @JvmStatic
        fun purchaseAgainWithCoupon(dialog: AlertDialog, fragment: ChooseFacilityFragment, coupon: Coupon,
                                    param: PurchasePackageParam) {
            // Closes the dialog first, then repeats the coupon purchase with paymentType 1.
            dialog.dismiss()
            fragment.buyAgainWithCouponCode(param, coupon)
        }
    }
}
