/*
 * Casts each value from the switch-profile source to a list of entities, maps every element in
 * order with the repository's familyMemberMapper, and emits the mapped list downstream, suspending
 * until downstream accepts it.
 */
package dev.quatavel.heal.data.profile.repository_impl

import kotlinx.coroutines.flow.FlowCollector
import app.model2.FamilyMemberEntity
import app.family.model.FamilyMember

class FamilyMemberListForSwitchProfileAsFlowCollector<T>(
    private val downstream: FlowCollector<List<FamilyMember>>,
    private val repository: ProfileRepositoryImpl
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) =
        downstream.emit((value as List<FamilyMemberEntity>).map {
            repository.familyMemberMapper.map(it)
        })
}
