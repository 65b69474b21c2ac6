package dev.quatavel.heal.features.signup

import app.core.ValueHolder
import kotlin.jvm.internal.Lambda
import stores.LazyOwnerStore

/**
 * Each invoke queries LazyOwnerStore afresh with the same owner and label.
 */
class SignUpStoreLambda8(private val owner: ValueHolder) : Lambda<Any?>(0), () -> Any? {
    @Override
    override fun invoke(): Any? {
        return LazyOwnerStore.storeOf(owner, "owner.viewModelStore")
    }
}
