/*
 * Reacts to a package service being chosen by setting the fragment's payment state: selected
 * method, partial-payment flag and package id. It also toggles the payment method list and builds
 * an HTML partial-payment message. The when takes the first matching case in order: CREDIT payment
 * type, then noCharge == 1, then any non-zero discount, else plain. packageId is set to the
 * service id in every case. Each case yields a message string or null, which decides below whether
 * tvPartialPayment is filled or hidden. The payment type list is collapsed afterwards.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.core.text.HtmlCompat
import app.ui2.hideGone
import app.ui2.show
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.appointment.model.Service
import formatting.formatAmount
import formatting.formatSeparated
import formatting.roundAmount

class PaymentServiceSelectedListener(
    private val fragment: AppointmentPaymentMethodFragment,
) : Function2<Int, Service, Unit> {
    override fun invoke(
        position: Int,
        item: Service,
    ) {
        val selectedItem = item
        // A non-null text describes the partial payment; without one the label is hidden.
        val text =
            when {
                // CREDIT is tested first, so a credit service with noCharge 1 or a discount still
                // lands here. It adopts the service's own type as the payment method and marks the
                // payment as partial, leaving the payment method list as it was.
                selectedItem.paymentType == "CREDIT" -> {
                    fragment.selectedPaymentMethod = selectedItem.type
                    fragment.isPartialPayment = true
                    fragment.packageId = selectedItem.id
                    // A credit service with a zero or negative discount produces no message
                    // (null), so the label is hidden below.
                    if (item.discountAmount > 0) {
                        fragment.binding.tvPartialPayment.show()
                        // discountType is matched by substring, so any type containing PERCENTAGE
                        // takes the percentage path and everything else is treated as a fixed
                        // amount.
                        if (selectedItem.discountType.contains("PERCENTAGE")) {
                            val discountText =
                                formatSeparated(
                                    roundAmount(selectedItem.discountAmount),
                                )
                            val amount = fragment.navArgs.appointment.doctor.onlineBookingFee
                            // The residual is the fee minus the percentage share: a fee of 20000
                            // with discount 25 gives 20000 - 0.25 * 20000 = 15000.
                            val residualValue =
                                amount.toDouble() -
                                    (selectedItem.discountAmount / 100) * amount.toDouble()
                            val residualValueText =
                                fragment.getString(
                                    R.string.string_template_mmk_amount,
                                    formatAmount(residualValue),
                                )

                            fragment.binding.tvPartialPayment.show()
                            fragment.getString(
                                R.string.lbl_credit_partial_payment_percentage,
                                selectedItem.serviceName,
                                discountText,
                                residualValueText,
                            )
                        } else {
                            // For a fixed discount, amount is the discount itself and
                            // residualAmount is the fee minus it: a fee of 20000 with discount
                            // 5000 gives 15000.
                            val amount =
                                fragment.getString(
                                    R.string.string_template_mmk_amount,
                                    formatSeparated(
                                        roundAmount(selectedItem.discountAmount),
                                    ),
                                )
                            val residualAmount =
                                fragment.getString(
                                    R.string.string_template_mmk_amount,
                                    formatAmount(
                                        fragment.navArgs.appointment.doctor.onlineBookingFee.toDouble() - selectedItem.discountAmount,
                                    ),
                                )
                            fragment.binding.tvPartialPayment.show()
                            fragment.getString(
                                R.string.lbl_credit_partial_payment_fixed_amount,
                                selectedItem.serviceName,
                                amount,
                                residualAmount,
                            )
                        }
                    } else {
                        null
                    }
                }

                // A no-charge service reuses the service type as the payment method and marks the
                // payment as partial, but shows no message.
                selectedItem.noCharge == 1 -> {
                    fragment.selectedPaymentMethod = selectedItem.type
                    fragment.isPartialPayment = true
                    fragment.packageId = selectedItem.id
                    null
                }

                // Any non-zero discount, including a negative one, reaches here when the service
                // is neither CREDIT nor no-charge. The payment method is cleared, so the user must
                // pick one from rvPaymentMethod, which is shown again with tvPayWith. The payment
                // is not partial.
                selectedItem.discountAmount != 0.0 -> {
                    fragment.binding.tvPartialPayment.show()
                    if (selectedItem.discountType.contains("PERCENTAGE")) {
                        val empty = null
                        fragment.selectedPaymentMethod = empty
                        fragment.isPartialPayment = false
                        fragment.packageId = selectedItem.id
                        fragment.binding.rvPaymentMethod.show()
                        fragment.binding.tvPayWith.show()
                        val percentage =
                            formatSeparated(
                                roundAmount(selectedItem.discountAmount),
                            )
                        val amount = fragment.navArgs.appointment.doctor.onlineBookingFee
                        // Uses the same residual formula as the credit branch: discount 10 on a
                        // fee of 30000 leaves 27000. Only the message template differs.
                        val residualValue =
                            amount.toDouble() -
                                (selectedItem.discountAmount / 100) * amount.toDouble()
                        val residualValueText =
                            fragment.getString(
                                R.string.string_template_mmk_amount,
                                formatAmount(residualValue),
                            )
                        fragment.binding.tvPartialPayment.show()
                        fragment.getString(
                            R.string.lbl_cash_partial_payment_percentage,
                            selectedItem.serviceName,
                            percentage,
                            residualValueText,
                        )
                    } else {
                        fragment.selectedPaymentMethod = null
                        fragment.isPartialPayment = false
                        fragment.packageId = selectedItem.id
                        fragment.binding.rvPaymentMethod.show()
                        fragment.binding.tvPayWith.show()
                        // Here amount holds the residual, fee minus discount. discountAmount is
                        // formatted with formatAmount, not formatSeparated, and both go to the
                        // fixed-amount template in that order.
                        val amount =
                            fragment.getString(
                                R.string.string_template_mmk_amount,
                                formatAmount(
                                    fragment.navArgs.appointment.doctor.onlineBookingFee.toDouble() -
                                        selectedItem.discountAmount,
                                ),
                            )
                        fragment.binding.tvPartialPayment.show()
                        val discountAmount =
                            fragment.getString(
                                R.string.string_template_mmk_amount,
                                formatAmount(selectedItem.discountAmount),
                            )
                        fragment.getString(
                            R.string.lbl_cash_partial_payment_fixed_amount,
                            selectedItem.serviceName,
                            discountAmount,
                            amount,
                        )
                    }
                }

                else -> {
                    // This is the plain case: no credit, no charge waiver and zero discount. The
                    // method is cleared, the method list is shown and no message appears.
                    fragment.selectedPaymentMethod = null
                    fragment.isPartialPayment = false
                    fragment.packageId = selectedItem.id
                    fragment.binding.rvPaymentMethod.show()
                    fragment.binding.tvPayWith.show()
                    null
                }
            }
        // Null from any case hides the message label. Text is parsed as HTML with flag 0, the
        // legacy mode.
        if (text == null) {
            fragment.binding.tvPartialPayment.hideGone()
        } else {
            fragment.binding.tvPartialPayment.text = HtmlCompat.fromHtml(text, 0)
        }
        // The payment type list is collapsed whichever case ran.
        fragment.binding.rvPaymentType.hideGone()
    }
}
