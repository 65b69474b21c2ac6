/*
 * Picks the view model factory, using the held owner's default factory when it offers one and the
 * fragment's own default factory otherwise.
 */
package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda
import app.callback3.Function0

class VelnoRexListFragmentViewModelsDefault5(private val fragment: Fragment, private val ownerLazy: ValueHolder<*>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is read from the holder on each call, not captured at construction.
        val owner = ownerLazy.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Falls back to the fragment's factory when the owner supplies none
            owner.defaultViewModelProviderFactory?.let { return it }
        }
        // Reached when the owner lacks the interface or gives a null factory, so a factory is
        // always returned.
        return fragment.defaultViewModelProviderFactory
    }
}
