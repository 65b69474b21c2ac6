/*
 * Inflates one payment-method row binding from the given inflater, parent and attach flag. The
 * inflater and the flag must be non-null, while the parent may be null.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodItemBinding

class PaymentMethodForOnDemandFragmentPaymentMethodAdapter221 : Function3<LayoutInflater?, ViewGroup?, Boolean?, PaymentMethodItemBinding?> {
    override fun invoke(p1: LayoutInflater?, p2: ViewGroup?, p3: Boolean?) = PaymentMethodItemBinding.inflate(p1!!, p2, p3!!)
}
