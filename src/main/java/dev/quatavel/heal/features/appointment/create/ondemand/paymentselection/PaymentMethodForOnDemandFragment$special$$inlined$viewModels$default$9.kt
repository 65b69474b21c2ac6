/*
 * Provides the held owner's default CreationExtras on each invoke, reading the owner from the
 * holder only at call time.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$9`(
    @JvmField val `$owner$delegate`: ValueHolder<*>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = `$owner$delegate`.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        val defaultViewModelCreationExtras = hasDefaultFactory?.defaultViewModelCreationExtras
        // An owner that is not a HasDefaultViewModelProviderFactory falls through to
        // CreationExtras.Empty instead of producing null.
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
