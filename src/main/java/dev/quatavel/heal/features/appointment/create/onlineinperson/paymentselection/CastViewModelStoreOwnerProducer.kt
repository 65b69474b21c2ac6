/*
 * Wraps a ViewModelStoreOwner producer as a function object, calling it again on every invocation
 * without caching.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection

import androidx.lifecycle.ViewModelStoreOwner

internal class CastViewModelStoreOwnerProducer(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = producer()
}
