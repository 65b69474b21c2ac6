/*
 * Fetches doctor specialities, on-demand doctors and doctor details from DoctorApi and turns each
 * unwrapped response into app entities. Each method makes one API call, unwraps it, then maps the
 * items inline or through the injected LocalizedMapper instances, passing each text field together
 * with its Mm counterpart to textFormatter.localize. No state is kept between calls, so the
 * methods can run in any order. Absent payloads become empty lists, a null GP entry, or a detail
 * whose data is null.
 */
package dev.quatavel.heal.network.doctor.datasource_impl

import sm.DoctorApi
import doctornetwork.DoctorNetworkDataSource
import app.doctor2.DoctorDataEntity
import app.doctor2.DoctorDetailEntity
import app.doctor2.DoctorUserEntity
import app.doctor2.DoctorSpecialityEntity
import app.doctor2.FacilityEntity
import app.doctor2.OnDemandGPDoctorEntity
import app.doctor2.OnDemandSpDoctorEntity
import app.doctor2.SpecialityEntityForDetail
import util.unwrap
import timber.log.Timber
import localizedmappers.LocalizedMapper

class DoctorNetworkDataSourceImpl(
    private val doctorApi: DoctorApi,
    private val detailFormatter: LocalizedMapper,
    private val specialityFormatter: LocalizedMapper,
    private val doctorMapper: LocalizedMapper
) : DoctorNetworkDataSource {

    override suspend fun getSpecialities(): List<DoctorSpecialityEntity> {
        val specialities = mutableListOf<DoctorSpecialityEntity>()
        // A null payload returns an empty list before any mapping; afterwards a missing
        // emrSpecialityId becomes 0 and a missing photo becomes an empty string.
        val data = doctorApi.getSpecialities(1, "ACTIVE", 100).unwrap().data ?: return emptyList()
        data.data.map {
            specialities.add(
                DoctorSpecialityEntity(
                    it.emrSpecialityId ?: 0,
                    specialityFormatter.textFormatter.localize(it.name, it.nameMm),
                    it.photo ?: ""
                )
            )
        }
        return specialities
    }

    override suspend fun getOnDemandDoctors(): Pair<OnDemandGPDoctorEntity?, List<OnDemandSpDoctorEntity>> {
        val doctors = mutableListOf<OnDemandSpDoctorEntity>()
        var doctorGP: OnDemandGPDoctorEntity? = null
        // The GP doctor is returned separately from the specialist doctors
        doctorApi.getOnDemandSpecialities(1, 100, "ACTIVE", true).unwrap().data?.data?.onEach {
            // Entries are split on the exact name "GP"; if several match, the last one overwrites
            // doctorGP, and every other entry is converted by doctorMapper.
            if (it.name == "GP") {
                doctorGP = OnDemandGPDoctorEntity(
                    it.id,
                    it.emrSpecialityId ?: 0,
                    it.name,
                    it.nameMm ?: "",
                    it.photo ?: "",
                    it.active ?: false,
                )
            } else {
                doctors.add(doctorMapper.toData(it))
            }
        } ?: return Pair(null, emptyList())

        // Reached only when the payload list exists; a null at either data level returns
        // Pair(null, emptyList()) earlier.
        return Pair(doctorGP, doctors)
    }

    override suspend fun getDoctorDetail(doctorId: Long): DoctorDetailEntity {
        val response = doctorApi.getDoctorDetail(doctorId).unwrap()
        val data = response.data
        val facilities = data?.facilities
        val facilityList = ArrayList<FacilityEntity>()
        var detail: DoctorDataEntity? = null
        // A missing payload still yields a DoctorDetailEntity whose data is null, so the response
        // message reaches the caller.
        if (data != null) {
            // A null or empty facilities list leaves facilityList empty rather than null.
            if (!facilities.isNullOrEmpty()) {
                for (facility in facilities) {
                    facilityList.add(
                        FacilityEntity(facility?.id, facility?.name, facility?.address, facility?.photo)
                    )
                    // Logs each facility photo at debug level, including null photos.
                    Timber.d(facility?.photo)
                }
            }
            // A null specialityId becomes an empty-string id, while the speciality name is passed
            // through unchanged.
            val speciality = SpecialityEntityForDetail(data.specialityId?.toString() ?: "", data.specialityName)
            // User stays null when userData is absent.
            val user = data.userData?.let {
                DoctorUserEntity(it.username, it.name, it.nameMM, it.title, it.email, it.mobileCountryCode, it.mobileNumber)
            }
            // The display name gets the title and a space as a prefix only when title is non-null,
            // so title "Dr." with localized name "Name" gives "Dr. Name", and a null title gives
            // just "Name".
            detail = DoctorDataEntity(
                data.avatar,
                detailFormatter.textFormatter.localize(data.biography, data.biographyMm),
                data.degree,
                data.emrId?.toString(),
                detailFormatter.textFormatter.localize(data.experience, data.experienceMm),
                facilityList,
                data.gender,
                data.inPersonBookingAvailable,
                data.language,
                data.onlineBookingAvailable,
                data.onlineBookingFee,
                data.onlineOnDemandAvailable,
                data.onlineOnDemandFee,
                data.onlineTimeslotDisplay,
                speciality,
                data.supportChatEnable,
                (data.title?.let { "$it " } ?: "") + detailFormatter.textFormatter.localize(data.name, data.nameMm),
                data.userId,
                data.videoChatEnable,
                user
            )
        }
        return DoctorDetailEntity(detail, response.message)
    }

    override suspend fun getOnDemandSpDoctors(): List<OnDemandSpDoctorEntity> {
        // Makes the same request as getOnDemandDoctors but does not separate out the GP, so an
        // entry named "GP" is also mapped by doctorMapper; a null payload gives an empty list.
        return doctorApi.getOnDemandSpecialities(1, 100, "ACTIVE", ondemandAvailable = true).unwrap().data?.data?.map {
            doctorMapper.toData(it)
        } ?: emptyList()
    }
}
