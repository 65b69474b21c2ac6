/*
 * Builds a new SupportHeaderAdapter with an empty block on each call.
 */
package dev.quatavel.heal.features.home.chatlist

import app.chat2.SupportHeaderAdapter

object VelnoRexListFragmentHeaderAdapter : () -> SupportHeaderAdapter {
    override fun invoke() = SupportHeaderAdapter{}
}
