package dev.quatavel.heal.network.doctor.datasource_impl

import sm.DoctorApi
import datasource.DoctorDataSource
import app.doctor2.DoctorDataEntity
import app.doctor2.DoctorDetailEntity
import app.doctor2.DoctorSpecialityEntity
import app.doctor2.FacilityEntity
import app.doctor2.OnDemandGPDoctorEntity
import app.doctor2.OnDemandSpDoctorEntity
import app.doctor2.SpecialityEntityForDetail
import util.unwrap
import timber.log.Timber
import app.mapper2.ResponseMapper
import text.toSecondaryText
import util.localize

class DoctorNetworkDataSourceImpl(
    private val doctorApi: DoctorApi,
    private val detailFormatter: ResponseMapper,
    private val specialityFormatter: ResponseMapper,
    private val doctorMapper: ResponseMapper
) : DoctorDataSource {

    override suspend fun getSpecialities(): List<DoctorSpecialityEntity> {
        val specialities = mutableListOf<DoctorSpecialityEntity>()
        // Only the first page of up to 100 active specialities is read; a null payload gives an
        // empty list.
        val data = doctorApi.getSpecialities(1, "ACTIVE", 100).unwrap().data ?: return emptyList()
        data.specialities.map {
            specialities.add(
                DoctorSpecialityEntity(
                    it.id ?: 0,
                    localize(specialityFormatter.textFormatter, it.name, it.localName),
                    it.icon ?: ""
                )
            )
        }
        return specialities
    }

    override suspend fun getOnDemandDoctors(): Pair<OnDemandGPDoctorEntity?, List<OnDemandSpDoctorEntity>> {
        val doctors = mutableListOf<OnDemandSpDoctorEntity>()
        // Stays null when no GP entry comes back; a null payload returns null and an empty list.
        var doctorGP: OnDemandGPDoctorEntity? = null
        // The GP doctor is returned separately from the specialist doctors
        doctorApi.getOnDemandSpecialities(1, 100, "ACTIVE", true).unwrap().data?.data?.onEach {
            // If several entries have speciality "GP", each overwrites the last, so only the final
            // one is kept as doctorGP.
            if (it.speciality == "GP") {
                doctorGP = OnDemandGPDoctorEntity(
                    photo = it.photo,
                    experience = it.experience ?: 0,
                    speciality = it.speciality,
                    name = it.name ?: "",
                    id = it.id ?: "",
                    busy = it.busy ?: false,
                )
            } else {
                doctors.add(doctorMapper.toData(it))
            }
        } ?: return Pair(null, emptyList())

        return Pair(doctorGP, doctors)
    }

    override suspend fun getDoctorDetail(id: Long): DoctorDataEntity {
        val response = doctorApi.getDoctorDetail(id).unwrap()
        val data = response.data
        val facilities = data?.facilities
        val facilityList = ArrayList<FacilityEntity>()
        var detail: DoctorDetailEntity? = null
        // A missing payload still yields a DoctorDataEntity whose detail is null, so the response
        // message reaches the caller.
        if (data != null) {
            if (!facilities.isNullOrEmpty()) {
                for (facility in facilities) {
                    // Null facility elements are kept as entries whose fields are all null.
                    facilityList.add(
                        FacilityEntity(facility?.id, facility?.name, facility?.address, facility?.photo)
                    )
                    Timber.d(facility?.photo)
                }
            }
            // A null specialityId becomes an empty string.
            val speciality = SpecialityEntityForDetail(data.specialityId?.toString() ?: "", data.specialityName)
            val fullName = data.title + " " + localize(detailFormatter.textFormatter, data.name, data.localName)
            detail = DoctorDetailEntity(
                data.photo,
                localize(detailFormatter.textFormatter, data.qualification, data.localQualification),
                data.licenseNumber,
                data.rating.toString(),
                localize(detailFormatter.textFormatter, data.fee, toSecondaryText(data.fee)),
                facilityList,
                data.about,
                data.isBusy,
                data.experience.toString(),
                data.isChatAvailable,
                data.chatFee,
                data.isVideoAvailable,
                data.videoFee,
                data.isFavorite,
                speciality,
                data.isOnDemand,
                fullName,
                data.id,
                data.isVerified,
                null
            )
        }
        return DoctorDataEntity(detail, response.message)
    }

    override suspend fun getOnDemandSpDoctors(): List<OnDemandSpDoctorEntity> {
        // Same query as getOnDemandDoctors, but GP entries are not split out here, so they go
        // through doctorMapper with the specialists.
        return doctorApi.getOnDemandSpecialities(1, 100, "ACTIVE", isBusy = true).unwrap().data?.data?.map {
            doctorMapper.toData(it)
        } ?: emptyList()
    }
}
