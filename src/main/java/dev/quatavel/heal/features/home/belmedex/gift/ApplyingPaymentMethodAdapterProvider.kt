/*
 * Builds the adapter for the payment-method rows. Each row shows the method's label and icon, and
 * its radio button follows the adapter's select and unselect calls. Tapping a row logs the method
 * and stores it in the fragment's selectedPaymentMethod, which CouponApplyingPaymentHandler reads
 * later.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import timber.log.Timber
import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class ApplyingPaymentMethodAdapterProvider (
    private val fragment: HomePurchaseGiftFragment
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod> {

    /**
     * Builds a new adapter on each call; the adapters share only the fragment reference through
     * which a tapped method is recorded.
     */
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod> {

        return CommonBottomSheetAdapter(
            inflate = { inflater, parent, attachToParent ->
                PaymentMethodItemBinding.inflate(inflater, parent, attachToParent)
            },
            bind = { data, _ ->
                nameView.text = data.label
                payIcon.setImageResource(data.icon)
            },
            onSelect = { it.selectRadio.isChecked = true },
            onUnSelect = { it.selectRadio.isChecked = false },
            onItemClick = { _, data ->
                Timber.d("label [%s] icon [%s]", data.label, data.icon)
                fragment.selectedPaymentMethod = data
            }
        )
    }
}
