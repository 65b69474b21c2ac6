/*
 * Builds the adapter for the payment-method bottom sheet. Each row shows the item's label and
 * icon, and the selected row's radio button is checked while the others are cleared. A click
 * records the item on the fragment as its selected payment method.
 */
package dev.quatavel.heal.features.home.belmedex

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import timber.log.Timber

class ApplyingPaymentMethodAdapterFactory(
    private val fragment: ChooseFacilityFragment,
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod> {
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod> {
        // The item click is what sets fragment.selectedPaymentMethod.
        // ApplyingPaymentSuccessHandler reads that value with a non-null assertion, so it throws
        // if no row was clicked before that handler needs the method type.
        return CommonBottomSheetAdapter(
            inflater = { inflater, parent, attach ->
                PaymentMethodItemBinding.inflate(inflater, parent, attach)
            },
            bind = { holder, item, _ ->
                holder.nameView.text = item.label
                holder.payIcon.setImageResource(item.icon)
            },
            onSelect = { holder ->
                holder.radioButton.isChecked = true
            },
            onDeselect = { holder ->
                holder.radioButton.isChecked = false
            },
            onItemClick = { position, item ->
                Timber.d("label [%s] icon [%s]", item.label, item.icon)
                fragment.selectedPaymentMethod = item
            },
        )
    }
}
