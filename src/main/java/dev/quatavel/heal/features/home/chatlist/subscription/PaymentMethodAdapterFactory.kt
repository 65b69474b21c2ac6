/*
 * Builds the bottom sheet adapter that lists payment methods. Each row shows a label, an icon and
 * a radio button that follows the selection, and picking a row records that method on the fragment
 * for the later payment steps.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import timber.log.Timber

class PaymentMethodAdapterFactory(private val fragment: SubscriptionFragment) :
    () -> CommonBottomSheetAdapter<LocalPaymentMethod> {
    override fun invoke() = CommonBottomSheetAdapter<LocalPaymentMethod>(
        viewBindingInflater = PaymentMethodItemBinding::inflate,
        viewInitializer = { view, adapterData, position ->
            view.nameView.text = adapterData.label
            view.payIcon.setImageResource(adapterData.icon)
        },
        selectedOn = { view -> view.selectRadio.isChecked = true },
        selectedOff = { view -> view.selectRadio.isChecked = false },
        selectionHandler = { position, adapterData ->
            Timber.d(
                "label [%s] icon [%s]",
                adapterData.label, adapterData.icon
            )
            fragment.selectedPaymentMethod = adapterData
        }
    )
}
