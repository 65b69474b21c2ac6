/*
 * Produces a ViewModelProvider.Factory when invoked, resolving the owner from the holder at call
 * time and preferring that owner's default factory over the fragment's.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.paymentselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda

class `PaymentMethodForOnDemandFragment$special$$inlined$viewModels$default$5`(
    @JvmField val `$this_viewModels`: Fragment,
    @JvmField val `$owner$delegate`: ValueHolder<*>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The holder is read here, inside invoke, so the owner is looked up only when a factory is
        // actually requested.
        val owner = `$owner$delegate`.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        // Falls back to the fragment's own factory when the owner has none
        val defaultViewModelProviderFactory = hasDefaultFactory?.defaultViewModelProviderFactory
            ?: `$this_viewModels`.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
