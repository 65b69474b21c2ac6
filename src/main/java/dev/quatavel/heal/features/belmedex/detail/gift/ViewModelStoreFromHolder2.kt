/*
 * Resolves the ViewModelStore at call time through the lazily held owner, whose Lazy initializes
 * only once.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromHolder2(
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
