package dev.quatavel.heal.features.profile.familymember

import kotlin.jvm.internal.Ref
import app.datastore.R0

internal class CheckRequiredFieldsWatcher(
    private val fragment: AddFamilyMemberOneFragment,
    private val flag: Ref.BooleanRef
) {
    /**
     * Every value handed to the collector overwrites flag, so it holds the last hrnConfirmed seen.
     */
    suspend fun watch() {
        val flow = fragment.viewModel.hrnConfirmed;
        flow.R0(RequiredFieldsCollector(latest = flag));
    }
}
