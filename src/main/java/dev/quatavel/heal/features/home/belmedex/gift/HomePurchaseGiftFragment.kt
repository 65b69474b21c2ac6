/*
 * Runs the purchase of a gift package for a receiving patient, whose data and package come in
 * through navigation arguments, and lets the user pick a facility and a coupon on other screens. A
 * plain purchase calls viewModel.purchasePackage and then createPayment. A coupon purchase calls
 * purchasePackageWithCoupon first; after that, a no-charge coupon fetches payment data and opens
 * the success screen, while a charged coupon opens a second sheet that creates the payment. When a
 * purchase call takes its third callback, a dialog repeats it with mode 1. Mutable fields carry
 * the patient, facility, coupon, mode and chosen payment method between these steps, and pbLoading
 * is shown before each request and hidden in its callbacks or observers.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomSheetPaymentMethodBinding
import app.binding.MultiLayoutBinding
import app.binding.PurchaseGiftPackageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.domain.belmedex.model.PackageDetail
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import appointment.LocalPaymentMethod
import app.listdialog.DefaultSelectionPredicate
import timber.log.Timber
import payment2.PurchasePackageUseCase
import util.orZero
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import app.nav.home2.HomePurchaseGiftFragmentArgs
import app.nav.home2.HomePurchaseGiftObserver
import dev.quatavel.heal.features.payment.PackagePaymentContract
import app.ui2.hideGone
import app.ui2.show
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.quatavel.heal.features.home.belmedex.PaymentMethodBinder
import dev.quatavel.heal.features.home.belmedex.PaymentMethodInflater
import dev.quatavel.heal.features.home.belmedex.PaymentMethodSelectOff
import dev.quatavel.heal.features.home.belmedex.PaymentMethodSelectOn

/**
 * Hilt generates the Hilt_ base class for this entry point; the binding type parameter is the
 * layout that createBinding inflates and the other overrides receive.
 */
@AndroidEntryPoint
class HomePurchaseGiftFragment : Hilt_HomePurchaseGiftFragment<PurchaseGiftPackageBinding>() {

    /**
     * Scoped to this fragment by viewModels(); its LiveData are observed in collectFlows, and its
     * purchase calls report back through the lambdas passed in below.
     */
    val viewModel: PurchaseGiftPackageViewModel by viewModels()

    /**
     * Static entry points for other classes, each forwarding to an instance method of the fragment
     * it is given; the companion may call the fragment's private methods.
     */
    companion object {
        /** The coupon payment sheet's buy button, as CouponPaymentClickListener calls it: the sheet's own click. */
        @JvmStatic
        fun onCouponPaymentClick(coupon: Coupon, result: PurchasePackageResult, fragment: HomePurchaseGiftFragment,
                                 binding: BottomSheetPaymentMethodBinding, dialog: BottomSheetDialog) {
            // Ignores coupon and result and only replays the click, so whichever listener the
            // sheet's buy button holds at that moment runs.
            binding.buyNowButton.performClick()
        }

        // Mode sent for a first purchase; the repeat paths set 1 instead.
        private const val DEFAULT_PURCHASE_MODE = 0

        /** The payment sheet's buy button. */
        @JvmStatic
        fun proceedWithPurchase(fragment: HomePurchaseGiftFragment, binding: BottomSheetPaymentMethodBinding,
                                dialog: BottomSheetDialog) = fragment.proceedWithPurchase(binding, dialog)

        /** The repeat-purchase dialog's confirm: buys the package again (mode 1). */
        @JvmStatic
        fun purchasePackageAgain(dialog: AlertDialog, fragment: HomePurchaseGiftFragment, param: PurchasePackageParam) =
            fragment.purchasePackageAgainNew(dialog, param)

        /** The coupon sheet's buy button: the coupon purchase, the first of the two coupon steps. */
        @JvmStatic
        fun showPaymentChooserWithCoupon(coupon: Coupon, fragment: HomePurchaseGiftFragment,
                                         binding: BottomSheetPaymentMethodBinding, dialog: BottomSheetDialog) =
            fragment.applyCouponCode(dialog, binding, coupon)

        /** The coupon repeat-purchase dialog's confirm. */
        @JvmStatic
        fun purchaseAgainWithCoupon(dialog: AlertDialog, fragment: HomePurchaseGiftFragment, coupon: Coupon,
                                    param: PurchasePackageParam) =
            fragment.buyAgainWithCouponCode(dialog, coupon, param)
    }

    /**
     * uiData is the package (id, terms, facilities) and receiverData the receiving patient; both
     * are read again in several callbacks.
     */
    val args: HomePurchaseGiftFragmentArgs by navArgs()
    /**
     * proceedWithPurchase sends this value as it stands, so after a repeat purchase it sends 1
     * until a coupon path sets it back to 0.
     */
    private var purchaseMode: Int = DEFAULT_PURCHASE_MODE
    /**
     * Empty until a coupon comes back from the fragment result; it is then sent with both the
     * plain purchase and createPayment.
     */
    @JvmField var couponCode: String = ""
    /**
     * Written after each successful purchasePackage, just before createPayment is called for it.
     */
    @JvmField var purchaseResult: PurchasePackageResult? = null
    /**
     * Set by the select callback of whichever payment sheet is open; null means no method was
     * chosen, which the buy buttons check. Nothing here clears it when a sheet closes, so a choice
     * carries into later sheets.
     */
    @JvmField var localPaymentMethod: LocalPaymentMethod? = null
    /**
     * The receiver's id, taken from the arguments in onInitBinding and used for purchases and
     * payments.
     */
    @JvmField var patientId: Long = 0L
    private var couponDiscount: Long = 0L
    /**
     * Built as title, a space, then name in onInitBinding; passed to the success screen data.
     */
    @JvmField var patientName: String = ""
    /**
     * The receiver's HRN, passed to the success screen data.
     */
    @JvmField var patientHrn: String = ""
    /**
     * Starts as the package's first facility and is replaced by the facility a returned coupon
     * carries.
     */
    private var selectedFacilityId: Long = 0L
    private var selectedFacilityName: String = ""

    private val paymentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        binding.pbLoading.hideGone()
    }

    private val couponResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        binding.pbLoading.hideGone()
    }

    /** The payment page, opened on a payment's link (HomePurchaseGiftObserver); its result goes to PurchaseResultCallback (0: plain, 1: coupon). */
    @JvmField val resultLauncher = registerForActivityResult(PackagePaymentContract(), PurchaseResultCallback(this, 0))

    @JvmField val secondaryResultLauncher = registerForActivityResult(PackagePaymentContract(), PurchaseResultCallback(this, 1))


    /**
     * Reads the arguments into the fields before any click listener can use them.
     */
    override fun onInitBinding(binding: PurchaseGiftPackageBinding) {

        val capturedData = args.receiverData
        patientId = capturedData.id
        val item: PackageDetail = args.uiData
        binding.tvTnc.text = item.tnc

        // first() throws NoSuchElementException if the package has no facilities, so a package
        // must carry at least one.
        val facility: Facility = item.facilityList.first()
        selectedFacilityId = facility.id.toLong()
        selectedFacilityName = facility.name
        binding.tvFacility.text = selectedFacilityName

        // Sets patientId again from the same receiver; for title "Mr" and name "A", patientName
        // becomes "Mr A".
        args.receiverData.let {
            patientId = it.id
            patientHrn = it.hrn
            patientName = it.title + " " + it.name
        }

    }

    /**
     * Each payment result has two observers: one hides the loader and one opens the payment page;
     * all are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun collectFlows(binding: PurchaseGiftPackageBinding) {
        viewModel.createPaymentResult.observe(viewLifecycleOwner) {
            binding.pbLoading.hideGone()
        }
        viewModel.couponPaymentResult.observe(viewLifecycleOwner) {
            binding.pbLoading.hideGone()
        }
        // A payment's link opens the payment page (HomePurchaseGiftObserver: 1 plain, 2 with a coupon).
        viewModel.createPaymentResult.observe(viewLifecycleOwner, HomePurchaseGiftObserver(binding, this, 1))
        viewModel.couponPaymentResult.observe(viewLifecycleOwner, HomePurchaseGiftObserver(binding, this, 2))
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.pbLoading.hideGone()
            // A null message returns early, after the loader is already hidden.
            requireContext().showErrorMessage(it ?: return@observe, getString(R.string.lbl_ok))
        }
    }

    override fun createBinding(inflater: LayoutInflater): PurchaseGiftPackageBinding {
        return PurchaseGiftPackageBinding.inflate(inflater)
    }

    /**
     * Wires the page's three controls; they rely on the fields that onInitBinding has already set.
     */
    override fun onSetupBinding(binding: PurchaseGiftPackageBinding) {

        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Opens the plain payment sheet, with no coupon step.
        binding.btnPurchase.setOnClickListener {
            showChoosePaymentMethodBottomSheet()
        }

        // Opens the facility screen for this package.
        binding.tvFacility.setOnClickListener {
            findNavController().navigate(
                HomePurchaseGiftFragmentDirections
                    .giftPackageFacilityFragment(args.uiData, null)
            )
        }
    }


    /**
     * The coupon result listener is registered here, after the view exists, because its handler
     * writes to binding and builds a sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle carries a serializable Coupon under "key_coupon"; a missing coupon leaves
        // every field as it was.
        setFragmentResultListener("fragment_request_key") { _, bundle ->
            val coupon = bundle.getSerializable("key_coupon") as Coupon?
            coupon?.let {
                couponCode = it.code
                // orZero turns a null facility id into 0, which is then sent as the facility with
                // every purchase.
                selectedFacilityId = it.selectedFacilityId.orZero()
                selectedFacilityName = it.selectedFacilityName ?: ""
                binding.tvFacility.text = selectedFacilityName
                // Debug logs of the coupon's facility, before and after it is copied into the
                // fields.
                Timber.tag("package-facility").d("facilityId=${it.selectedFacilityId}")
                Timber.tag("package-facility").d("facilityName=${it.selectedFacilityName}")
                Timber.tag("package-facility").d("selectedFacilityId=${selectedFacilityId}")
                Timber.tag("package-facility").d("selectedFacilityName=${selectedFacilityName}")
                Timber.tag("package-facility").d(
                    "showPaymentMethodChooserBottomSheetWithCouponCodeApplying = ${it.noCharge}"
                )
                // Builds the same sheet as showPaymentMethodChooserBottomSheetWithCouponCode, but
                // its buy button runs the first coupon step, applyCouponCode, which needs no
                // purchase result yet.
                val context = requireContext()
                val bottomSheetDialog = BottomSheetDialog(
                    context,
                    R.style.UpdateProfileBottomSheetStyle
                )
                val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
                bottomSheetBinding.couponCodeText.text = it.name


                val rv = bottomSheetBinding.rvPaymentMethod
                rv.layoutManager = LinearLayoutManager(requireContext())


                // A coupon without charge needs no payment method
                if (it.noCharge == 1) {
                    rv.hideGone()
                } else {
                    rv.show()
                }

                // The lazy local is created on its first use on the next line, so it acts like a
                // plain val.
                val paymentMethodAdapter by lazy {
                    CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> localPaymentMethod = method }
                }
                bottomSheetBinding.rvPaymentMethod.adapter = paymentMethodAdapter
                // The tracker keeps the selected row under long keys and uses the same selection
                // id in all three sheets.
                val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
                    rv,
                    PositionKeyProvider(0),
                    RecyclerDetailsLookup(rv, 1),
                    StorageStrategy.createLongStorage()
                )
                trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
                paymentMethodAdapter.selectionTracker = trackerBuilder.build()

                // The same two fixed methods are offered in every sheet; the chosen one's label is
                // later sent to createPayment.
                paymentMethodAdapter.submitList(
                    listOf(
                        LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                        LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
                    )
                )


                bottomSheetDialog.setContentView(bottomSheetBinding.root)
                bottomSheetDialog.show()

                bottomSheetBinding.cancelButton.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                // Runs the first coupon step with the coupon just received.
                bottomSheetBinding.buyNowButton.setOnClickListener {
                    applyCouponCode(bottomSheetDialog, bottomSheetBinding, coupon)
                }


                // Closes this sheet and reopens the coupon screen for the same package and
                // receiver, so another coupon can come back through the listener above.
                bottomSheetBinding.couponCodeCard.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    findNavController().navigate(
                        HomePurchaseGiftFragmentDirections.giftPackageCouponAssignFragment(
                            args.uiData, args.receiverData
                        )
                    )
                }
            }


        }
    }

    /**
     * Second coupon step, shown once purchasePackageWithCoupon has returned a purchase result. Its
     * buy button either settles a no-charge coupon straight away or creates a payment with the
     * chosen method and the coupon code.
     */
    private fun showPaymentMethodChooserBottomSheetWithCouponCode(
        result: PurchasePackageResult,
        coupon: Coupon
    ) {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.UpdateProfileBottomSheetStyle
        )
        val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
        bottomSheetBinding.couponCodeText.text = coupon.name

        val rv = bottomSheetBinding.rvPaymentMethod
        rv.layoutManager = LinearLayoutManager(requireContext())
        // The same rule as in the first sheet: noCharge == 1 hides the method list.
        if (coupon.noCharge == 1) {
            rv.hideGone()
        } else {
            rv.show()
        }

        val adapter = CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> localPaymentMethod = method }
        rv.adapter = adapter
        val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
            rv,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(rv, 1),
            StorageStrategy.createLongStorage()
        )
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        adapter.selectionTracker = trackerBuilder.build()

        adapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
            )
        )

        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()

        bottomSheetBinding.cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetBinding.buyNowButton.setOnClickListener {
            // A no-charge coupon needs no method: the purchase is settled with payment type
            // "COUPON" and the coupon code.
            if (coupon.noCharge == 1) {
                val params = PurchasePackageUseCase.PurchasePackageParams(
                    result.id,
                    "COUPON",
                    coupon.code
                )
                // Debug log of the patient on the purchase result.
                Timber.tag("PBAGAIN").d("payment success=${result.patientId}")
                viewModel.getPaymentData(
                    params,
                    { paymentSuccess ->
                        binding.pbLoading.hideGone()
                        // Combines the receiver's name and HRN with the returned invoice,
                        // transaction and amount data; the method is fixed to "COUPON" and
                        // couponDiscount is this fragment's field.
                        val data = PackageSuccessPaymentUiData(
                            args.receiverData.id,
                            patientName,
                            patientHrn,
                            "",
                            paymentSuccess.invoiceId,
                            paymentSuccess.transactionId,
                            paymentSuccess.transactionDate,
                            paymentSuccess.transactionTime,
                            paymentSuccess.totalAmount,
                            "COUPON",
                            paymentSuccess.packageCode,
                            couponDiscount,
                            paymentSuccess.packageName,
                            paymentSuccess.paymentTerms,
                            paymentSuccess.receiveType,
                            paymentSuccess.originalAmount,
                            paymentSuccess.amount,
                            paymentSuccess.couponCode,
                            paymentSuccess.couponName,
                            paymentSuccess.couponDiscount
                        )
                        // The sheet is closed before navigating away to the success screen.
                        bottomSheetDialog.dismiss()
                        findNavController()
                            .navigate(
                                HomePurchaseGiftFragmentDirections.purchaseGiftToPurchaseSuccessAction(
                                    data
                                )
                            )
                    },
                    { errorMsg ->
                        bottomSheetDialog.dismiss()
                        // On error the sheet is closed and the message shown; no retry is made.
                        requireContext().showErrorMessage(errorMsg, getString(R.string.lbl_ok))
                    }
                )
            } else {

                // With no method the alert shows and the sheet stays open for another try.
                if (localPaymentMethod == null) {
                    bottomSheetBinding.tvAlert.show()
                } else {
                    bottomSheetBinding.tvAlert.hideGone()
                    // The loader shown here is hidden by the collectFlows observers when
                    // createPaymentResult or errorMessage changes.
                    binding.pbLoading.show()
                    val params = CreatePaymentForPackage.Params(
                        patientId,
                        result.id,
                        localPaymentMethod!!.label,
                        coupon.code
                    )
                    // A coupon payment counts as a first purchase, so the mode goes back to 0.
                    purchaseMode = DEFAULT_PURCHASE_MODE
                    viewModel.createPayment(params)
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * First coupon step: it asks for a method only when the coupon charges, so with noCharge 1 and
     * no method it still proceeds, but with noCharge 0 and no method it only shows the alert.
     */
    private fun applyCouponCode(
        bottomSheetDialog: BottomSheetDialog,
        bottomSheetBinding: BottomSheetPaymentMethodBinding,
        coupon: Coupon
    ) {
        val alert = bottomSheetBinding.tvAlert
        if (coupon.noCharge != 1 && localPaymentMethod == null) {
            alert.show()
        } else {
            alert.hideGone()
            purchaseMode = DEFAULT_PURCHASE_MODE
            binding.pbLoading.show()
            // The last argument tells the purchase whether the coupon is no-charge; the callbacks
            // are success, error, and one that gives a param back and leads to the buy-again
            // dialog.
            viewModel.purchasePackageWithCoupon(
                PurchasePackageParam(
                    patientId,
                    args.uiData.id,
                    purchaseMode,
                    coupon.code,
                    selectedFacilityId,
                    coupon.noCharge == 1
                ),
                { result, _ ->
                    bottomSheetDialog.dismiss()
                    binding.pbLoading.hideGone()
                    // Even a no-charge coupon goes through the second sheet here, whose buy button
                    // then settles it.
                    showPaymentMethodChooserBottomSheetWithCouponCode(result, coupon)
                },
                { errorMsg ->
                    bottomSheetDialog.dismiss()
                    binding.pbLoading.hideGone()
                    requireContext().showErrorMessage(errorMsg, getString(R.string.lbl_ok))
                },
                { _, param ->
                    bottomSheetDialog.dismiss()
                    binding.pbLoading.hideGone()
                    // The coupon is kept so that the repeat purchase uses the same coupon.
                    showBuyAgainDialog(param, coupon)
                }
            )
        }
    }

    /**
     * Plain payment sheet: the coupon text is hidden, but proceedWithPurchase still sends the
     * couponCode field, which may hold a coupon received earlier.
     */
    private fun showChoosePaymentMethodBottomSheet() {
        val context = requireContext()
        val bottomSheetDialog = BottomSheetDialog(
            context,
            R.style.UpdateProfileBottomSheetStyle
        )
        val bottomSheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
        bottomSheetBinding.couponCodeText.hideGone()

        bottomSheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(
            requireContext()
        )
        val adapter = CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> localPaymentMethod = method }
        bottomSheetBinding.rvPaymentMethod.adapter = adapter
        val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
            bottomSheetBinding.rvPaymentMethod,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(bottomSheetBinding.rvPaymentMethod, 1),
            StorageStrategy.createLongStorage()
        )
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        adapter.selectionTracker = trackerBuilder.build()

        adapter.submitList(
            listOf(
                LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"),
                LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")
            )
        )


        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()

        bottomSheetBinding.cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // The buy button only forwards, so the companion's proceedWithPurchase can run the same
        // step.
        bottomSheetBinding.buyNowButton.setOnClickListener { proceedWithPurchase(bottomSheetBinding, bottomSheetDialog) }
    }

    /** The payment sheet's buy button: buys the gift package with the chosen payment method. */
    private fun proceedWithPurchase(bottomSheetBinding: BottomSheetPaymentMethodBinding, bottomSheetDialog: BottomSheetDialog) {
            // A method must be chosen first; without one the alert shows and nothing is sent.
            if (localPaymentMethod == null) {
                bottomSheetBinding.tvAlert.show()
            } else {
                bottomSheetBinding.tvAlert.hideGone()
                binding.pbLoading.show()
                // The sheet closes before the request, so the dismiss calls in the callbacks below
                // act on a sheet already closed.
                bottomSheetDialog.dismiss()
                viewModel.purchasePackage(
                    PurchasePackageParam(
                        patientId,
                        args.uiData.id,
                        purchaseMode,
                        couponCode,
                        selectedFacilityId
                    ),
                    {
                        // The new purchase id is used at once to create its payment with the
                        // chosen method's label; the payment result then reaches the observers in
                        // collectFlows.
                        this@HomePurchaseGiftFragment.purchaseResult = it
                        viewModel.createPayment(
                            CreatePaymentForPackage.Params(
                                patientId,
                                it.id,
                                localPaymentMethod!!.label,
                                couponCode
                            )
                        )
                    },
                    {
                        binding.pbLoading.hideGone()
                        bottomSheetDialog.dismiss()
                        requireContext().showErrorMessage(it, getString(R.string.lbl_ok))
                    },
                    { _, param ->
                        binding.pbLoading.hideGone()
                        bottomSheetDialog.dismiss()
                        // The param given back is what the confirm dialog passes on to the repeat
                        // purchase.
                        showConfirmPurchaseDialog(param)
                    }
                )
            }
        }

    /**
     * Repeat-purchase dialog for the coupon path; it cannot be cancelled, so the user must confirm
     * or dismiss it.
     */
    private fun showBuyAgainDialog(
        purchasePackageParam: PurchasePackageParam,
        coupon: Coupon
    ) {
        val dialogView = MultiLayoutBinding.inflateActivateDialog(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        (dialogView.imageView as Button).text = "Buy Again"
        (dialogView.tertiaryView as TextView).text =
            requireContext().getString(R.string.title_purchase_package_again)

        // The receiver's title and name, as in patientName, head the message.
        val subStr = args.receiverData.title +
                " " + args.receiverData.name
        (dialogView.tertiaryView as TextView).text =
            requireContext().getString(R.string.title_purchase_package_again)
        dialogView.primaryText.text =
            "$subStr has already purchased this package. Do you want to give this package again."
        // Confirm repeats the coupon purchase with the same coupon and the param given back.
        dialogView.imageView.setOnClickListener {
            buyAgainWithCouponCode(dialog, coupon, purchasePackageParam)
        }
        dialogView.primaryView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Repeats a plain purchase with mode 1, reusing the patient, package and coupon from the given
     * param but the facility from the field. The !! below needs a chosen method, which holds when
     * this is reached through showConfirmPurchaseDialog after proceedWithPurchase checked it.
     */
    private fun purchasePackageAgainNew(
        dialog: AlertDialog,
        purchasePackageParam: PurchasePackageParam
    ) {
        dialog.dismiss()
        purchaseMode = 1
        val param = PurchasePackageParam(
            purchasePackageParam.patientId,
            purchasePackageParam.packageId,
            1,
            purchasePackageParam.couponCode,
            selectedFacilityId
        )
        binding.pbLoading.show()
        viewModel.purchasePackage(
            param,
            {
                this@HomePurchaseGiftFragment.purchaseResult = it
                // The payment is created for the receiver in the patientId field, not the param's
                // patient, with the field's couponCode.
                viewModel.createPayment(
                    CreatePaymentForPackage.Params(
                        patientId,
                        it.id,
                        localPaymentMethod!!.label,
                        couponCode
                    )
                )

            },
            {
                binding.pbLoading.hideGone()
                requireContext().showErrorMessage(it, getString(R.string.lbl_ok))
            },
            { _, newParam ->
                binding.pbLoading.hideGone()
                // If the repeat call takes the third callback again, the confirm dialog opens
                // again with the new param.
                showConfirmPurchaseDialog(newParam)
            }
        )

    }

    /**
     * Repeats a coupon purchase with mode 1 for the argument receiver. Unlike applyCouponCode, a
     * no-charge coupon is settled here at once without the second sheet, while a charged coupon
     * still opens it.
     */
    private fun buyAgainWithCouponCode(
        dialog: AlertDialog,
        coupon: Coupon,
        purchasePackageParam: PurchasePackageParam
    ) {
        dialog.dismiss()
        purchaseMode = 1
        val param = PurchasePackageParam(
            args.receiverData.id,
            purchasePackageParam.packageId,
            purchaseMode,
            purchasePackageParam.couponCode,
            selectedFacilityId,
            coupon.noCharge == 1
        )
        binding.pbLoading.show()
        viewModel.purchasePackageWithCoupon(
            param,
            { result, _ ->
                if (coupon.noCharge == 1) {
                    // Same settlement as the second sheet's no-charge branch; no sheet is open, so
                    // only the loader is hidden.
                    viewModel.getPaymentData(
                        PurchasePackageUseCase.PurchasePackageParams(
                            result.id,
                            "COUPON",
                            coupon.code
                        ),
                        { paymentSuccess ->
                            binding.pbLoading.hideGone()
                            val data = PackageSuccessPaymentUiData(
                                args.receiverData.id,
                                patientName,
                                patientHrn,
                                "",
                                paymentSuccess.invoiceId,
                                paymentSuccess.transactionId,
                                paymentSuccess.transactionDate,
                                paymentSuccess.transactionTime,
                                paymentSuccess.totalAmount,
                                "COUPON",
                                paymentSuccess.packageCode,
                                couponDiscount,
                                paymentSuccess.packageName,
                                paymentSuccess.paymentTerms,
                                paymentSuccess.receiveType,
                                paymentSuccess.originalAmount,
                                paymentSuccess.amount,
                                paymentSuccess.couponCode,
                                paymentSuccess.couponName,
                                paymentSuccess.couponDiscount
                            )
                            findNavController()
                                .navigate(
                                    HomePurchaseGiftFragmentDirections.purchaseGiftToPurchaseSuccessAction(
                                        data
                                    )
                                )
                        },
                        { errorMsg ->
                            binding.pbLoading.hideGone()
                            requireContext().showErrorMessage(errorMsg, getString(R.string.lbl_ok))
                        }
                    )
                } else {
                    binding.pbLoading.hideGone()
                    // A charged coupon still needs a method and a payment, so the second sheet
                    // opens with the new result.
                    showPaymentMethodChooserBottomSheetWithCouponCode(result, coupon)
                }
            },
            {
                binding.pbLoading.hideGone()
                requireContext().showErrorMessage(it, getString(R.string.lbl_ok))
            },
            { _, newParam ->
                binding.pbLoading.hideGone()
                // Another third callback opens the repeat dialog again with the newer param.
                showBuyAgainDialog(newParam, coupon)
            }
        )
    }

    /**
     * Confirm dialog for repeating a plain purchase; it cannot be cancelled, and its texts come
     * from resources.
     */
    private fun showConfirmPurchaseDialog(
        purchasePackageParam: PurchasePackageParam
    ) {
        val dialogView = MultiLayoutBinding.inflateActivateDialog(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        (dialogView.tertiaryView as TextView).text =
            requireContext().getString(R.string.title_purchase_package_again)

        dialogView.primaryText.text =
            requireContext().getString(R.string.lbl_confirm_purchase_package_again)
        dialogView.imageView.setOnClickListener {
            // Confirm runs the mode 1 repeat with the param from the purchase call; the other
            // button only closes the dialog.
            purchasePackageAgainNew(dialog, purchasePackageParam)
        }
        dialogView.primaryView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
