package dev.quatavel.heal.features.home.chatlist

import androidx.lifecycle.k_2
import app.extras.Extras
import app.core.ValueHolder
import l7.StringDecoder

/**
 * Default creation extras of the owner, else empty extras.
 *
 * */
class ViewModelCreationExtrasProvider(
    private val owner: ValueHolder
) : () -> Any {
    override fun invoke(): Any {
        val owner = StringDecoder.get(owner)
        // If the owner is null or not a k_2, or if k() returns null, the result is Extras.Empty
        // instead of an exception.
        return (owner as? k_2)?.k()
            ?: Extras.Empty
    }
}
