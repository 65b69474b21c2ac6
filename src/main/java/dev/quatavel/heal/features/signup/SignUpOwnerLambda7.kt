/*
 * Forwards each invoke to the wrapped producer, so the ViewModelStoreOwner comes from calling the
 * producer every time rather than once at construction.
 */
package dev.quatavel.heal.features.signup

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class SignUpOwnerLambda7(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    @Override
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
