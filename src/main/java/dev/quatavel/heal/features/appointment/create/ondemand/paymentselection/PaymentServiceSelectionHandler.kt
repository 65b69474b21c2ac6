/*
 * Reacts to a tap on a service row by recording the choice on the owning fragment and showing or
 * hiding its payment views. The service's paymentType, noCharge and discountAmount pick one of
 * four branches. Each branch sets selectedPaymentMethod, isPartialPayment and selectedDateTime,
 * and some build an HTML partial-payment message. A built message fills tvPartialPayment; with
 * none, that view is hidden. rvPaymentType is hidden in every case. The fragment's viewBinding
 * must be non-null when this runs, or the !! calls throw.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.appointment.model.Service
import androidx.core.text.HtmlCompat
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.helper.formatAmount
import util.setSeparatorLocale

internal class PaymentServiceSelectionHandler(private val fragment: PaymentMethodForOnDemandFragment) :
        Function2<Int, Service, Unit> {

    override fun invoke(i: Int, item: Service) {
        // Branch order matters: a CREDIT service takes the first branch even when noCharge is 1 or
        // its discount is zero.
        val message = when {
            // The service's type becomes the payment method, and isPartialPayment is set, so no
            // method has to be picked from the list.
            item.paymentType == "CREDIT" -> {
                fragment.selectedPaymentMethod = item.type
                fragment.isPartialPayment = true
                fragment.selectedDateTime = item.id
                // A CREDIT service whose discount is zero or negative yields no message, so
                // tvPartialPayment ends up hidden.
                if (item.discountAmount > 0) {
                    fragment.viewBinding!!.tvPartialPayment.show()
                    // discountType only has to contain PERCENTAGE. Any other type is treated as a
                    // fixed amount and wrapped in the MMK amount template first.
                    if (item.discountType.contains("PERCENTAGE")) {
                        val formattedAmount = item.discountAmount
                                .formatAmount()
                                .setSeparatorLocale()

                        fragment.getString(
                                R.string.lbl_ondemand_partial_payment_percentage,
                                item.serviceName,
                                formattedAmount
                        )
                    } else {
                        val formattedAmount = fragment.getString(
                                R.string.string_template_mmk_amount,
                                item.discountAmount
                                        .formatAmount()
                                        .setSeparatorLocale()
                        )

                        fragment.getString(
                                R.string.lbl_ondemand_partial_payment_fixed_amount,
                                item.serviceName,
                                formattedAmount
                        )
                    }
                } else null
            }
            // Reached only for non-CREDIT services: noCharge 1 records the service type as a
            // partial payment and shows no message.
            item.noCharge == 1 -> {
                fragment.selectedPaymentMethod = item.type
                fragment.isPartialPayment = true
                fragment.selectedDateTime = item.id
                null
            }
            // A zero discount clears the payment method, so the user has to choose one from
            // rvPaymentMethod, which is shown along with its heading.
            item.discountAmount == 0.0 -> {
                fragment.selectedPaymentMethod = null
                fragment.isPartialPayment = false
                fragment.selectedDateTime = item.id
                fragment.viewBinding!!.rvPaymentMethod.show()
                fragment.viewBinding!!.tvPayWith.show()
                null
            }
            else -> {
                // Here the service is neither CREDIT nor no-charge and discountAmount is nonzero.
                // Both sub-branches reset the method and reveal the method list, and differ only
                // in how the message is formatted.
                PaymentMethodForOnDemandFragment.getBinding(fragment).tvPartialPayment.show()
                if (item.discountType.contains("PERCENTAGE")) {
                    fragment.selectedPaymentMethod = null
                    fragment.isPartialPayment = false
                    fragment.selectedDateTime = item.id
                    fragment.viewBinding!!.rvPaymentMethod.show()
                    fragment.viewBinding!!.tvPayWith.show()

                    val formattedAmount = item.discountAmount
                            .formatAmount()
                            .setSeparatorLocale()

                    fragment.getString(
                            R.string.lbl_ondemand_partial_payment_percentage,
                            item.serviceName,
                            formattedAmount)
                } else {
                    fragment.selectedPaymentMethod = null
                    fragment.isPartialPayment = false
                    fragment.selectedDateTime = item.id
                    fragment.viewBinding!!.rvPaymentMethod.show()
                    fragment.viewBinding!!.tvPayWith.show()

                    val formattedAmount = fragment.getString(
                            R.string.string_template_mmk_amount,
                            item.discountAmount.formatAmount().setSeparatorLocale()
                    )

                    fragment.getString(
                            R.string.lbl_ondemand_partial_payment_fixed_amount,
                            item.serviceName,
                            formattedAmount
                    )
                }
            }
        }

        if (message != null) {
            // Flag 0 parses the message in legacy HTML mode before it is shown.
            fragment.viewBinding!!.tvPartialPayment.text = HtmlCompat.fromHtml(message, 0)
            PaymentMethodForOnDemandFragment.getBinding(fragment).rvPaymentType.hideGone()
        } else {
            // Hides any message left over from a service tapped earlier.
            fragment.viewBinding!!.tvPartialPayment.hideGone()
            PaymentMethodForOnDemandFragment.getBinding(fragment).rvPaymentType.hideGone()
        }
    }
}
