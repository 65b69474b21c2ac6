/*
 * Runs the screen for buying a package as a gift for the receiver given in the navigation
 * arguments. bindData fills the terms, the first facility and the receiver's details into mutable
 * fields. Two paths lead to a purchase. The purchase button opens a payment-method sheet that
 * calls viewModel.purchasePackage. Tapping the facility opens the coupon graph, and the chosen
 * Coupon returns through the fragment result listener, which opens a coupon sheet that calls
 * purchasePackageWithCoupon. The sheets, dialogs and handler objects all read and write shared
 * fields such as selectedFacilityId, couponCode, paymentType and selectedPaymentMethod. Each
 * PurchasePackageParam is built from those fields at the moment of the click.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import appointment.LocalPaymentMethod
import app.binding.BottomSheetPaymentMethodBinding
import app.binding.MultiLayoutBinding
import app.binding.PurchaseGiftPackageBinding
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.selection.SelectionTracker
import app.listdialog.DefaultSelectionPredicate
import app.model.PurchasePackageParam
import app.model.PurchasePackageResult
import app.nav.gift.GiftPackageStateObserver
import app.nav.gift.PurchaseGiftPackageArgs
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import app.ui2.hideGone
import app.ui2.show
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.coupon.model.Coupon
import dev.quatavel.heal.domain.payment.usecase.CreatePaymentForPackage
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payment2.PurchasePackageUseCase
import timber.log.Timber
import app.nav.gift.PurchaseGiftPackageToPurchaseSuccessAction
import dev.quatavel.heal.domain.belmedex.model.PackageSuccessPaymentUiData
import androidx.core.os.bundleOf
import dev.quatavel.heal.domain.coupon.model.CouponQuery
import dev.quatavel.heal.features.home.belmedex.PaymentMethodBinder
import dev.quatavel.heal.features.home.belmedex.PaymentMethodInflater
import dev.quatavel.heal.features.home.belmedex.PaymentMethodSelectOff
import dev.quatavel.heal.features.home.belmedex.PaymentMethodSelectOn
import dev.quatavel.heal.features.payment.PackagePaymentContract

/**
 * Hilt injects this fragment, so the viewModels() delegates below can resolve Hilt-provided view
 * models.
 */
@AndroidEntryPoint
class PurchaseGiftPackageFragment :
    BaseFragment<PurchaseGiftPackageBinding>() {

    /**
     * packageDetail supplies the terms, the facility list and the package id. receiver supplies
     * the gift receiver's id, hrn, title and name. Both are read when the view is bound and again
     * whenever purchase parameters or dialogs are built.
     */
    val navArgs: PurchaseGiftPackageArgs by navArgs()
    val viewModel: PurchaseGiftPackageViewModel by viewModels()
    /**
     * Scoped to this fragment through viewModels(). Only its userFlow is read, and only for
     * logging.
     */
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Stays empty until a coupon result arrives. onChoosePaymentMethodClicked sends whatever value
     * is here, so a coupon picked earlier also rides along on a later plain purchase.
     */
    @JvmField var couponCode = ""

    @JvmField var pendingRequestId = 0L
    /**
     * Starts at 0 and is set to the first facility in bindData. A coupon result overwrites it, and
     * a coupon with no facility sets it back to 0. Every PurchasePackageParam and the CouponQuery
     * carry this value.
     */
    private var selectedFacilityId = 0L
    private var facilityName = ""
    /**
     * Holds the gift receiver's id from the navigation arguments, not the signed-in user's id, and
     * it is sent as the patient in purchase parameters.
     */
    @JvmField var patientId = 0L
    @JvmField var patientName = ""
    /**
     * Set from receiver.hrn in bindData.
     */
    @JvmField var receiverContact = ""
    /**
     * Written when a repeat coupon purchase succeeds and when a no-charge coupon payment succeeds.
     */
    @JvmField var paymentResult: PurchasePackageResult? = null
    /**
     * Written by the item callback of whichever payment sheet is open. The value null means
     * nothing was picked, and the buy handlers then show tvAlert. Dismissing a sheet does not
     * clear it, so a choice carries over to the next sheet.
     */
    @JvmField var selectedPaymentMethod: LocalPaymentMethod? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED. The page's result goes to
     * PurchaseGiftPackageResultListener (0: without a coupon, 1: with one).
     */
    @JvmField val paymentLauncher = registerForActivityResult(
        PackagePaymentContract(), PurchaseGiftPackageResultListener(this, 0)
    )

    @JvmField val cardLauncher = registerForActivityResult(
        PackagePaymentContract(), PurchaseGiftPackageResultListener(this, 1)
    )

    override fun createBinding(inflater: LayoutInflater): PurchaseGiftPackageBinding {
        return PurchaseGiftPackageBinding.inflate(inflater)
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and re-added with the next view. They differ only by the index passed to
     * GiftPackageStateObserver.
     */
    override fun observeViewModel(binding: PurchaseGiftPackageBinding) {
        viewModel.errorMessage.observe(viewLifecycleOwner, GiftPackageStateObserver(binding, this, 0))

        viewModel.paymentResult.observe(viewLifecycleOwner, GiftPackageStateObserver(binding, this, 1))

        viewModel.couponPaymentResult.observe(viewLifecycleOwner, GiftPackageStateObserver(binding, this, 2))

    }

    companion object {
        /**
         * The paymentType used for ordinary and coupon purchases. The repeat-purchase paths switch
         * paymentType to 1 instead.
         */
        const val DEFAULT_STATE = 0

        /** The coupon payment sheet's buy button, as CouponPaymentClickListener calls it. */
        @JvmStatic
        fun onCouponPaymentClick(coupon: Coupon, result: PurchasePackageResult, fragment: PurchaseGiftPackageFragment,
                                 binding: BottomSheetPaymentMethodBinding, dialog: BottomSheetDialog) =
            fragment.onCouponBottomSheetPay(coupon, result, binding, dialog)

        /** The payment sheet's buy button. */
        @JvmStatic
        fun onChoosePaymentMethodClicked(fragment: PurchaseGiftPackageFragment, binding: BottomSheetPaymentMethodBinding,
                                         dialog: BottomSheetDialog) =
            fragment.onChoosePaymentMethodClicked(binding, dialog)

        /** The coupon sheet's buy button. */
        @JvmStatic
        fun onCouponApplyPaymentSelected(coupon: Coupon, fragment: PurchaseGiftPackageFragment,
                                         binding: BottomSheetPaymentMethodBinding, dialog: BottomSheetDialog) =
            fragment.onCouponApplyPaymentSelected(coupon, binding, dialog)

        /** The coupon repeat-purchase dialog's "Buy Again". */
        @JvmStatic
        fun buyAgainWithCoupon(dialog: AlertDialog, fragment: PurchaseGiftPackageFragment, coupon: Coupon,
                               param: PurchasePackageParam) =
            fragment.buyAgainWithCoupon(param, coupon, dialog)

        /** The repeat-purchase dialog's confirm: buys again (payment type 1) for the selected facility. */
        @JvmStatic
        fun onPurchaseAgainConfirmed(dialog: AlertDialog, fragment: PurchaseGiftPackageFragment, param: PurchasePackageParam) {
            // Dismisses before starting the request so the dialog cannot be confirmed twice.
            // Setting paymentType to 1 persists, so a later plain purchase from
            // onChoosePaymentMethodClicked also sends 1 until a coupon path resets it.
            dialog.dismiss()
            fragment.paymentType = 1
            fragment.binding.pbLoading.show()
            // The dialog's patient, package and coupon are reused, but the payment type is forced
            // to 1 and the facility is replaced by the fragment's current selectedFacilityId. On
            // error the spinner is hidden and a toast is shown only when the message is non-null.
            fragment.viewModel.purchasePackage(
                params = PurchasePackageParam(param.patientId, param.packageId, 1, param.couponCode, fragment.selectedFacilityId),
                onSuccess = PurchaseAgainSuccessHandler(fragment),
                onError = { message ->
                    fragment.binding.pbLoading.hideGone()
                    message?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
                },
                onAlreadyPurchased = PurchaseAgainConfirmHandler(fragment)
            )
        }
    }

    /**
     * Read when onChoosePaymentMethodClicked builds its parameters. For example, after a repeat
     * purchase sets it to 1, a plain purchase sends 1, and after onCouponApplyPaymentSelected it
     * is back to 0.
     */
    var paymentType: Int = DEFAULT_STATE

    /**
     * Binding the view data is the whole setup step here.
     */
    override fun setupViews(binding: PurchaseGiftPackageBinding) {
        bindData(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with this fragment as the lifecycle owner, so a result is delivered only
        // while the fragment is at least STARTED. If the bundle lacks "key_coupon" or it is null,
        // nothing happens.
        setFragmentResultListener("fragment_request_key") { _, bundle ->
            val result = bundle.getSerializable("key_coupon") as Coupon?
            result?.let { selectedCoupon ->
                couponCode = selectedCoupon.code
                // The coupon's own facility replaces the one chosen in bindData. A null id becomes
                // 0 and a null name becomes an empty string, and tvFacility shows the new name
                // immediately.
                selectedFacilityId = selectedCoupon.selectedFacilityId ?: 0L
                facilityName = selectedCoupon.selectedFacilityName.orEmpty()
                binding.tvFacility.text = facilityName

                Timber.tag("package-facility").d("facilityId=${selectedCoupon.selectedFacilityId}")
                Timber.tag("package-facility").d("facilityName=${selectedCoupon.selectedFacilityName}")
                Timber.tag("package-facility").d(
                    "selectedFacilityId=$selectedFacilityId"
                )

                Timber.tag("package-facility").d(
                    "selectedFacilityName=$facilityName"
                )
                Timber.tag("package-facility").d(
                    "showPaymentMethodChooserBottomSheetWithCouponCodeApplying = ${selectedCoupon.noCharge}"
                )

                // Payment method bottom sheet for the applied coupon
                val dialog = BottomSheetDialog(
                    requireContext(),
                    R.style.UpdateProfileBottomSheetStyle
                )

                val sheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)
                sheetBinding.couponCodeText.text = selectedCoupon.name
                sheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())

                // A no-charge coupon needs no payment method, so the list is hidden.
                // onCouponApplyPaymentSelected skips the selection check in the same case.
                if (selectedCoupon.noCharge == 1) {
                    sheetBinding.rvPaymentMethod.hideGone()
                } else {
                    sheetBinding.rvPaymentMethod.show()
                }

                // Created on first access, which is the adapter assignment just below. The item
                // callback stores the picked method in the shared selectedPaymentMethod field.
                val paymentAdapter by lazy {
                    CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> selectedPaymentMethod = method }
                }
                sheetBinding.rvPaymentMethod.adapter = paymentAdapter

                // SelectionTracker.Builder reads the RecyclerView's adapter when it is
                // constructed, which is why the adapter is assigned first. The keys are longs,
                // matching createLongStorage.
                val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
                    sheetBinding.rvPaymentMethod,
                    PositionKeyProvider(0),
                    RecyclerDetailsLookup(sheetBinding.rvPaymentMethod, 1),
                    StorageStrategy.createLongStorage()
                )
                trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
                val tracker = trackerBuilder.build()

                // The adapter gets the tracker so it can render each row as selected or
                // unselected.
                paymentAdapter.selectionTracker = tracker

                // Offers the same two methods as the other sheets. The selected method's type is
                // what onCouponBottomSheetPay later sends as the payment method.
                paymentAdapter.submitList(
                    listOf(
                        LocalPaymentMethod(
                            R.drawable.ic_wavepay,
                            "WAVE",
                            "WAVE"
                        ),
                        LocalPaymentMethod(
                            R.drawable.ic_2c2p,
                            "2C2P",
                            "2C2P"
                        )
                    )
                )

                // The content must be set before show so the sheet opens with this layout.
                dialog.setContentView(sheetBinding.root)
                dialog.show()

                sheetBinding.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }

                // Validation and the coupon purchase request happen in
                // onCouponApplyPaymentSelected, which receives this sheet so it can show the alert
                // or close it.
                sheetBinding.buyNowButton.setOnClickListener {
                    onCouponApplyPaymentSelected(selectedCoupon, sheetBinding, dialog)
                }

                // Closes this sheet before reopening the coupon screen. A new pick then arrives
                // through the same listener and builds a fresh sheet.
                sheetBinding.couponCodeCard.setOnClickListener {
                    dialog.dismiss()
                    navigateToCoupon()
                }
            }
        }
    }

    /**
     * Runs from setupViews on each view creation, so it resets the facility to the first in the
     * list even if a coupon had changed it.
     */
    override fun bindData(binding: PurchaseGiftPackageBinding) {
        val detail = navArgs.packageDetail
        binding.tvTnc.text = detail.tnc
        // first() throws NoSuchElementException on an empty list, so the package detail must carry
        // at least one facility.
        val first = detail.facilityList.first()
        selectedFacilityId = first.id.toLong()
        facilityName = first.name
        binding.tvFacility.text = facilityName

        val receiver = navArgs.receiver
        patientId = receiver.id
        receiverContact = receiver.hrn
        // Joins title and name with one space. showBuyAgainDialog builds the same text again from
        // the navigation arguments.
        patientName = "${receiver.title} ${receiver.name}"
        Timber.tag("GIFT").d("GiftReceiver patientId = ${receiver.id}")

        // This collector only logs. It runs on the view's lifecycleScope, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous log block when a new user arrives, and collection
            // stops when the view is destroyed.
            commonViewModel.userFlow.collectLatest { user ->
                Timber.tag("GIFT").d("Usershareflow patientId = ${user.patientId}")
            }
        }
    }

    override fun setupClickListeners(binding: PurchaseGiftPackageBinding) {
        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // The purchase button always opens the sheet without a coupon.
        binding.btnPurchase.setOnClickListener {
            showChoosePaymentMethodBottomSheet()
        }

        // Tapping the facility opens the coupon screen, so the facility is changed only through a
        // coupon selection.
        binding.tvFacility.setOnClickListener {
            navigateToCoupon()
        }
    }

    private fun navigateToCoupon() {
        // Navigates on the activity's controller, found by R.id.nav_host_fragment, rather than
        // this fragment's own controller.
        val homeNavController = requireActivity().findNavController(R.id.nav_host_fragment)
        // The query carries "PACKAGE", the package id, the receiver's id and the current facility
        // id and name, so the coupon screen can start from the current facility.
        homeNavController.navigate(R.id.apply_coupon_nav_graph, bundleOf("coupon_query_key" to CouponQuery("PACKAGE", null, null, null, navArgs.packageDetail.id, patientId, selectedFacilityId, facilityName)))
    }

    /**
     * Shown for a repeat coupon purchase. The dialog cannot be cancelled by touching outside it or
     * pressing back, so one of its two buttons must be used.
     */
    fun showBuyAgainDialog(
        param: PurchasePackageParam,
        coupon: Coupon
    ) {

        Timber.tag("Buy Again").d("in the dialog")
        val dialogBinding = MultiLayoutBinding.inflateActivateDialog(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogBinding.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        (dialogBinding.tertiaryView as TextView).text =
            requireContext().getString(R.string.title_purchase_package_again)

        val patientName = "${navArgs.receiver.title} ${navArgs.receiver.name}"
        (dialogBinding.imageView as Button).text = "Buy Again"
        dialogBinding.primaryText.text = "$patientName has already purchased this package. Do you want to give this package again."

        // buyAgainWithCoupon dismisses the dialog itself before it starts the request.
        dialogBinding.imageView.setOnClickListener {
            // User chose to continue buying
            buyAgainWithCoupon(param, coupon, dialog)
        }

        dialogBinding.primaryView.setOnClickListener {
            dialog.dismiss()  // User chose to cancel
        }

        dialog.show()
    }

    /**
     * The same non-cancellable layout as showBuyAgainDialog, but for a repeat purchase without a
     * coupon.
     */
    fun showConfirmPurchaseAgainDialog(
        param: PurchasePackageParam
    ) {
        val dialogBinding = MultiLayoutBinding.inflateActivateDialog(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogBinding.root)
        builder.setCancelable(false)
        val dialog = builder.create()

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        (dialogBinding.tertiaryView as TextView).text =
            requireContext().getString(R.string.title_purchase_package_again)
        dialogBinding.primaryText.text =
            requireContext().getString(R.string.lbl_confirm_purchase_package_again)

        dialogBinding.imageView.setOnClickListener {
            // User chose to continue buying
            dialog.dismiss()
            paymentType = 1

            // Shadows the outer param. It keeps the patient, package and coupon, forces payment
            // type 1 and takes the current facility, matching onPurchaseAgainConfirmed.
            val param = PurchasePackageParam(
                param.patientId,
                param.packageId,
                1,
                param.couponCode,
                selectedFacilityId
            )
            binding.pbLoading.show()

            // On success PurchaseAgainSuccessHandler creates the payment, whose link opens the
            // payment page.
            viewModel.purchasePackage(
                params = param,
                onSuccess = PurchaseAgainSuccessHandler(this),
                onError = { message ->
                    binding.pbLoading.hideGone()
                    message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                },
                onAlreadyPurchased = PurchaseAgainConfirmHandler(this)
            )
        }

        dialogBinding.primaryView.setOnClickListener {
            dialog.dismiss()  // User chose to cancel
        }

        dialog.show()
    }

    /**
     * Repeats a coupon purchase with paymentType 1. The patient is taken from the navigation
     * arguments rather than from param, and the last argument marks the purchase as free when the
     * coupon has noCharge set to 1.
     */
    private fun buyAgainWithCoupon(
        param: PurchasePackageParam,
        coupon: Coupon, dialog: AlertDialog
    ) {
        dialog.dismiss()
        paymentType = 1
        val param = PurchasePackageParam(
            navArgs.receiver.id,
            param.packageId,
            paymentType,
            param.couponCode,
            selectedFacilityId,
            coupon.noCharge == 1
        )
        binding.pbLoading.show()
        // On success the spinner is hidden, the result is stored and the coupon payment sheet
        // opens with it. On error a toast is shown only for a non-null message.
        viewModel.purchasePackageWithCoupon(
            params = param,
            onSuccess = { result, _ ->
                binding.pbLoading.hideGone()
                // Kept for the payment page's result (PurchaseGiftPackageResultListener), as BuyAgainWithCouponCodeResult keeps it.
                pendingRequestId = result.id
                paymentResult = result
                showPaymentMethodChooserBottomSheetWithCouponCode(coupon, result)
            },

            onError = { message ->
                binding.pbLoading.hideGone()
                message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            },
            onAlreadyPurchased = buyAgainWithCouponCodeBuyAgainDialog(coupon)
        )
    }

    /**
     * Builds a new sheet, adapter and tracker on every call, so no row appears selected at first,
     * although selectedPaymentMethod may still hold an earlier choice.
     */
    private fun showChoosePaymentMethodBottomSheet() {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.UpdateProfileBottomSheetStyle
        )

        val sheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)

        // Setup RecyclerView
        sheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
        // This sheet has no coupon, so the method list is always shown.
        sheetBinding.rvPaymentMethod.show()

        // Setup adapter
        val paymentAdapter by lazy {
            CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> selectedPaymentMethod = method }
        }

        sheetBinding.rvPaymentMethod.adapter = paymentAdapter

        // Add selection tracker
        val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
            sheetBinding.rvPaymentMethod,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(sheetBinding.rvPaymentMethod, 1),
            StorageStrategy.createLongStorage()
        )
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        val tracker = trackerBuilder.build()

        paymentAdapter.selectionTracker = tracker

        // Payment method list
        val values = listOf(
            LocalPaymentMethod(
                R.drawable.ic_wavepay, "WAVE", "WAVE"
            ),
            LocalPaymentMethod(
                R.drawable.ic_2c2p, "2C2P", "2C2P"
            ),
        )
        paymentAdapter.submitList(
            values
        )

        dialog.setContentView(sheetBinding.root)
        dialog.show()

        sheetBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // onChoosePaymentMethodClicked validates the choice and starts the purchase.
        sheetBinding.buyNowButton.setOnClickListener {
            onChoosePaymentMethodClicked(sheetBinding, dialog)
        }
    }

    /**
     * Opens after a repeat coupon purchase has returned a result. The buy button pays for that
     * result's id rather than starting a new purchase.
     */
    private fun showPaymentMethodChooserBottomSheetWithCouponCode(coupon: Coupon, result: PurchasePackageResult) {

        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.UpdateProfileBottomSheetStyle
        )

        val sheetBinding = BottomSheetPaymentMethodBinding.inflate(layoutInflater)

        // Set coupon code text
        sheetBinding.couponCodeText.text = coupon.name

        // Setup RecyclerView
        sheetBinding.rvPaymentMethod.layoutManager = LinearLayoutManager(requireContext())
        // The list stays visible even for no-charge coupons. onCouponBottomSheetPay ignores the
        // selection in that case.
        sheetBinding.rvPaymentMethod.show()

        // Setup adapter
        val paymentAdapter by lazy {
            CommonBottomSheetAdapter(PaymentMethodInflater, PaymentMethodBinder, PaymentMethodSelectOn, PaymentMethodSelectOff) { _, method -> selectedPaymentMethod = method }
        }

        sheetBinding.rvPaymentMethod.adapter = paymentAdapter

        // Add selection tracker
        val trackerBuilder = SelectionTracker.Builder("payment_method_selection",
            sheetBinding.rvPaymentMethod,
            PositionKeyProvider(0),
            RecyclerDetailsLookup(sheetBinding.rvPaymentMethod, 1),
            StorageStrategy.createLongStorage()
        )
        trackerBuilder.withSelectionPredicate(DefaultSelectionPredicate())
        val tracker = trackerBuilder.build()

        paymentAdapter.selectionTracker = tracker

        // Payment method list
        val values = listOf(
            LocalPaymentMethod(
                R.drawable.ic_wavepay, "WAVE", "WAVE"
            ),
            LocalPaymentMethod(
                R.drawable.ic_2c2p, "2C2P", "2C2P"
            ),
        )
        paymentAdapter.submitList(
            values
        )

        dialog.setContentView(sheetBinding.root)
        dialog.show()

        sheetBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }


        sheetBinding.buyNowButton.setOnClickListener {
            onCouponBottomSheetPay(coupon, result, sheetBinding, dialog)
        }
    }

    /**
     * Shows tvAlert when no method is picked. Otherwise it closes the sheet and purchases using
     * the current fields: receiver, package, paymentType, couponCode and facility.
     */
    private fun onChoosePaymentMethodClicked(
        bottomSheetBinding: BottomSheetPaymentMethodBinding,
        dialog: BottomSheetDialog
    ) {

        if(selectedPaymentMethod == null){
            bottomSheetBinding.tvAlert.show()
        }else {

            bottomSheetBinding.tvAlert.hideGone()

            binding.pbLoading.show()

            dialog.dismiss()

            val params = PurchasePackageParam(
                patientId,
                navArgs.packageDetail.id,
                paymentType,
                couponCode,
                selectedFacilityId
            )

            // The success and already-purchased cases go to handler objects built with this
            // fragment. The already-purchased handler also receives the sheet.
            viewModel.purchasePackage(params,

                onSuccess = PaymentSuccessHandler(this),
                onError = { message ->
                    binding.pbLoading.hideGone()
                    dialog.dismiss()
                    message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                },
                onAlreadyPurchased = PaymentConfirmHandler(this, dialog)
            )
        }
    }

    /**
     * For a no-charge coupon the method check is skipped. For example, noCharge 1 with no method
     * proceeds, while noCharge 0 with no method shows the alert.
     */
    private fun onCouponApplyPaymentSelected(
        coupon: Coupon,
        bottomSheetBinding: BottomSheetPaymentMethodBinding,
        dialog: BottomSheetDialog
    ) {
        if(coupon.noCharge != 1 && selectedPaymentMethod == null){
            bottomSheetBinding.tvAlert.show()
        }else {

            bottomSheetBinding.tvAlert.hideGone()
            // Resets any 1 left by a repeat purchase. The sheet stays open here because the result
            // handlers receive it and deal with it.
            paymentType = DEFAULT_STATE
            binding.pbLoading.show()
            val params = PurchasePackageParam(
                patientId,
                navArgs.packageDetail.id,
                paymentType,
                coupon.code,
                selectedFacilityId,
                (coupon.noCharge == 1)
            )

            viewModel.purchasePackageWithCoupon(
                params,

                CouponApplyingPaymentResultHandler(this, dialog, coupon),
                onError = { message ->
                    binding.pbLoading.hideGone()
                    dialog.dismiss()
                    message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
                },
                onAlreadyPurchased = CouponApplyingFailureHandler(dialog, this, coupon)
            )
        }
    }

    /**
     * A no-charge coupon is paid through getPaymentData with "COUPON" and the purchase id, so no
     * method is needed. Otherwise a method must be picked, and a payment is created for the result
     * id with that method and the coupon code.
     */
    private fun onCouponBottomSheetPay(
        coupon: Coupon,
        result: PurchasePackageResult,
        bottomSheetBinding: BottomSheetPaymentMethodBinding,
        dialog: BottomSheetDialog
    ) {

        if (coupon.noCharge == 1) {
            val payParams = PurchasePackageUseCase.PurchasePackageParams(
                result.id,
                "COUPON",
                coupon.code
            )

            Timber.tag("PBAGAIN").d("payment success=${result.id}")

            // Both callbacks close the sheet and pass the value on to callbacks from
            // buyAgainWithCouponPaymentSuccess and buyAgainWithCouponPaymentError. Only the
            // success path stores the result.
            viewModel.getPaymentData(
                params = payParams,
                onSuccess = { success ->
                    paymentResult = result
                    dialog.dismiss()
                    buyAgainWithCouponPaymentSuccess()(success)
                },
                onError = { error ->
                    dialog.dismiss()
                    buyAgainWithCouponPaymentError()(error)
                }
            )

        } else {


            if(selectedPaymentMethod == null){
                bottomSheetBinding.tvAlert.show()
            }else {

                bottomSheetBinding.tvAlert.hideGone()
                binding.pbLoading.show()
                // selectedPaymentMethod is non-null here because this branch is reached only after
                // the null check above.
                val params = CreatePaymentForPackage.Params(
                    patientId = patientId,
                    purchasePackageId = result.id,
                    paymentMethod = selectedPaymentMethod!!.type,
                    couponCode = coupon.code
                )

                paymentType = DEFAULT_STATE
                // No callbacks are passed, so this only starts the request and closes the sheet.
                // The spinner shown above stays visible until something else hides it.
                viewModel.createPaymentWithCouponCode(params)
                dialog.dismiss()
            }

        }
    }

}
