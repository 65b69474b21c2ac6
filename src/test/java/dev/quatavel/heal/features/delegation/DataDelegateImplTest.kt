/*
 * Checks DataDelegateImpl against a fake FamilyRepository whose active-patient flow emits "7",
 * "7", "9". savePatient and refresh calls are counted. The test expects two of each, which means a
 * repeated consecutive id triggers no extra work. It also expects the value of
 * getRelationshipTypes to be published as the delegate's categories. With Unconfined dispatchers
 * and the delegate launched inside coroutineScope, all of its work is done before the asserts.
 */
package dev.quatavel.heal.features.delegation

import app.common.DispatcherProvider
import app.family.repository.FamilyRepository
import app.model.BelmeDex
import app.model.Category2
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import model.Ambulance
import org.junit.Assert.assertEquals
import org.junit.Test
import usecase.RefreshRescheduleDataUseCase

class DataDelegateImplTest {

    /**
     * The fake only counts calls and returns fixed values. getActiveUser throws, so this path must
     * never read it.
     */
    private class Repository(private val patientIds: Flow<String>) : FamilyRepository {
        var userFetches = 0
        var memberRefreshes = 0
        override suspend fun getRelationshipTypes(): List<String> = listOf("+95 1 234 567")
        override suspend fun getRelationships(): List<Ambulance> = emptyList()
        override suspend fun getSavedFamilyMembers(): List<BelmeDex> = emptyList()
        override suspend fun getFamilyMembers(): List<BelmeDex> = emptyList()
        override suspend fun getPatients(): List<Category2> = emptyList()
        /**
         * Each savePatient call is counted as a user fetch.
         */
        override suspend fun savePatient() { userFetches++ }
        override suspend fun deletePatient() = Unit
        override suspend fun clearAllData() = Unit
        override suspend fun clearAllDataFor401() = Unit
        override suspend fun refresh() { memberRefreshes++ }
        override fun getActivePatientFlow(): Flow<String> = patientIds
        override fun getUserFlow(): Flow<User> = emptyFlow()
        override fun getActiveUser(): User = error("not read here")
        override fun getUserProfileFlow(): Flow<User> = emptyFlow()
        override fun getLastSyncTimeFlow(): Flow<Long> = emptyFlow()
    }

    @Test
    fun aRepeatedPatientIdRefreshesOnceAndContactPhonesArePublished() = runBlocking {
        // Three emissions but only two distinct consecutive ids, so 2 of each call is expected,
        // not 3.
        val repository = Repository(flowOf("7", "7", "9"))
        val dispatchers = DispatcherProvider { Dispatchers.Unconfined }

        // coroutineScope returns once every refresh the delegate launched has finished.
        val delegate = coroutineScope {
            // The delegate launches into this coroutineScope, so the block does not return until
            // its collection of the finite patient flow has ended.
            DataDelegateImpl(
                FetchUser(dispatchers, repository),
                RefreshRescheduleDataUseCase(dispatchers, repository),
                GetFamilyMemberFromNetwork(dispatchers, repository),
                repository,
                this,
            )
        }

        assertEquals(2, repository.userFetches)
        assertEquals(2, repository.memberRefreshes)
        // The one string that getRelationshipTypes returns must come out unchanged as the
        // categories.
        assertEquals(listOf("+95 1 234 567"), delegate.categories.value)
    }
}
