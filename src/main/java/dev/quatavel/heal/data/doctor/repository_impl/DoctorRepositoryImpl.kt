/*
 * Implements the doctor repository over a network data source and a paged cache. Doctor detail,
 * on-demand doctors and specialities are fetched from the network and built into domain models,
 * with absent values turned into empty strings or false. Doctor lists are read from the cache as
 * paging flows, and each cached entity is mapped to a DoctorSearch as pages load. clearCache
 * empties the cached doctors behind those lists.
 */
package dev.quatavel.heal.data.doctor.repository_impl

import androidx.paging.PagingData
import androidx.paging.map
import cachemapper.CacheToDomainDoctorMapper
import detailmapper.NotificationNetworkToCacheMapper
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.domain.doctor.model.DoctorUser
import dev.quatavel.heal.domain.profile.model.Facility
import doctorcache.DoctorCacheDataSource
import app.model.doctor.DoctorQuery
import app.doctor2.DoctorQueryEntity
import doctormapper.NetworkToDomainDoctorMapper
import app.model.doctor.DoctorFilter
import app.model.doctor.DoctorSearch
import app.model.doctor.DoctorSpeciality2
import app.model.doctor.OnDemandGpDoctor
import app.model.doctor.OnDemandSpDoctor2
import doctornetwork.DoctorNetworkDataSource
import doctorrepository.DoctorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import specialitymapper.NetworkToDomainDoctorSpecialityMapper

class DoctorRepositoryImpl(
    private val networkDataSource: DoctorNetworkDataSource,
    private val mapper: NotificationNetworkToCacheMapper,
    private val cacheDataSource: DoctorCacheDataSource,
    private val cacheMapper: CacheToDomainDoctorMapper,
    private val specialityMapper: NetworkToDomainDoctorSpecialityMapper,
    private val doctorMapper: NetworkToDomainDoctorMapper,
) : DoctorRepository {

    override suspend fun getDoctorDetail(doctorId: Long): DoctorDetail {
        val item = networkDataSource.getDoctorDetail(doctorId = doctorId)
        val networkResponse = item.data
        // When the response body is null, every string field becomes empty and every flag false,
        // and user is the only field left null. userId calls toString on a nullable, so a missing
        // id becomes the text "null" rather than an empty string.
        return DoctorDetail(
            biography = networkResponse?.biography.orEmpty(),
            degree = networkResponse?.degree.orEmpty(),
            experience = networkResponse?.experience.orEmpty(),
            gender = networkResponse?.gender.orEmpty(),
            inPersonBookingAvailable = networkResponse?.inPersonBookingAvailable ?: false,
            language = networkResponse?.language.orEmpty(),
            name = networkResponse?.name.orEmpty(),
            onlineBookingAvailable = networkResponse?.onlineBookingAvailable ?: false,
            onlineBookingFee = networkResponse?.onlineBookingFee.orEmpty(),
            onlineOnDemandAvailable = networkResponse?.onlineOnDemandAvailable ?: false,
            onlineOnDemandFee = networkResponse?.onlineOnDemandFee.orEmpty(),
            specialityName = networkResponse?.speciality?.name.orEmpty(),
            specialityId = networkResponse?.speciality?.specialityId.orEmpty(),
            userId = networkResponse?.userId.toString(),
            avatar = networkResponse?.avatar.orEmpty(),
            user = networkResponse?.user?.let { DoctorUser(it.username.orEmpty(), it.name.orEmpty(), it.nameMm.orEmpty(), it.title.orEmpty(), it.email.orEmpty(), it.mobileCountryCode.orEmpty(), it.mobileNumber.orEmpty()) },
            facilities = buildList {
                // A null facility list gives an empty list. A null entry still adds a Facility
                // with empty fields and the id "null".
                networkResponse?.facilities?.forEach {
                    add(
                        Facility(
                            id = it?.facilityId.toString(),
                            avatarImage = it?.imageUrl.orEmpty(),
                            name = it?.name.orEmpty(),
                            address = it?.address.orEmpty(),
                        )
                    )
                }
            }
        )
    }

    override fun getDoctorList(filter: DoctorFilter): Flow<PagingData<DoctorSearch>> {
        // Arguments are positional and must follow the DoctorQueryEntity constructor order: name,
        // gender, online booking, in-person booking, speciality id, speciality name, package
        // service id. With no doctorQuery, only the name is set.
        val params = DoctorQueryEntity(
            filter.name,
            filter.doctorQuery?.gender,
            filter.doctorQuery?.onlineBooking,
            filter.doctorQuery?.inPersonBooking,
            filter.doctorQuery?.specialityId,
            filter.doctorQuery?.specialityName,
            filter.doctorQuery?.packageServiceId,
        )
        // The outer map runs on each PagingData the flow emits. The inner map is PagingData.map,
        // which converts entities to DoctorSearch item by item as pages load.
        return cacheDataSource.getDoctorList(params = params).map { it.map { entity -> cacheMapper.map(entity) } }
    }

    override fun getDoctorListByFacilityId(facilityId: Long, searchWord: String, filter: DoctorQuery?): Flow<PagingData<DoctorSearch>> {
        // Builds the same query shape as getDoctorList from a separate search word, with the
        // package service id always null.
        val params = DoctorQueryEntity(searchWord, filter?.gender, filter?.onlineBooking, filter?.inPersonBooking, filter?.specialityId, filter?.specialityName, null)
        return cacheDataSource.getDoctorListByFacilityId(facilityId, params).map { it.map { entity -> cacheMapper.map(entity) } }
    }

    override suspend fun getOnDemandDoctors(): Pair<OnDemandGpDoctor?, List<OnDemandSpDoctor2>> {
        val response1 = networkDataSource.getOnDemandDoctors()
        // The specialist list is taken from a second request
        val response2 = networkDataSource.getOnDemandDoctors()
        val spDoctors = response2.second.map { spDoctor -> doctorMapper.mapSgItem(networkDto = spDoctor) }
        // gpDoctor is null when the first response has no GP entry. Otherwise its fields are
        // copied positionally into OnDemandGpDoctor.
        val gpDoctor = response1.first?.let { doctor -> OnDemandGpDoctor(doctor.entityId, doctor.emrSpecialityId, doctor.name, doctor.nameMm, doctor.photoUrl, doctor.active) }
        return Pair(gpDoctor, spDoctors)
    }

    /**
     * Each network speciality becomes a DoctorSpeciality2 with its id, name and icon URL, in the
     * order received.
     */
    override suspend fun getSpecialities(): List<DoctorSpeciality2> = networkDataSource.getSpecialities().map { item -> DoctorSpeciality2(item.specialityId, item.name, item.iconUrl) }

    override suspend fun clearCache() {
        cacheDataSource.deleteAllDoctors()
    }

    override suspend fun getOnDemandSpDoctors(): List<OnDemandSpDoctor2> {
        // Returns only specialists from their own call, mapped with the same mapSgItem used by
        // getOnDemandDoctors.
        return networkDataSource.getOnDemandSpDoctors().map { doctorMapper.mapSgItem(networkDto = it) }
    }
}
