package dev.quatavel.heal.features.home.belmedex

import app.core.ValueHolder
import navigation.NavArgsHelper

class ViewModelStoreProvider(
    private val owner: ValueHolder,
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it themselves.
     */
    override fun invoke(): Any {
        return NavArgsHelper.viewModelStoreOf(owner, "owner.viewModelStore")
    }
}
