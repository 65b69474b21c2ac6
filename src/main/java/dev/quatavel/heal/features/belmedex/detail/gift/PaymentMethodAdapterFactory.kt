/*
 * Builds a CommonBottomSheetAdapter for payment method rows from the stateless inflater, binder,
 * check and uncheck objects, plus a new PaymentMethodSelectHandler for the fragment.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlin.jvm.internal.Lambda
import appointment.LocalPaymentMethod

internal class PaymentMethodAdapterFactory(private val fragment: PurchaseGiftPackageFragment) :
    Lambda<CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>>(0),
    Function0<CommonBottomSheetAdapter<LocalPaymentMethod, PaymentMethodItemBinding>> {
    /**
     * Five callbacks go in by position, one fewer than FacilityAdapterFactory passes, and their
     * order must match the adapter's constructor.
     */
    override fun invoke() = CommonBottomSheetAdapter(
        PaymentMethodInflater,
        PaymentMethodBinder,
        PaymentMethodCheck,
        PaymentMethodUncheck,
        PaymentMethodSelectHandler(fragment)
    )
}
