/*
 * Mirrors hrnConfirmed from the fragment's view model into a shared flag, suspending in watch
 * while the flow keeps emitting.
 */
package dev.quatavel.heal.features.profile.familymember

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRequiredFieldsWatcher(
    private val fragment: AddFamilyMemberOneFragment,
    private val flag: Ref.BooleanRef
) {
    suspend fun watch() {
        val flow = fragment.viewModel.hrnConfirmed;
        flow.collect(FlowCollector(RequiredFieldsCollector(latest = flag)::invoke));
    }
}
