/*
 * Renders a package-purchase receipt from the navigation argument's successUiData and reacts to
 * package activation results. initializeUi creates the loading dialog and collects
 * commonViewModel.userFlow. For every user emitted, it records the user's patientId and refills
 * all views, choosing layouts by whether a coupon exists, by payment terms and by whether the
 * buyer is the package's patient. implementObserver binds packageDetailViewModel.activationFlow to
 * statusCallback, which drives the same loading dialog and an alert that pops the back stack. The
 * userId and loadingDialog fields are shared between the rendering code and the callbacks.
 */
package dev.quatavel.heal.features.belmedex

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.PurchasePackageSuccessBinding
import app.result2.Resource
import app.purchase.PurchasePackageSuccessFragmentArgs
import app.ui.callbacks.ClickDispatcher
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.renderWith
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.formatAmount
import dev.quatavel.heal.appbase.extensions.formatAmountText
import dev.quatavel.heal.appbase.extensions.formatDate
import dev.quatavel.heal.appbase.extensions.formatInt
import dev.quatavel.heal.appbase.extensions.formatTime
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.appbase.extensions.showErrorMessage
import dev.quatavel.heal.appbase.extensions.showLoadingDialog
import dev.quatavel.heal.features.CommonViewModel
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PurchasePackageSuccessFragment : Hilt_PurchasePackageSuccessFragment<ViewBinding>() {
    /**
     * Resolved lazily on first access inside the collector; successUiData carries every value
     * shown on the receipt.
     */
    val args by navArgs<PurchasePackageSuccessFragmentArgs>()

    val packageDetailViewModel by viewModels<MyPackageDetailViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Stays 0 until userFlow emits, then holds the signed-in user's patientId, which is compared
     * with the package's patientId to decide whether the purchase was a gift.
     */
    var userId: Long = 0

    /**
     * Assigned in initializeUi; statusCallback reads it, so an activation result delivered before
     * that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: AlertDialog

    override fun initializeUi(binding: Any) {
        // The cast lets the rest of the method use PurchasePackageSuccessBinding members, matching
        // the type createBinding inflates.
        binding as PurchasePackageSuccessBinding
        loadingDialog = showLoadingDialog(this@PurchasePackageSuccessFragment, "Loading ...")
        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // collectLatest cancels an unfinished render when a newer user arrives, and each emission
        // redraws the whole screen.
        viewLifecycleOwner.lifecycleScope.launch {
            commonViewModel.userFlow
                .collectLatest { user ->
                    userId = user.patientId

                    val data = args.successUiData

                    // The header amount goes through formatAmountText on the raw amount, while the
                    // payment detail below formats the same amount as a Double.
                    binding.tvAmount.text =
                        getString(R.string.lbl_amount_template, formatAmountText(data.amount))
                    binding.tvName.text = data.patientName
                    binding.tvHrn.text = data.patientHrn

                    binding.tvPackageId.text = data.packageId
                    binding.tvPackageName.text = data.packageName

                    binding.paymentDetail.tvTotalAmount.text =
                        getString(R.string.lbl_amount_template, formatAmount(data.amount.toDouble()))
                    binding.paymentDetail.tvInvoice.text = data.invoiceId
                    binding.paymentDetail.tvTransactionId.text = data.transactionId

                    binding.paymentDetail.tvTransactionDate.text =
                        formatDate(data.transactionDate)
                    binding.paymentDetail.tvTransactionTime.text =
                        formatTime(data.transactionTime)

                    // Discount is the difference truncated to an integer: originalAmount 50000.0
                    // and amount 45000 give 5000, passed to formatInt with a literal " MMK"
                    // suffix. The full-payment branch later overwrites this text.
                    binding.paymentDetail.tvDiscountAmount.text =
                        "${formatInt((data.originalAmount - data.amount.toDouble()).toInt())} MMK"
                    // The paid row shows originalAmount, the pre-discount figure, while the total
                    // row shows amount.
                    binding.paymentDetail.tvPaidAmount.text =
                        getString(
                            R.string.lbl_amount_template,
                            formatAmount(data.originalAmount)
                        )

                    // The payment-terms branch runs only when a coupon exists; the when has no
                    // else, so with other terms the method and discount groups keep whatever
                    // visibility the layout declares.
                    if(data.couponCode != null){
                        when (data.paymentTerms) {
                            "PARTIAL-PAYMENT" -> {
                                binding.groupPaymentMethod.show()
                                binding.groupPaymentDiscount.show()
                                    binding.tvPay.text = data.paymentMethod

                                    // The match ignores case: "2c2p" picks ic_2c2p, and any other
                                    // method text gets the WavePay icon.
                                    val icon =
                                        if (data.paymentMethod.uppercase() == "2C2P")
                                            R.drawable.ic_2c2p
                                        else
                                            R.drawable.ic_wavepay

                                    binding.ivPay.setImageResource(icon)

                                    binding.ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                    binding.tvPayment.text = data.couponName
                                    binding.tvDiscount.text = data.couponDiscount
                            }
                            "FULL-PAYMENT"->{
                                // Full payment hides the payment-method row and the header amount,
                                // showing the coupon row and all three detail groups instead.
                                binding.groupPaymentMethod.hideGone()
                                binding.groupPaymentDiscount.show()
                                binding.ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                                binding.tvPayment.text = data.couponName
                                binding.tvDiscount.text = data.couponDiscount

                                binding.tvAmount.hideGone()
                                binding.paymentDetail.groupPaidAmount.show()
                                binding.paymentDetail.groupDiscountAmount.show()
                                binding.paymentDetail.groupTotalAmount.show()
                                // Overwrites the texts set above; both use the amount template
                                // here, so with originalAmount 50000.0 and amount 45000 the
                                // discount reads formatAmount(5000.0) rather than the integer "
                                // MMK" form.
                                binding.paymentDetail.tvTotalAmount.text =
                                    getString(R.string.lbl_amount_template, formatAmount(data.amount.toDouble()))
                                binding.paymentDetail.tvDiscountAmount.text =
                                    getString(
                                        R.string.lbl_amount_template,
                                        formatAmount(data.originalAmount - data.amount.toDouble())
                                    )
                            }
                        }
                    }else{
                        // Without a coupon the method row is shown and the discount row hidden,
                        // whatever paymentTerms holds.
                        binding.groupPaymentMethod.show()
                        binding.groupPaymentDiscount.hideGone()
                        binding.tvPay.text = data.paymentMethod
                        val icon =
                            if (data.paymentMethod.uppercase() == "2C2P")
                                R.drawable.ic_2c2p
                            else
                                R.drawable.ic_wavepay

                        binding.ivPay.setImageResource(icon)
                    }
                    // Full payment shows these groups itself; other payment terms leave them untouched
                    if (data.couponCode == null || data.paymentTerms == "PARTIAL-PAYMENT") {
                        binding.paymentDetail.groupPaidAmount.show()
                        binding.paymentDetail.groupDiscountAmount.show()
                        binding.paymentDetail.groupTotalAmount.show()
                    }
                    // Equal ids mean the buyer bought for their own patient record, so the name
                    // and HRN rows show. Otherwise the gift card with the receiver's name and the
                    // package-detail text replace them.
                    if (userId == data.patientId) {
                        binding.cardGiftForYou.hideGone()
                        binding.tvPkgDetail.hideGone()
                        binding.layoutName.show()
                        binding.layoutHrn.show()
                    } else {
                        binding.cardGiftForYou.show()
                        binding.tvReceiverName.text = data.patientName
                        binding.tvPkgDetail.show()
                        binding.layoutName.hideGone()
                        binding.layoutHrn.hideGone()
                    }
                }

        }
    }

    /**
     * Every override casts its binding parameter to this inflated type.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        PurchasePackageSuccessBinding.inflate(inflater)

    override fun setupClickListeners(binding: Any) {
        binding as PurchasePackageSuccessBinding

        // Done clicks are routed through ClickDispatcher with this fragment and the code 28.
        binding.btnDone.setOnClickListener(
            ClickDispatcher(this, 28)
        )
    }

    override fun implementObserver(binding: Any) {
        binding as PurchasePackageSuccessBinding

        // renderWith feeds each activation state into statusCallback.
        renderWith(packageDetailViewModel.activationFlow, statusCallback)
        // Uses the fragment's lifecycleScope rather than the view's, so this collector only
        // updates userId and keeps running after the view is destroyed, until the fragment itself
        // ends.
        lifecycleScope.launch {
            commonViewModel.userFlow
                .collectLatest { user ->
                    userId = user.patientId
                }
        }
    }
    /**
     * Handles activation results: the loading dialog is shown on completion and dismissed on
     * success or error.
     */
    private val statusCallback = object : Resource.Callback<Boolean?>() {
        override fun onStart() {
        }

        override fun onComplete() {
            loadingDialog.show()
        }

        // A null payload only dismisses the dialog; any non-null payload shows the alert, whose OK
        // button closes it and pops this fragment off the back stack.
        override fun onSuccess(data: Boolean?) {
            loadingDialog.dismiss()
            data?.let {
                val okText = getString(R.string.lbl_ok)
                requireContext().showAlertDialog(R.style.AlertDialogTheme) {
                    setMessage("Package activation successful!")
                    addPositiveButton(okText) { _, dialog ->
                        dialog.dismiss()
                        findNavController().popBackStack()
                    }
                }
            }
        }

        // Shows and immediately dismisses the loading dialog, then reports the message with an OK
        // button.
        override fun onError(message: String) {
            loadingDialog.show()
            loadingDialog.dismiss()
            requireContext().showErrorMessage(message, getString(R.string.lbl_ok))
        }
    }
}
