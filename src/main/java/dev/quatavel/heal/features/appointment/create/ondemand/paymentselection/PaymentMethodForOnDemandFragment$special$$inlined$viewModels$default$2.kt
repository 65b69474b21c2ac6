/*
 * Adapts the stored producer into a no-argument function that returns whatever ViewModelStoreOwner
 * the producer yields, calling it again on every invoke.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$2`(
    @JvmField val `$ownerProducer`: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return `$ownerProducer`()
    }
}
