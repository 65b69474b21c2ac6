/*
 * Backs the profile repository with a Room-based family member cache, a profile network source and
 * several mappers. Member lists are returned as lazy flows that are mapped when collected. HRN
 * checks, detail, health-care and mutation calls go straight to the network and copy or map the
 * response. Switching the active member runs in one database transaction and then mirrors the
 * choice into the user data store.
 */
package dev.quatavel.heal.data.profile.repository_impl

import datasource.FamilyMemberCacheDataSource
import detailmapper.FamilyMemberDetailMapper
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import app.family.repository.FamilyRepository
import healthcaremapper.HealthCareMapper
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import membermapper.FamilyMemberMapper
import mutationmapper.FamilyMutationMapper
import datasource.ProfileNetworkDataSource
import profilemapper.ProfileMapper
import app.family.model.AddFamilyData
import app.family.model.AddFamilyMemberData
import app.family.model.CheckHrnData
import app.family.model.FamilyMember
import app.family.model.FamilyMemberDetail
import app.family.model.HealthCare
import app.family.model.HealthCareData
import app.family.model.UploadProfilePhoto
import app.family.model.UpdateUserInputData
import app.family.model.UpdateUserRequest
import app.family.model.builders.CheckHrnData
import app.family.model.builders.FamilyMemberDetail
import app.core.UnitValue
import repository.ProfileRepository
import provider.UserDataStoreProvider

/**
 * familyMemberMapper is public so that the flow collectors in this package can reach it through
 * the repository instance.
 */
class ProfileRepositoryImpl(val networkDataSource: ProfileNetworkDataSource,
                            @JvmField val familyMemberCacheDataSource: FamilyMemberCacheDataSource,
                            val uploadPhotoMapper: FamilyMutationMapper,
                            val healthCareMapper: HealthCareMapper,
                            val familyMutationMapper: FamilyMutationMapper,
                            val familyMemberMapper: FamilyMemberMapper,
                            val familyMemberDetailMapper: FamilyMemberDetailMapper,
                            val profileMapper: ProfileMapper,
                            val userDataStore: UserDataStoreProvider,
                            val dataRepository: FamilyRepository
) : ProfileRepository {

    /**
     * Returns at once; the cache query starts only when the returned flow is collected.
     */
    override fun getFamilyMemberListAsFlow(): Flow<List<FamilyMember>> {
        return FamilyMemberListAsFlow(familyMemberCacheDataSource.getAllFamilyMember(), this)
    }

    /**
     * Copies the network response field by field into CheckHrnData with no defaults or conversion.
     */
    override suspend fun checkHRN(nrc: String): CheckHrnData {
        val response = networkDataSource.checkHRN(nrc)
        return response.let {
            CheckHrnData(
                dob = it.dob,
                gender = it.gender,
                hrn = it.hrn,
                hri = it.hri,
                idType = it.idType,
                nrcNo = it.nrcNo,
                nationality = it.nationality,
                country = it.country,
                city = it.city,
                township = it.township,
                state = it.state,
                address = it.address,
                name = it.name,
                title = it.title,
                id = it.id,
                patientId = it.patientId
            )
        }
    }

    override fun getFamilyMemberListForSwitchProfileAsFlow(): Flow<List<FamilyMember>> {
        return FamilyMemberListForSwitchProfileAsFlow(familyMemberCacheDataSource.getFamilyMemberListForSwitchProfile(), this)
    }

    override suspend fun getActiveMember(): FamilyMember {
        // Throws ClassCastException if the injected cache source is any other implementation;
        // setActiveMember depends on the same cast.
        val cacheDataSource = familyMemberCacheDataSource as FamilyMemberCacheDataSourceImpl
        // The DAO's active row goes through the cache source's own mapper first, and
        // familyMemberMapper then turns that result into a FamilyMember.
        val activeEntity = cacheDataSource.getFamilyMemberDao().run {
            cacheDataSource.mapper.map(this.getActive())
        }
        return familyMemberMapper.map(activeEntity)
    }

    override suspend fun getFamilyMemberDetail(patientId: String): FamilyMemberDetail {
        val response = networkDataSource.getFamilyMemberDetail(patientId)
        return response.let {
            FamilyMemberDetail(
                id = it.id,
                patientId = it.patientId,
                title = it.title,
                name = it.name,
                fatherTitle = it.fatherTitle,
                fatherName = it.fatherName,
                dob = it.dob,
                idType = it.idType,
                idNumber = it.idNumber,
                gender = it.gender,
                nationality = it.nationality,
                country = it.country,
                state = it.state,
                city = it.city,
                township = it.township,
                address = it.address,
                emergencyContactPerson = it.emergencyContactPerson,
                emergencyContactNumber = it.emergencyContactNumber,
                relationship = it.relationship,
                profileUrl = it.profileUrl,
                status = it.status,
                contactNumber = it.contactNumber,
                contactPerson = it.contactPerson,
                hrn = it.hrn,
                hri = it.hri
            )
        }
    }

    override suspend fun getHealthCareInformation(patientId: Long): HealthCare {
        val response = networkDataSource.getHealthCareInformation(patientId)

        val dataList = mutableListOf<HealthCareData>()

        // Null or empty items give an empty list, while a null item or null field becomes empty
        // strings rather than being skipped, so an items list of [null] yields one entry with four
        // empty strings.
        if (!response.items.isNullOrEmpty()) {
            for (i in response.items) {
                val name = i?.name ?: ""
                val value = i?.value ?: ""
                val unit = i?.unit ?: ""
                val abnormal = i?.abnormal ?: ""

                dataList.add(HealthCareData(name, value, unit, abnormal))
            }
        }

        val message = response.message ?: ""

        return HealthCare(message, dataList)
    }

    /* Update active member in CacheDataStore and UserDataStore */
    override suspend fun setActiveMember(patientId: String, isMember: Boolean): Int = (familyMemberCacheDataSource as FamilyMemberCacheDataSourceImpl).database.withTransaction {
        // The reset, the update and the read-back all run inside one Room transaction, so they
        // commit together.
        val cacheDataSource = familyMemberCacheDataSource as FamilyMemberCacheDataSourceImpl
        val logger = timber.log.Timber.Forest
        // Clears the active flag on every row first; resetCount is only logged.
        val resetCount = cacheDataSource.getFamilyMemberDao().updateAllActive(false)
        logger.tag("switch_profile")
        logger.d("Reset count : %d", resetCount)
        // updateCount is the number of rows matched by patientId and is also the method's return
        // value.
        val updateCount = cacheDataSource.getFamilyMemberDao().updateActiveById(patientId, isMember)
        logger.tag("switch_profile")
        logger.d("Updated count : %d", updateCount)
        // Asks Room to recheck table versions so that observers of the member table, such as the
        // list flows above, see the change.
        cacheDataSource.database.invalidationTracker.refreshVersionsAsync()

        // The data stores change only when exactly one row matched, so zero or several matches
        // leave them untouched and show up only in the returned count.
        if (updateCount == 1) {
            val activeMember = getActiveMember()
            val currentUser = dataRepository.getActiveUser()
            // Choosing the logged-in user's own record stores 0 as the current patient id instead
            // of that user's id.
            val isSelf = currentUser.patientId == activeMember.patientId
            if (isSelf) {
                // Active member becomes Current User, meaning no active member
                userDataStore.updateCurrentPatientId(0L)
            } else {
                // For any other member, isMember and that member's patientId are saved, so
                // selecting patient 42 stores 42.
                userDataStore.setActive(isMember)
                userDataStore.updateCurrentPatientId(activeMember.patientId)
            }
        }

        // As the last expression of the transaction block, the count becomes both the transaction
        // result and the method's result.
        updateCount
    }

    override suspend fun uploadProfilePhoto(
        path: String,
        hrn: String
    ): UploadProfilePhoto {
        val response = networkDataSource.uploadProfilePhoto(path, hrn)
        // Missing fields become an empty message, an upload id of 0 and an empty avatar URL
        // instead of nulls.
        return UploadProfilePhoto(response.message ?: "", response.uploadId ?: 0L, response.avatarUrl ?: "")
    }

    override suspend fun addFamilyMember(data: AddFamilyMemberData): AddFamilyData {
        val response = networkDataSource.addFamilyMember(data)
        return familyMutationMapper.mapFamilyData(response)
    }

    override suspend fun getFamilyMemberById(patientId: String): FamilyMember {
        val familyMemberEntity = familyMemberCacheDataSource.getMemberById(patientId)
        return familyMemberMapper.map(familyMemberEntity)
    }

    override suspend fun removeFamilyMember(
        userId: Long,
        patientId: String
    ): AddFamilyData {
        val response = networkDataSource.removeFamilyMember(userId)
        return familyMutationMapper.mapFamilyData(response)
    }

    /**
     * The network result is discarded; an exception from the data source propagates to the caller,
     * and otherwise UnitValue.INSTANCE signals success.
     */
    override suspend fun updateUserProfile(input: UpdateUserRequest): UnitValue {
        networkDataSource.updateUser(input)
        return UnitValue.INSTANCE
    }

    override suspend fun updateFamilyMember(input: UpdateUserInputData): UnitValue {
        networkDataSource.updateFamilyMember(input)
        return UnitValue.INSTANCE
    }
}
