/*
 * Displays the details of one subscription purchase: the patient, the expiry date, the payment
 * breakdown, the payment method and any coupon used. onViewBound sends the subscription id from
 * the navigation arguments to SubscriptionViewModel. collectFlows watches the view model's
 * detailFlow while the view is resumed and passes each Resource to renderCallback on the main
 * thread. The renderer switches between a loading spinner, the filled content group and an error
 * toast. Back pops only this screen, while Okay finishes the host activity.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionHistoryDetailBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistoryDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nav.subscription.SubscriptionHistoryDetailFragmentArgs
import app.result2.Resource
import dev.quatavel.heal.appbase.extensions.showToast
import dev.quatavel.heal.helper.formatAmount
import dev.quatavel.heal.helper.formatDate
import utils.formatTransactionDate
import utils.formatTransactionTime
import utils.render
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class SubscriptionHistoryDetailFragment : Hilt_SubscriptionHistoryDetailFragment<FragmentSubscriptionHistoryDetailBinding>() {

    private val viewModel: SubscriptionViewModel by viewModels()
    private val args: SubscriptionHistoryDetailFragmentArgs by navArgs()

    /**
     * Each callback sets pbLoading and groupContent together. Loading shows only the spinner,
     * success shows only the content, and error shows neither.
     */
    private val renderCallback = object : Resource.Renderer<SubscriptionHistoryDetail> {
        override fun onSuccess(data: SubscriptionHistoryDetail) {
            val detail = data
            binding.pbLoading.hideGone()
            binding.groupContent.show()
            with(binding) {
                tvName.text = detail.patientName
                tvHrn.text = detail.hrn
                tvExpireDate.text = detail.expiredDate.formatDate()

                // Payment detail
                layoutPaymentDetail.tvTotalAmount.text =
                    getString(R.string.lbl_amount_template, detail.amount.formatAmount())
                layoutPaymentDetail.tvInvoice.text = detail.invoiceNumber
                layoutPaymentDetail.tvTransactionId.text = detail.transactionId
                layoutPaymentDetail.tvTransactionDate.text = formatTransactionDate(detail.transactionDate)
                layoutPaymentDetail.tvTransactionTime.text = formatTransactionTime(detail.transactionTime)
                // The paid amount row shows originalAmount, the price before any discount, while
                // the total row above shows amount, the price actually charged.
                layoutPaymentDetail.tvPaidAmount.text =
                    getString(R.string.lbl_amount_template, detail.originalAmount.formatAmount())
                // The discount is the difference of the two. For example, an original of 10000 and
                // a charged amount of 8000 give 2000.
                val discountAmount = detail.originalAmount - detail.amount
                layoutPaymentDetail.tvDiscountAmount.text =
                    getString(R.string.lbl_amount_template, discountAmount.formatAmount())

                // Subscription info
                tvChatChannel.text = detail.chatChannelName
                tvPeriod.text = detail.subscriptionPeriod
                // These are the defaults for a purchase without a coupon: the payment method is
                // visible and the coupon row is hidden. The coupon branch below changes them when
                // a code exists.
                groupPaymentMethod.show()
                groupPaymentDiscount.hideGone()
                tvPay.text = detail.paymentMethod
                // Uppercasing lets "2c2p" in any letter case match. Every other value, an empty
                // one included, gets the ic_wavepay logo.
                val logoMethod = detail.paymentMethod.uppercase()
                val logo = when (logoMethod) {
                    "2C2P" -> R.drawable.ic_2c2p
                    else -> R.drawable.ic_wavepay
                }
                ivPay.setImageResource(logo)

                layoutPaymentDetail.groupPaidAmount.show()
                layoutPaymentDetail.groupDiscountAmount.show()
                layoutPaymentDetail.groupTotalAmount.show()

                // Payment discount
                if (!detail.couponCode.isNullOrEmpty()) {
                    tvPaymentDiscountLbl.show()
                    llPaymentDiscount.show()
                    // Only the exact text "CASH + COUPON" keeps the payment method row visible.
                    // Any other terms hide it.
                    if (detail.paymentTerms == "CASH + COUPON") {
                        llPaymentMethod.show()
                        tvPay.text = detail.paymentMethod
                    } else {
                        llPaymentMethod.hideGone()
                    }
                    tvPayment.text = detail.couponName
                    val discountAmount = detail.originalAmount - detail.amount
                    val couponDiscount = detail.couponDiscount
                    tvDiscount.text = couponDiscount.toString()
                    ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)
                    layoutPaymentDetail.tvDiscountAmount.text =
                        getString(R.string.lbl_amount_template, discountAmount.formatAmount())
                    // A payment method of exactly "COUPON" also hides the payment method label, so
                    // only the coupon row remains.
                    if (detail.paymentMethod == "COUPON") {
                        tvPaymentMethodLbl.hideGone()
                        llPaymentMethod.hideGone()
                    }
                }
            }
        }

        // Hiding both the spinner and the content leaves an empty screen behind the toast.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            binding.groupContent.hideGone()
            requireContext().showToast(message)
        }

        override fun onLoading() {
            binding.pbLoading.show()
            binding.groupContent.hideGone()
        }
    }

    override fun collectFlows(binding: FragmentSubscriptionHistoryDetailBinding) {
        val flow = viewModel.detailFlow
        val renderer = renderCallback
        // Collect while resumed and render every state on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection is cancelled when the fragment leaves RESUMED and starts again with a
            // fresh collect on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collect { resource ->
                    withContext(Dispatchers.Main) {
                        resource.render(renderer)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSubscriptionHistoryDetailBinding =
        FragmentSubscriptionHistoryDetailBinding.inflate(inflater)

    override fun onViewBound() {
        // The id from the navigation arguments is converted with toLong before the request. The
        // result comes back through detailFlow rather than as a return value.
        viewModel.getSubscriptionHistoryDetail(args.subscriptionId.toLong())
    }

    override fun setupBinding(binding: FragmentSubscriptionHistoryDetailBinding) {
        with(binding) {
            ibBack.setOnClickListener { findNavController().popBackStack() }
            // This finishes the whole host activity instead of popping one destination as ibBack
            // does.
            btnOkay.setOnClickListener { requireActivity().finish() }
        }
    }

}
