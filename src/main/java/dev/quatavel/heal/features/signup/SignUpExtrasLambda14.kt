/*
 * Supplies the CreationExtras for a ViewModel request: on each invoke it reads the object in the
 * owner holder and returns that object's default extras, or the empty set.
 */
package dev.quatavel.heal.features.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.ValueHolder
import kotlin.jvm.internal.Lambda

class SignUpExtrasLambda14(private val owner: ValueHolder<*>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    @Override
    override fun invoke(): CreationExtras {
        // Use the owner's default extras when it provides them, otherwise the empty set
        var resolvedOwner: Any? = owner.value
        // The as? cast turns a held value that lacks HasDefaultViewModelProviderFactory into null
        // rather than throwing, which sends control to the empty fallback.
        resolvedOwner = resolvedOwner as? HasDefaultViewModelProviderFactory
        var extras: CreationExtras? = null
        if (resolvedOwner != null) {
            extras = (resolvedOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        }

        if (extras == null) {
            extras = CreationExtras.Empty
        }

        return extras
    }
}
