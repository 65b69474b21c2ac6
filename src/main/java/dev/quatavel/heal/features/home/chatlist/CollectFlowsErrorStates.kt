/*
 * Feeds each load-state update from the fragment's paging adapter into an ErrorStateCollector,
 * suspending while collection continues.
 */
package dev.quatavel.heal.features.home.chatlist

import binding.AppointmentChatListBinding

internal class CollectFlowsErrorStates(
    private val fragment: VelnoRexListFragment,
    private val binding: AppointmentChatListBinding
) {
    suspend operator fun invoke() {
        fragment.pagingAdapter.loadStateFlow.collect(
            ErrorStateCollector(fragment, binding)
        )
    }
}
