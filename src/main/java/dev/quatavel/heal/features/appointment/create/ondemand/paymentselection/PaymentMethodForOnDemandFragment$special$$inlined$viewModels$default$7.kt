/*
 * Wraps the given owner producer so that each invoke delegates straight to it and returns the
 * ViewModelStoreOwner it produces.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$7`(
    @JvmField val `$ownerProducer`: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return `$ownerProducer`()
    }
}
