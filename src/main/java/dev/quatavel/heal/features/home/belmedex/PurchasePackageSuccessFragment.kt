/*
 * Shows the receipt screen after a package purchase, filling it from the navigation arguments and
 * the signed-in user emitted by CommonViewModel. Each user emission rebinds the whole screen from
 * navArgs.successUiData and decides whether the package appears as a gift by comparing the user's
 * patientId with the taker's. Whether a coupon is present, together with the payment terms,
 * decides which payment groups are visible. A separate activation result from
 * MyPackageDetailViewModel.activationFlow goes through dialogCallback, which drives a loading
 * dialog and a confirmation alert. Both that alert and the Done button leave by popping the back
 * stack.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PurchasePackageSuccessBinding
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import app.ui2.hideGone
import dev.quatavel.heal.appbase.extensions.navController
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.appbase.extensions.toDisplayDate
import dev.quatavel.heal.appbase.extensions.toDisplayTime
import dev.quatavel.heal.appbase.extensions.toFormattedAmount
import dev.quatavel.heal.appbase.extensions.toFormattedNumber
import dev.quatavel.heal.appbase.extensions.toFormattedPrice
import dev.quatavel.heal.appbase.renderWith
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.nav.packages.PurchasePackageSuccessArgs
import app.result2.Resource

@AndroidEntryPoint
class PurchasePackageSuccessFragment :
    Hilt_PurchasePackageSuccessFragment<PurchasePackageSuccessBinding>() {

    /**
     * Holds successUiData, the only source of the purchase details shown here; it is read again on
     * every user emission.
     */
    val navArgs by navArgs<PurchasePackageSuccessArgs>()
    /**
     * Its activationFlow is the only result rendered through dialogCallback.
     */
    val myPackageDetailViewModel: MyPackageDetailViewModel by viewModels()
    /**
     * Its userFlow is collected twice, once to keep userId current and once to bind the screen.
     */
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Assigned only in initializeUi, while dialogCallback dereferences it, so an activation result
     * must not arrive before initializeUi has run or the lateinit access throws.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Starts at 0 until the first user emission, after which both collectors overwrite it with the
     * user's patientId.
     */
    var userId = DEFAULT_VALUE.toLong()
    /**
     * Receives the activation outcome from renderWith and ties the loading dialog to it.
     */
    private val dialogCallback = object : Resource.Callback<Boolean?>() {
        override fun onError(message: String) {
            loadingDialog.show()
            loadingDialog.dismiss()
            requireContext().showErrorMessage(message,
                getString(R.string.lbl_ok)
            )
        }

        override fun onStart() {}

        // Dismisses the loading dialog before any confirmation, so the two dialogs never overlap.
        override fun onSuccess(data: Boolean?) {
            loadingDialog.dismiss()
            // A null or false result still dismisses the loading dialog but shows no confirmation.
            data?.takeIf { it }?.let {
                val okText = getString(R.string.lbl_ok)
                requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                    setMessage("Package activation successful!")
                    addPositiveButton(okText) { _, dialog ->
                        dialog.dismiss()
                        // Popping only after the user acknowledges the alert keeps the message
                        // visible until OK is tapped.
                        navController.popBackStack()
                    }
                }
            }
        }

        override fun onComplete() {
            loadingDialog.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): PurchasePackageSuccessBinding =
        PurchasePackageSuccessBinding.inflate(inflater)

    override fun implementObserver(binding: PurchasePackageSuccessBinding) {
        // renderWith feeds each activationFlow result to dialogCallback's start, success, error
        // and complete hooks.
        renderWith(myPackageDetailViewModel.activationFlow, dialogCallback)

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow.collectLatest { user ->
                userId = user.patientId
            }
        }
    }

    override fun initializeUi(binding: PurchasePackageSuccessBinding) {
        // Created here, before the collector below starts, so it exists for later dialogCallback
        // calls.
        loadingDialog = createLoadingDialog("Loading ...")
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest restarts this block for each user, but the block never suspends, so
            // every emission finishes a full rebind.
            commonViewModel.userFlow.collectLatest { user ->
                userId = user.patientId
                val successUiData = navArgs.successUiData
                binding.apply {
                    tvAmount.text = getString(
                        R.string.lbl_amount_template,
                        successUiData.amount.toFormattedAmount()
                    )
                    tvName.text = successUiData.patientName
                    tvHrn.text = successUiData.patientHrn
                    tvPackageId.text = successUiData.packageId
                    tvPackageName.text = successUiData.packageName
                    paymentDetail.apply {
                        tvTotalAmount.text = getString(
                            R.string.lbl_amount_template,
                            successUiData.amount.toDouble().toFormattedPrice()
                        )
                        tvInvoice.text = successUiData.invoiceId
                        tvTransactionId.text = successUiData.transactionId
                        tvTransactionDate.text = successUiData.transactionDate.toDisplayDate()
                        tvTransactionTime.text = successUiData.transactionTime.toDisplayTime()
                        // Discount is originalAmount minus amount, cut to a whole number by toInt,
                        // e.g. 50000.0 - 45000 gives 5000, shown followed by " MMK".
                        tvDiscountAmount.text =
                            "${
                                (successUiData.originalAmount - successUiData.amount.toDouble()).toInt()
                                    .toFormattedNumber()
                            } MMK"
                        // The paid row shows originalAmount, while the total row above shows
                        // amount.
                        tvPaidAmount.text = getString(
                            R.string.lbl_amount_template,
                            successUiData.originalAmount.toFormattedPrice()
                        )
                    }
                    when {
                        // A non-null couponCode selects the coupon layouts, and paymentTerms then
                        // picks between them.
                        successUiData.couponCode != null -> {
                            // Terms other than the two listed strings match no branch, so group
                            // visibility stays as the layout defines it.
                            when (successUiData.paymentTerms) {
                                "PARTIAL-PAYMENT" -> {
                                    groupPaymentMethod.show()
                                    groupPaymentDiscount.show()
                                    tvPay.text = successUiData.paymentMethod
                                    // The method is upper-cased before matching, so "2c2p" also
                                    // gets the 2C2P icon, and every other method gets the WavePay
                                    // icon.
                                    ivPay.setImageResource(
                                        when (successUiData.paymentMethod.uppercase()) {
                                            "2C2P" -> R.drawable.ic_2c2p
                                            else -> R.drawable.ic_wavepay
                                        }
                                    )
                                    ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                    tvPayment.text = successUiData.couponName
                                    tvDiscount.text = successUiData.couponDiscount
                                    paymentDetail.apply {
                                        groupPaidAmount.show()
                                        groupDiscountAmount.show()
                                        groupTotalAmount.show()
                                    }
                                }

                                "FULL-PAYMENT" -> {
                                    // Full payment with a coupon hides both the payment method row
                                    // and the headline amount.
                                    groupPaymentMethod.hideGone()
                                    groupPaymentDiscount.show()
                                    ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                    tvPayment.text = successUiData.couponName
                                    tvDiscount.text = successUiData.couponDiscount
                                    tvAmount.hideGone()
                                    paymentDetail.apply {
                                        groupPaidAmount.show()
                                        groupDiscountAmount.show()
                                        groupTotalAmount.show()
                                        // Rewrites the total and discount rows set in the
                                        // paymentDetail block above, so in this branch these
                                        // values win.
                                        tvTotalAmount.text = getString(
                                            R.string.lbl_amount_template,
                                            successUiData.amount.toDouble().toFormattedPrice()
                                        )
                                        tvDiscountAmount.text = getString(
                                            R.string.lbl_amount_template,
                                            successUiData.originalAmount.toFormattedPrice()
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            // With no coupon, only the payment method is shown and the coupon
                            // discount row is hidden.
                            groupPaymentMethod.show()
                            groupPaymentDiscount.hideGone()
                            tvPay.text = successUiData.paymentMethod
                            ivPay.setImageResource(
                                when (successUiData.paymentMethod.uppercase()) {
                                    "2C2P" -> R.drawable.ic_2c2p
                                    else -> R.drawable.ic_wavepay
                                }
                            )
                            paymentDetail.apply {
                                groupPaidAmount.show()
                                groupDiscountAmount.show()
                                groupTotalAmount.show()
                            }
                        }
                    }
                    // userId was set from the same emission just above, so this comparison uses
                    // the current user and not the default 0.
                    val packageOwnerId = userId
                    val packageTakerId = successUiData.patientId
                    val packageUpgradeName = successUiData.patientName
                    // A package bought for another patient is shown as a gift
                    if (packageOwnerId == packageTakerId) {
                        cardGiftForYou.hideGone()
                        tvPkgDetail.hideGone()
                        layoutName.show()
                        layoutHrn.show()
                    } else {
                        cardGiftForYou.show()
                        tvReceiverName.text = packageUpgradeName
                        tvPkgDetail.show()
                        layoutName.hideGone()
                        layoutHrn.hideGone()
                    }
                }
            }
        }
    }

    /**
     * Done pops the back stack just as the activation alert's OK button does.
     */
    override fun setClickListeners(binding: PurchasePackageSuccessBinding) {
        binding.btnDone.setOnClickListener {
            navController.popBackStack()
        }

    }

}
