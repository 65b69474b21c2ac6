/*
 * Shows a toast, using the fragment's context, saying chat is not possible right now.
 */
package dev.quatavel.heal.features.home

import util.showToast

internal class ShowChatUnavailableMessage(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        showToast(fragment.requireContext(), "You can't chat right now.")
    }
}
