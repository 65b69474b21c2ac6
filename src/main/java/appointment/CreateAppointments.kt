package appointment

/** An on-demand booking request as the payment step names its fields (type is the appointment type). */
fun CreateAppointment(
    couponCode: String?, patientId: String, emrSpecialityId: String, appointmentDate: String, fromTime: String, toTime: String,
    norneVia: String, type: String, norneViaDetail: String?, reasonForVisit: String?, attachments: List<String>?,
    paymentType: String, interval: Int, emrFacilityId: Long, packageId: Long?, packageServiceId: Long?,
): CreateAppointment = CreateAppointment(
    patientId, emrSpecialityId, appointmentDate, fromTime, toTime, norneVia, type, norneViaDetail, reasonForVisit,
    attachments, paymentType, interval, emrFacilityId, packageServiceId, packageId, couponCode,
)

/** An online or in-person booking request as the payment step names its fields (type is the reason for the visit). */
fun CreateOnlineInPersonAppointment(
    couponCode: String?, patientId: String, doctorId: String?, facilityId: String?, emrSpecialityId: String, appointmentDate: String,
    appointmentFromTime: String?, appointmentToTime: String?, norneVia: String, appointmentType: String, type: String?,
    attachments: List<String>?, paymentType: String, interval: Int, emrFacilityId: Long, packageServiceId: Long?,
    packageId: Long?,
): CreateOnlineInPersonAppointment = CreateOnlineInPersonAppointment(
    patientId, doctorId, facilityId, emrSpecialityId, appointmentDate, appointmentFromTime, appointmentToTime, norneVia,
    appointmentType, type, attachments, paymentType, interval, emrFacilityId, packageServiceId, packageId, couponCode,
)
