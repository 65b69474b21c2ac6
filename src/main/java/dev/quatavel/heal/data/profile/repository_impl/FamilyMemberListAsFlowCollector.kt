/*
 * Maps each list emitted by the source to FamilyMember values with the repository's
 * familyMemberMapper and forwards the mapped list to the downstream collector.
 */
package dev.quatavel.heal.data.profile.repository_impl

import kotlinx.coroutines.flow.FlowCollector
import app.model2.FamilyMemberEntity
import app.family.model.FamilyMember

class FamilyMemberListAsFlowCollector<T>(
        private val downstream: FlowCollector<List<FamilyMember>>,
        private val repository: ProfileRepositoryImpl
) : FlowCollector<T> {

    /**
     * A value that is not a List fails at this cast, and an element of the wrong type fails when
     * the mapper receives it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as List<FamilyMemberEntity>).map { repository.familyMemberMapper.map(it) })
}
