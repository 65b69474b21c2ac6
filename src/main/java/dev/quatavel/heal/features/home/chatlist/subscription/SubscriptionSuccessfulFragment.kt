/*
 * Shows the confirmation screen after a subscription payment, filled entirely from navigation
 * arguments. Its binding is built by hand: every required child view is looked up by id, and a
 * missing one stops inflation with an error naming it. The payment-details hook first sets a
 * default payment-method layout, then overrides parts of it when a coupon code is present. The
 * Done button passes the subscription data on to the dashboard.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.nav.subscription.SubscriptionSuccessfulFragmentArgs
import binding.FragmentSubscriptionSuccessfulBinding
import app.binding.PaymentDetailBinding2
import com.google.android.material.card.MaterialCardView
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionSuccessUiData
import dev.quatavel.heal.appbase.extensions.formatAmount
import dev.quatavel.heal.appbase.extensions.formatAmountText
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class SubscriptionSuccessfulFragment :
    ViewBindingFragment<FragmentSubscriptionSuccessfulBinding>() {

    /**
     * Parsed lazily from the fragment's arguments bundle on first access; both the listener setup
     * and the payment details read from it.
     */
    val navArgs by navArgs<SubscriptionSuccessfulFragmentArgs>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflates without a parent and without attaching, then checks every required child before
     * building the binding, so a layout missing any of them fails here.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentSubscriptionSuccessfulBinding {
        val view = inflater.inflate(R.layout.fragment_subscription_successful, null, false)
        // Id of the view looked up last; named in the error when it is missing
        var id = R.id.btn_done
        run {
            // Each lookup sets id just before searching; a null result leaves run early, skipping
            // the return and reaching the throw below with that id.
            val btnDone = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.cv_brief_info
            // Some views, like this card, are only checked for presence and are not kept in the
            // binding.
            ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
            id = R.id.group_payment_discount
            val groupPaymentDiscount = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.group_payment_method
            val groupPaymentMethod = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.iv_pay
            val ivPay = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_payment
            val ivPayment = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_success
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.layout_chat_channel
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_expire_date
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_hrn
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_name
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.layout_payment_detail
            val layoutPaymentDetailView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The payment-detail block is an included layout, so it gets its own nested binding
            // over the found view.
            val layoutPaymentDetail = PaymentDetailBinding2.bind(layoutPaymentDetailView)
            id = R.id.layout_period
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_payment_discount
            val llPaymentDiscount = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.ll_payment_method
            val llPaymentMethod = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.tv_amount
            val tvAmount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_chat_channel
            val tvChatChannel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_discount
            val tvDiscount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_expire_date
            val tvExpireDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_hrn
            val tvHrn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_pay
            val tvPay = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment
            val tvPayment = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment_discount_lbl
            val tvPaymentDiscountLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment_method_lbl
            val tvPaymentMethodLbl = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_payment_success_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_period
            val tvPeriod = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root view is cast to ConstraintLayout, so a different root type throws
            // ClassCastException here.
            return FragmentSubscriptionSuccessfulBinding(
                view as ConstraintLayout, btnDone, groupPaymentDiscount, groupPaymentMethod,
                ivPay, ivPayment, layoutPaymentDetail, llPaymentDiscount, llPaymentMethod,
                tvAmount, tvChatChannel, tvDiscount, tvExpireDate, tvHrn, tvName, tvPay,
                tvPayment, tvPaymentDiscountLbl, tvPaymentMethodLbl, tvPeriod
            )
        }
        // Reached only when a lookup returned null; the resource name points the error at the
        // missing view, e.g. the Done button if btn_done was absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners(binding: FragmentSubscriptionSuccessfulBinding) {
        // Captured once when the listeners are set up, so every click forwards the same
        // subscription data.
        val subscriptionUiData: SubscriptionSuccessUiData = navArgs.subscriptionUiData

        binding.btnDone.setOnClickListener {
            val action =
                SubscriptionSuccessfulFragmentDirections.actionVpSuccessScreenToVpDashboardScreen(
                    subscriptionUiData = subscriptionUiData
                )
            // Navigation to the dashboard goes through the base class's safeNavigate, not the
            // navigation controller directly.
            safeNavigate(action)
        }
    }

    // This screen has nothing to observe
    override fun setupObservers(binding: FragmentSubscriptionSuccessfulBinding) {
    }

    /**
     * The coupon block near the end overrides parts of the default payment-method layout set
     * before it, so the two blocks must stay in this order.
     */
    override fun bindPaymentDetails(binding: FragmentSubscriptionSuccessfulBinding) {

        val data = navArgs.paymentUiData

        formatAmountText(data.amount).let { formattedAmount ->
            binding.tvAmount.text =
                getString(R.string.lbl_amount_template, formattedAmount)
        }

        data.patientName.let { patientName ->
            binding.tvName.text = patientName
        }

        data.patientHrn.let {
            binding.tvHrn.text = it
        }

        binding.layoutPaymentDetail.apply {
            // The total row shows the charged amount, while the paid row below shows the original
            // amount before any discount.
            formatAmount(data.amount.toDouble()).let { formattedAmount ->
                tvTotalAmount.text =
                    getString(R.string.lbl_amount_template, formattedAmount)
            }

            tvInvoice.text = data.invoiceId
            tvTransactionId.text = data.transactionId
            tvTransactionDate.text = data.transactionDate.formatDate()
            tvTransactionTime.text = data.transactionTime.formatTime()

            formatAmount(data.originalAmount).let { formattedAmount ->
                tvPaidAmount.text =
                    getString(R.string.lbl_amount_template, formattedAmount)
            }

            // Discount is the original minus the charged amount: an original of 10000.0 and an
            // amount of 8000 give 2000.0; with no discount it is 0.0.
            val discountAmount = (data.originalAmount - data.amount.toDouble())
            formatAmount(discountAmount).let { formattedAmount ->
                tvDiscountAmount.text =
                    getString(R.string.lbl_amount_template, formattedAmount)
            }

        }

        // Timber's tag applies only to the next log call, so each tag here labels just the debug
        // line that follows it.
        val logger = timber.log.Timber.Forest
        data.run {

            logger.tag("Coupon Error")
            logger.d("$paymentMethod, $couponName, $couponDiscount")

            // Defaults before the coupon check: the payment-method row visible and the discount
            // group gone.
            binding.groupPaymentMethod.show()
            binding.groupPaymentDiscount.hideGone()

            binding.tvPay.text = paymentMethod

            // Matching is case-insensitive through uppercase, so "2c2p" also picks the 2C2P icon;
            // every other method, including "COUPON", gets the WavePay icon.
            val iconRes = when (paymentMethod.uppercase()) {
                "2C2P" -> R.drawable.ic_2c2p
                else -> R.drawable.ic_wavepay // or any fallback
            }
            binding.ivPay.setImageResource(iconRes)

            // All three amount rows in the detail block are shown whether or not a discount
            // exists.
            binding.layoutPaymentDetail.run {
                groupPaidAmount.show()
                groupDiscountAmount.show()
                groupTotalAmount.show()
            }


        }

        logger.tag("su-su")
        data.run {
            logger.d("expire date = ${navArgs.paymentUiData.expireDate}")
            // The expiry text is shown as given, with no date formatting, unlike the transaction
            // date and time above.
            binding.tvExpireDate.text = navArgs.paymentUiData.expireDate
            // A null or empty coupon code skips this whole block, leaving the defaults set above
            // in place.
            if (!couponCode.isNullOrEmpty()) {
                binding.tvPaymentDiscountLbl.show()
                binding.llPaymentDiscount.show()

                // The comparison is exact and case-sensitive; only a term of CASH + COUPON keeps
                // the payment-method row, and any other coupon term hides it.
                if (paymentTerms == "CASH + COUPON") {
                    binding.llPaymentMethod.show()
                    binding.tvPay.text = paymentMethod
                } else {
                    binding.llPaymentMethod.hideGone()
                }

                // With a coupon, the second payment row shows the coupon name and the coupon icon
                // instead of a method.
                binding.tvPayment.text = couponName

                val discountAmount = (originalAmount - amount.toDouble())
                // The coupon discount is shown through toString as is, while the detail row gets
                // the formatted computed difference.
                binding.tvDiscount.text = couponDiscount.toString()

                binding.ivPayment.setImageResource(R.drawable.ic_menu_my_coupon)

                binding.layoutPaymentDetail.tvDiscountAmount.text =
                    getString(
                        R.string.lbl_amount_template,
                        formatAmount(discountAmount)
                    )

                // A method of exactly COUPON hides both the method label and row, overriding the
                // cash-plus-coupon case above when both apply.
                if (paymentMethod == "COUPON") {
                    binding.tvPaymentMethodLbl.hideGone()
                    binding.llPaymentMethod.hideGone()
                }
            }
        }

        // Chat channel and plan period come from the subscription data, not the payment data.
        binding.tvChatChannel.text = navArgs.subscriptionUiData.title

        val duration = navArgs.subscriptionUiData.plan.period
        val name = navArgs.subscriptionUiData.plan.periodUnit

        // The template gets the period count as text and the unit name, for example 3 and the
        // unit's name.
        binding.tvPeriod.text =
            getString(R.string.lbl_pricing_plan_template, duration.toString(), name)

    }
}
