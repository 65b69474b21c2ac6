/*
 * Supplies the ViewModelProvider.Factory for a ViewModel request. On each invoke it asks the
 * object in the owner holder for its default factory, and otherwise uses the fragment's own
 * default factory.
 */
package dev.quatavel.heal.features.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda

class SignUpFactoryLambda15(
    private val fragment: Fragment,
    private val owner: ValueHolder<*>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    @Override
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, fall back to the fragment's
        var resolvedOwner: Any? = owner.value
        // The as? cast yields null for a held value without HasDefaultViewModelProviderFactory, so
        // such owners always get the fragment's factory below.
        resolvedOwner = resolvedOwner as? HasDefaultViewModelProviderFactory
        var factory: ViewModelProvider.Factory? = null
        if (resolvedOwner != null) {
            factory = (resolvedOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }

        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }

        return factory
    }
}
