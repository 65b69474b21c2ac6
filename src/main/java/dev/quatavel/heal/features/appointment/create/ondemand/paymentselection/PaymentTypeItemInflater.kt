/*
 * Inflates a payment type row binding, passing the attach flag straight through; a RecyclerView
 * adapter normally passes false and lets the list attach the row.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.PaymentTypeItemBinding

private object PaymentTypeItemInflater : Function3<LayoutInflater, ViewGroup, Boolean, PaymentTypeItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            PaymentTypeItemBinding.inflate(inflater, parent, attachToParent)
}
