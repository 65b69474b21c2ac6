/*
 * Hands back the fragment it was constructed with on every invoke; the same reference is returned
 * each time.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$6`(
    @JvmField val `$this_viewModels`: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
