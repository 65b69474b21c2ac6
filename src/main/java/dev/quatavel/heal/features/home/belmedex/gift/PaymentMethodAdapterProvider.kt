/*
 * Supplies the adapter for the payment-method list. Rows are inflated from
 * PaymentMethodItemBinding and show each method's label and icon, with the radio button checked or
 * cleared on select and unselect. A tap logs the method and records it as the fragment's
 * selectedPaymentMethod, which the coupon payment handler later reads.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import timber.log.Timber
import app.binding.PaymentMethodItemBinding
import appointment.LocalPaymentMethod
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class PaymentMethodAdapterProvider(
    private val fragment: HomePurchaseGiftFragment
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod> {

    /**
     * Each call returns a new adapter instance; they share only the fragment that receives the
     * tapped method.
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
