package dev.quatavel.heal.features.home.chatlist

import app.core.ValueHolder
import z3.ViewModelStores

/**
 * Store of the lazily resolved owner.
 *
 * */
class ViewModelStoreProvider(
    private val owner: ValueHolder
) : () -> Any {
    /**
     * The result is typed as Any, so callers must cast the store themselves.
     */
    override fun invoke() = ViewModelStores.fromOwner(owner, "owner.viewModelStore")
}
