/*
 * Fetches data from the API service, unwraps each response and casts it to the expected response
 * type, then either maps it into app entities or stores it through the user data store. fetchUser
 * writes the signed-in profile into the store, and getFamilyMember later reads that stored profile
 * back to build its first, self entry, so fetchUser should run first for that entry to reflect the
 * server profile. Category and package lists come from one fixed page per request, and several
 * methods log their raw results through Timber.
 */
package dev.quatavel.heal.network.data

import android.content.Context
import api.ApiService
import app.data.entity2.CategoryEntity
import app.data.entity2.BelmeDexEntity
import app.db.user.UserDataEntity
import app.device.security.MedicalRecordDetailMapper
import text.formatBilingual
import app.mapper2.ResponseMapper
import app.model2.FamilyMemberEntity
import app.repository.PackageRepository
import data.entity.ContactPhoneEntity
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.response.ContactPhoneResponse
import dev.quatavel.heal.network.profile.response.FamilyMemberResponse
import dev.quatavel.heal.network.profile.response.GetUserResponse
import dev.quatavel.heal.network.belmedex.response.GetCategoryResponse
import dev.quatavel.heal.network.belmedex.response.GetBelmeDexResponse
import extensions.toLongOrZero
import extensions.toIntOrZero
import util.unwrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import user.datastore.UserDataStore
import timber.log.Timber

/**
 * dataStoreProvider is cast to UserDataStoreProviderImpl in getToken and fetchUser, so those calls
 * throw ClassCastException if any other provider implementation is injected.
 */
class NetworkDataSourceImpl  constructor(
    private val dataService: ApiService,
    private val familyMapper: MedicalRecordDetailMapper,
    private val dataStoreProvider: UserDataStoreProvider,
    private val userMapper: Any,
    private val belmeDexMapper: ResponseMapper,
    private val categoryMapper: ResponseMapper,
    private val context: Context
) :
    PackageRepository {


    override fun getToken():Flow<String>{
        // Each value the provider emits is reduced to its token string, so collectors see only the
        // token and none of the other stored fields.
        return (dataStoreProvider as UserDataStoreProviderImpl).getToken().map { it.token }
    }


    override suspend fun getCategories(): List<CategoryEntity> {
        // Only page 1 with a page size of "100" is requested, so categories beyond that page are
        // never fetched; the cast throws if unwrap yields anything other than GetCategoryResponse.
        val response = dataService.fetchCategories(
                page = 1,
                per_page = "100",
                pageNumber = 1,
                domain = "package"
            ).unwrap() as GetCategoryResponse
        val categories = mutableListOf<CategoryEntity>()
        val items = response.data.dataList
        // An empty server list skips the loop and returns an empty result rather than failing.
        if (items.isNotEmpty()) {
            for (category in items) {
                // Each entity gets active and id converted with toIntOrZero and toLongOrZero, and
                // a display name that formatBilingual builds from the English name and nameMm
                // using the mapper's resources.
                categories.add(
                    CategoryEntity(
                        category.active.toIntOrZero(),
                        category.id.toLongOrZero(),
                        categoryMapper.resources.formatBilingual(category.name, category.nameMm)
                    )
                )
            }
        }
        return categories
    }

    override suspend fun fetchUser() {
        // data or user may be null; every field below then falls back through orEmpty or
        // toLongOrZero, so a profile is still written with empty values instead of failing.
        val user = (dataService.fetchUser().unwrap() as GetUserResponse)
            .data?.user
        // Logs "null" when the response carried no user.
        Timber.d("get user data %s", user.toString())
        (dataStoreProvider as UserDataStoreProviderImpl).updateUserData(
            UserDataEntity(
                userId = (user?.id.toLongOrZero()),
                userTitle = user?.patient?.title.orEmpty(),
                name = user?.name.orEmpty(),
                username = user?.username.orEmpty(),
                email = user?.email.orEmpty(),
                mobileNumber = user?.mobileNumber.orEmpty(),
                mobileCountryCode = user?.mobileCountryCode.orEmpty(),
                status = user?.status.orEmpty(),
                maritalStatus = user?.maritalStatus.orEmpty(),
                userAvatar = user?.avatar.orEmpty(),
                patientId = (user?.patient?.id).toLongOrZero(),
                dateOfBirth = user?.patient?.dateOfBirth.orEmpty(),
                identityType = user?.patient?.identityType.orEmpty(),
                identityNumber = user?.patient?.identityNumber.orEmpty(),
                title = user?.patient?.title.orEmpty(),
                hospitalRegistrationNumber = user?.patient?.hospitalRegistrationNumber.orEmpty(),
                gender = user?.patient?.gender.orEmpty(),
                nationality = user?.patient?.nationality.orEmpty(),
                country = user?.patient?.country.orEmpty(),
                state = user?.patient?.state.orEmpty(),
                city = user?.patient?.city.orEmpty(),
                township = user?.patient?.township.orEmpty(),
                address = user?.patient?.address.orEmpty(),
                contactPerson = user?.patient?.contactPerson.orEmpty(),
                contactNumber = user?.patient?.contactNumber.orEmpty(),
                type = user?.patient?.type.orEmpty(),
                corporateName = user?.patient?.corporateName.orEmpty(),
                patientAvatar = user?.patient?.avatar.orEmpty(),
                deletable = false,
                relationship = "Me",
                active = true,
                hospitalName = "Lakeview Hospital",
                currentPatientId = 0,
                fatherName = user?.patient?.fatherName.orEmpty()

                )
        )
    }

    /**
     * Reads one page of up to "200" packages for the PUBLIC tenant and leaves all entity mapping
     * to belmeDexMapper.
     */
    override suspend fun getSalePackages(): List<BelmeDexEntity> {
        val response: GetBelmeDexResponse =
            dataService.fetchSalePackages(
                    pageCount = 1,
                    pageSize = "200",
                    pageNumber = 1,
                    tenantName = "PUBLIC"
                ).unwrap() as GetBelmeDexResponse

        // map runs only to log each package's category id and name; its result is discarded.
        response.data.dataList.map { data ->
            Timber.tag("sale-package")
            Timber.d("Category Id: %s Category Name: %s", data.categoryId, data.categoryName)
        }

        return belmeDexMapper.mapSalePackages(response)

    }

    /**
     * Same flow as getSalePackages but on the home endpoint with a page size of "10", giving a
     * short preview list.
     */
    override suspend fun getSalePackagesForHomeWithLimitCount(): List<BelmeDexEntity> {

        val response: GetBelmeDexResponse =
            dataService.fetchSalePackagesForHome(
                    pageCount = 1,
                    pageSize = "10",
                    pageNumber = 1,
                    tenantName = "PUBLIC"
                ).unwrap() as GetBelmeDexResponse

        response.data.dataList.map { data ->
            Timber.tag("sale-package")
            Timber.d("Category Id: %s Category Name: %s", data.categoryId, data.categoryName)
        }

        return belmeDexMapper.mapSalePackages(response)
    }

    override suspend fun getFamilyMember(): List<FamilyMemberEntity> {
        // The cast to DataResponse<List<FamilyMemberResponse>> is unchecked, so a wrong element
        // type is not caught here and only fails later when an item is read.
        val responseData =
            (dataService.fetchFamilyMembers().unwrap() as DataResponse<List<FamilyMemberResponse>>).data

        // The stored self profile is always added before any server member, so it stays at index
        // 0.
        val data = mutableListOf<FamilyMemberEntity>()
        (
            context.UserDataStore
        ).data.let {
            // The stored profile is read once
            val user = it.first()
            // active is false when a current patient is set (currentPatientId not 0) and differs
            // from this user's patientId; otherwise the stored active flag is used. Example:
            // patientId 5 and currentPatientId 7 gives false, while currentPatientId 0 keeps the
            // stored value, which fetchUser writes as true.
            data.add(
                FamilyMemberEntity(
                    id = (user.userId).toString(),
                    userId = user.userId,
                    patientId = user.patientId ?: 0,
                    name = user.name.orEmpty(),
                    relationship = user.relationship,
                    image = user.userAvatar,
                    status = user.status,
                    hospitalRegistrationId = user.hospitalRegistrationNumber,
                    hospitalRegistrationNumber = "",
                    hospitalName = user.hospitalName,
                    gender = user.gender,
                    dob = user.dateOfBirth,
                    title = user.userTitle,
                    type = user.type,
                    deletable = user.deletable,
                    active = if (user.patientId != user.currentPatientId && user.currentPatientId != 0L) false else user.active,
                    self = true,
                    rejectionReason = "",
                    memberTitle = "",
                    fatherTitle = "",
                    fatherName = user.fatherName,
                    nationality = user.nationality,
                    identityType = user.identityType,
                    identityNumber = user.identityNumber,
                    country = user.country,
                    state = user.state,
                    city = user.city,
                    township = user.township,
                    address = user.address,
                    familyCardPhoto = "",
                    birthCertificatePhoto = "",
                    contactNumber = user.contactNumber,
                    contactPerson = user.contactPerson,
                    mobileCountryCode = user.mobileCountryCode,
                    mobileNumber = user.mobileNumber
                )
            )
        }

        // A null data list leaves only the self entry in the result.
        responseData?.let {

            // map is used only for its side effect of filling data; the mapped list itself is
            // dropped.
            it.map {
                // Only members whose status is exactly "REMOVED" are skipped; any other status,
                // including null, is added.
                if(it.status != "REMOVED"){
                    Timber.d(it.toString())
                    // The id string must be numeric because toLong throws on other text, while a
                    // null id passes null on to toLongOrZero. Server members are always added as
                    // not self, inactive and deletable, with empty mobile fields.
                    data.add(
                        FamilyMemberEntity(
                            id = it.id.orEmpty(),
                            userId = (it.id?.toLong()).toLongOrZero(),
                            patientId = (it.patientId).toLongOrZero(),

                            name =it.name.orEmpty(),
                            relationship = it.relationship.orEmpty(),
                            image = it.patient?.avatar.orEmpty(),
                            status = it.status.orEmpty(),

                            memberTitle = it.title.orEmpty(),
                            fatherTitle = it.fatherTitle.orEmpty(),
                            fatherName = it.fatherName.orEmpty(),
                            title = it.title.orEmpty(),
                            gender = it.patient?.gender.orEmpty(),
                            dob = it.patient?.dateOfBirth.orEmpty(),
                            type = it.patient?.type.orEmpty(),
                            hospitalRegistrationId = it.patient?.hospitalRegistrationNumber.orEmpty(),
                            hospitalRegistrationNumber = it.patient?.hospitalRegistrationId.orEmpty(),
                            hospitalName = "Lakeview Hospital",
                            nationality = it.patient?.nationality.orEmpty(),
                            identityType = it.patient?.identityType.orEmpty(),
                            identityNumber = it.patient?.identityNumber.orEmpty(),
                            country = it.patient?.country.orEmpty(),
                            state = it.patient?.state.orEmpty(),
                            city = it.patient?.city.orEmpty(),
                            township = it.patient?.township.orEmpty(),
                            address = it.patient?.address.orEmpty(),
                            familyCardPhoto = it.familyPhoto.orEmpty(),
                            birthCertificatePhoto = it.birthCertificate.orEmpty(),
                            contactPerson = it.patient?.contactPerson.orEmpty(),
                            contactNumber = it.patient?.contactNumber.orEmpty(),
                            self = false,
                            active = false,
                            deletable = true,
                            rejectionReason = it.rejectReason.orEmpty(),
                            mobileCountryCode = "" ,
                            mobileNumber = "" ,
                            )
                    )
                }
            }
        }
        // Logs the full combined list, self entry included.
        Timber.d(data.toString())

        return data

    }

    /**
     * Any other unwrapped type makes the cast throw ClassCastException.
     */
    override suspend fun getContactPhones(): ContactPhoneEntity {
        val response: ContactPhoneResponse =
            dataService.fetchContactPhones().unwrap() as ContactPhoneResponse

        Timber.d("phones %s", response.customerPhone?.description)
        // The phone value is split on commas with no trimming: "111,222" gives ["111", "222"] and
        // "111, 222" gives ["111", " 222"]. A missing customerPhone or value gives an empty list.
        return ContactPhoneEntity(
           response.customerPhone?.value?.split(",").orEmpty()
        )
    }

    override suspend fun logout() {
        // Only the call itself matters: the unwrapped value is dropped, and no stored token or
        // profile is cleared here.
        dataService.logoutApi().unwrap()
    }
}
