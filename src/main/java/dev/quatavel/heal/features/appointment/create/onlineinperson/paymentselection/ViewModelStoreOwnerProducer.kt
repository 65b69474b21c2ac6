/*
 * Wraps a ViewModelStoreOwner producer in a function object that calls it afresh on every
 * invocation.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = producer()
}
