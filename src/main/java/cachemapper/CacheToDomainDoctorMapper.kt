/*
 * Builds the domain DoctorSearch from a paged DoctorSearchEntity by passing eighteen of the
 * entity's values straight through, with no conversion, filtering or defaulting.
 */
package cachemapper

import app.doctor2.DoctorSearchEntity
import app.model.doctor.DoctorSearch

/** Maps a paged doctor entity into the domain model the screens show. */
class CacheToDomainDoctorMapper {

    /**
     * Arguments are positional, so their order must match DoctorSearch's constructor; swapping two
     * values of the same type would still compile.
     */
    fun map(entity: DoctorSearchEntity) = DoctorSearch(
        entity.entityId, entity.userId, entity.name, entity.degree, entity.avatar, entity.email, entity.gender,
        entity.username, entity.specialityName, entity.status, entity.mobileCountryCode, entity.mobileNumber,
        entity.inPersonBookingAvailable, entity.onlineBookingAvailable, entity.onlineBookingFee,
        entity.onlineOnDemandAvailable, entity.onlineOnDemandFee, entity.title
    )
}
