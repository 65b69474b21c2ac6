/*
 * Builds the bottom-sheet list adapter for payment methods. Each row shows a method's label and
 * icon, and two callbacks check and uncheck its radio button. The item passed to the final
 * callback is stored as the fragment's selectedPaymentMethod, which the coupon flow reads later.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import appointment.LocalPaymentMethod
import app.binding.PaymentMethodItemBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class PaymentMethodAdapterProvider(
    private val fragment: SubscriptionFragment,
) : () -> CommonBottomSheetAdapter<LocalPaymentMethod> {
    override fun invoke(): CommonBottomSheetAdapter<LocalPaymentMethod> {
        val inflater: (LayoutInflater, ViewGroup?, Boolean) -> PaymentMethodItemBinding =
            { inflater, parent, attachToParent ->
                PaymentMethodItemBinding.inflate(
                    inflater, parent, attachToParent
                )
            }
        return CommonBottomSheetAdapter(inflater,
            { binding, item, _ ->
                with(binding) {
                    // item.icon is used as a drawable resource ID.
                    nameView.text = item.label
                    payIcon.setImageResource(item.icon)
                }
            },
            { binding ->
                binding.selectRadio.isChecked = true
            },
            { binding ->
                binding.selectRadio.isChecked = false
            },
            { _, item ->
                timber.log.Timber.d("label [%s] icon [%s]", item.label, item.icon)
                // On the free coupon path a null value here is sent as "COUPON", and on the paid
                // path it throws.
                fragment.selectedPaymentMethod = item
            })
    }
}
