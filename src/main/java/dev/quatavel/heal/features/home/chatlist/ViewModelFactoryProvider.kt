package dev.quatavel.heal.features.home.chatlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.i0_2
import androidx.lifecycle.k_2
import app.core.ValueHolder
import l7.StringDecoder

/**
 * Default factory: prefer the owner's; else this Fragment's.
 *
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: ValueHolder
) : () -> i0_2.b_2 {
    override fun invoke(): i0_2.b_2 {
        val owner = StringDecoder.get(owner)
        // Because as? is used, a null owner or one of another type falls back to the fragment's
        // factory instead of throwing.
        return (owner as? k_2)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
