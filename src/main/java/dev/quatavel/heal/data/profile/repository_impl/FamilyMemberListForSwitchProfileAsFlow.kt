/*
 * Adapts the cache's switch-profile member stream into a flow of domain FamilyMember lists. The
 * source is subscribed only inside collect, and each emission is mapped by
 * FamilyMemberListForSwitchProfileAsFlowCollector.
 */
package dev.quatavel.heal.data.profile.repository_impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model2.FamilyMemberEntity
import app.family.model.FamilyMember

class FamilyMemberListForSwitchProfileAsFlow(
        private val source: Flow<List<FamilyMemberEntity>>,
        private val repository: ProfileRepositoryImpl
) : Flow<List<FamilyMember>> {

    override suspend fun collect(collector: FlowCollector<List<FamilyMember>>) {
        source.collect(FamilyMemberListForSwitchProfileAsFlowCollector(collector, repository))
    }
}
