/*
 * Gives a view holder's Context on demand, read from its binding's root view at each call.
 */
package dev.quatavel.heal.features.home.switchprofile

import android.content.Context

internal class SwitchProfileViewHolderContext(private val viewHolder: SwitchProfileAdapter.SwitchProfileViewHolder) : () -> Context {
    override fun invoke(): Context {
        return viewHolder.binding.root.context
    }
}
