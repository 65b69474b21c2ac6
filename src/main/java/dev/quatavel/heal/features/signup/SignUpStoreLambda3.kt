/*
 * Returns the ViewModelStore of the object in the owner holder.
 */
package dev.quatavel.heal.features.signup

import app.core.ValueHolder
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each invoke reads the owner's store afresh.
 */
class SignUpStoreLambda3(private val owner: ValueHolder<*>) : Lambda<Any?>(0), () -> Any? {
    @Override
    override fun invoke(): Any? {
        // A held value that is not a ViewModelStoreOwner makes this plain cast throw.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
