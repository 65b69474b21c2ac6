/*
 * Wraps the cache's stream of family member entity lists so that every list it emits reaches the
 * collector as domain FamilyMember values, mapped by FamilyMemberListAsFlowCollector.
 */
package dev.quatavel.heal.data.profile.repository_impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model2.FamilyMemberEntity
import app.family.model.FamilyMember

class FamilyMemberListAsFlow(
        private val source: Flow<List<FamilyMemberEntity>>,
        private val repository: ProfileRepositoryImpl
) : Flow<List<FamilyMember>> {

    override suspend fun collect(collector: FlowCollector<List<FamilyMember>>) {
        // Nothing is read until collect runs, and each collection makes its own subscription to
        // the source.
        source.collect(FamilyMemberListAsFlowCollector(collector, repository))
    }
}
