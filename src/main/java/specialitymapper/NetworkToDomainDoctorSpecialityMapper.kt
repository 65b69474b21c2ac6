package specialitymapper

/** The doctor repository's speciality mapper; the repository maps specialities itself and calls none of its members. */
class NetworkToDomainDoctorSpecialityMapper
