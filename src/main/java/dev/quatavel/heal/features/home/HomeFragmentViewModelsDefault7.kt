/*
 * Adapts ownerProducer to a zero-arity Lambda, forwarding every invoke to it without storing the
 * result.
 */
package dev.quatavel.heal.features.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HomeFragmentViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
