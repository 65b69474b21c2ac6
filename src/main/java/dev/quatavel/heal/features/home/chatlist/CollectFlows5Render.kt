/*
 * Drives the progress bar from a Resource state and, on success, hands the loaded list to the
 * mid-wide adapter.
 */
package dev.quatavel.heal.features.home.chatlist

import databinding.ChatListBinding
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

internal class CollectFlows5Render(
    private val binding: ChatListBinding,
    private val fragment: ChatListFragment
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any?) {
        when (value) {
            is Resource.Success -> {
                binding.progressBar.hideGone()
                // An empty success keeps the adapter's current list. A success value that is not a
                // List throws ClassCastException.
                if ((value.value as Collection<*>).isNotEmpty()) {
                    fragment.midWideAdapter.submitList(value.value as List<Nothing>)
                }
            }

            is Resource.Loading -> {
                binding.progressBar.show()
            }

            else -> {
                binding.progressBar.hideGone()
            }
        }
    }
}
