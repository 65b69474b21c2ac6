/*
 * Serves the family and data repository calls by forwarding them to network sources, a user data
 * store and a family-member cache, then mapping the responses into model objects. User flows come
 * from the data store's user data and pass through userMapper, and getUserFlow swaps in a cached
 * family member whenever a patient is selected. refresh rewrites the family-member cache inside
 * one Room transaction. The clearing methods wipe the token, the app data and the user data, and
 * the full variant calls logout first.
 */
package dev.quatavel.heal.data.data

import androidx.room.withTransaction
import model.Ambulance
import app.model.Category2
import app.model.BelmeDex
import dev.quatavel.heal.cache.general.datasourceImpl.GeneralCacheDataSourceImpl
import dev.quatavel.heal.cache.profile.datasourceimpl.FamilyMemberCacheDataSourceImpl
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.datasource_impl.GeneralNetworkDataSourceImpl
import datasource.FamilyMemberCacheDataSource
import app.model2.FamilyMemberEntity
import datasource.GeneralCacheDataSource
import datasource.GeneralNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import shape.DataMapper
import app.device.security.MedicalRecordDetailMapper
import app.repository.PackageRepository
import app.family.repository.FamilyRepository
import provider.UserDataStoreProvider
import appdata.DataRepository

/**
 * networkDataSource and dataNetworkDataSource share the PackageRepository type, but only
 * clearAllData uses dataNetworkDataSource (for logout); saleMapper handles sale packages and
 * userMapper handles users.
 */
class DataRepositoryImpl(
    val networkDataSource: PackageRepository,
    val familyMemberCache: FamilyMemberCacheDataSource,
    val userDataStore: UserDataStoreProvider,
    val userMapper: DataMapper,
    val resourceProvider: MedicalRecordDetailMapper,
    val generalCache: GeneralCacheDataSource,
    val generalNetwork: GeneralNetworkDataSource,
    val saleMapper : DataMapper,
    val dataNetworkDataSource: PackageRepository
) : FamilyRepository, DataRepository {
    /**
     * Returns the token flow from networkDataSource unchanged.
     */
    override fun getActivePatientFlow(): Flow<String> = networkDataSource.getToken()

    override suspend fun getPatients(): List<Category2> {
        // Each category keeps only its id and name in Category2, and an empty response gives an
        // empty list.
        val response = networkDataSource.getCategories()
        return response.map {
            Category2(it.id, it.name)
        }
    }

    override suspend fun savePatient() {
        // The result of fetchUser is discarded; only the call's side effects matter here.
        networkDataSource.fetchUser()
    }

    override suspend fun getFamilyMembers(): List<BelmeDex> {
        val response = networkDataSource.getSalePackages()
        // saleMapper maps the sale packages, and the result is returned as List<BelmeDex> through
        // a cast.
        return saleMapper.mapItems(response) as List<BelmeDex>
    }

    override suspend fun getSavedFamilyMembers(): List<BelmeDex> {
        // Uses the same mapping as getFamilyMembers but takes its input from the home-screen,
        // count-limited package call.
        val response = networkDataSource.getSalePackagesForHomeWithLimitCount()
        return saleMapper.mapItems(response) as List<BelmeDex>

    }

    override suspend fun getRelationships(): List<Ambulance> {
        // generalNetwork must be a GeneralNetworkDataSourceImpl, since any other implementation
        // throws ClassCastException at this cast.
        return (generalNetwork as GeneralNetworkDataSourceImpl).fetchAmbulanceList().map {
            Ambulance(it.location,it.latitude,it.longitude,it.photo,it.branch,it.facilityType,it.phone,it.name,
                it.address)
        }
    }

    override suspend fun getRelationshipTypes(): List<String> {
        // Only the phones list of the response is returned.
        val response = networkDataSource.getContactPhones()
        return response.phones
    }

    override fun getUserFlow(): Flow<User> {
        return (userDataStore as UserDataStoreProviderImpl).getUserData().map {
            val currentPatientId = it.currentPatientId
            // A currentPatientId of 0L means no family member is selected, so the stored user is
            // mapped directly.
            if (currentPatientId == 0L) userMapper.mapUser(it)
            else {
                try {
                    // A missing row is thrown as NullPointerException and caught below; a found
                    // row goes through mapper.map, then toUserDataEntity, then userMapper.mapUser.
                    val familyMemberUser = (familyMemberCache as FamilyMemberCacheDataSourceImpl).getFamilyMemberDao()
                        .getById(currentPatientId) ?: throw NullPointerException("No current patient id in db")
                    userMapper.mapUser(
                        resourceProvider.toUserDataEntity(
                            (familyMemberCache as FamilyMemberCacheDataSourceImpl).mapper.map(familyMemberUser)
                        )
                    )
                } catch (e: NullPointerException) {
                    // The selected family member is not cached, so fall back to the stored user
                    userMapper.mapUser(it)
                }
            }
        }
    }

    override fun getLastSyncTimeFlow(): Flow<Long> {
        // Each user-data emission yields its userId field.
        return (userDataStore as UserDataStoreProviderImpl).getUserData().map {
            it.userId
        }
    }

    override fun getActiveUser(): User {
        // Reads the stored user once, without subscribing to a flow.
        return userMapper.mapUser((userDataStore as UserDataStoreProviderImpl).getUserDataWithoutFlow())
    }

    override suspend fun deletePatient() {
        (generalNetwork as GeneralNetworkDataSourceImpl).deletePushyToken()
    }


    /**
     * Unlike getUserFlow, this ignores currentPatientId and always maps the stored user.
     */
    override fun getUserProfileFlow(): Flow<User> {
        return (userDataStore as UserDataStoreProviderImpl).getUserData().map {
            userMapper.mapUser(it)
        }
    }

    override suspend fun refresh() {
        val response = networkDataSource.getFamilyMember()
        val list = arrayListOf<FamilyMemberEntity>()
        val user = (userDataStore as UserDataStoreProviderImpl).getUserDataWithoutFlow()
        // With a patient selected, say id 5: member 5 gets flags (false, true), owner member 7
        // gets (false, false) and non-owner member 7 gets (true, false); with no patient selected,
        // the list is copied unchanged.
        if (user.currentPatientId != 0L) {
            // map is used only for its side effect of filling list.
            response.map {
                list.add(
                    FamilyMemberEntity.copyWithFlags(
                        it,
                        it.patientId != user.currentPatientId && !it.owner,
                        it.patientId == user.currentPatientId
                    )
                )
            }
        } else list.addAll(response)
        (familyMemberCache as FamilyMemberCacheDataSourceImpl).database.withTransaction { (familyMemberCache as FamilyMemberCacheDataSourceImpl).getFamilyMemberDao().clearAll()
        (familyMemberCache as FamilyMemberCacheDataSourceImpl).getFamilyMemberDao().insertAll(
                list.map {
                    (familyMemberCache as FamilyMemberCacheDataSourceImpl).mapper.mapFamilyMemberEntity(
                        it
                    )
                }
            )
        }
    }

    override suspend fun clearAllData() {
        // Order is logout, then token, then app data, then user data.
        dataNetworkDataSource.logout()
        (userDataStore as UserDataStoreProviderImpl).clearToken()
        (generalCache as GeneralCacheDataSourceImpl).clearAppData()
        (userDataStore as UserDataStoreProviderImpl).clearUserData()
    }

    /**
     * Same clearing as clearAllData but without the logout call.
     */
    override suspend fun clearAllDataFor401() {
        (userDataStore as UserDataStoreProviderImpl).clearToken()
        (generalCache as GeneralCacheDataSourceImpl).clearAppData()
        (userDataStore as UserDataStoreProviderImpl).clearUserData()
    }

    /**
     * Both clearAppData variants are aliases of the clearAllData methods above.
     */
    override suspend fun clearAppData() = clearAllData()

    override suspend fun clearAppDataFor401() = clearAllDataFor401()

    override suspend fun deletePushyToken() = deletePatient()
}
