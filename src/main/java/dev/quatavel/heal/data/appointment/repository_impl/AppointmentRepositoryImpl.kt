package dev.quatavel.heal.data.appointment.repository_impl

import appointment.AppointmentDetail
import appointment.CreateAppointment
import appointment.CreateOnlineInPersonAppointment
import appointment.CreatedResultAppointment
import appointment.Day
import appointment.OnDemandTimeSlot
import appointment.OnlineInPersonTimeSlot
import appointment.RescheduledHistory
import appointment.Symptom2
import appointment.SymptomData2
import appointment.Timeslot2
import appointment.UpdateAppointment
import appointment.UpdateInPersonAppointment
import appointment.UpdateOnlineAppointment
import appointment.UpdatedResultAppointment
import cache.AppointmentCacheDataSource
import config.ApiConfig
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import dev.quatavel.heal.domain.appointment.model.Service
import dispatch.AdsMapper
import app.mapper2.ResponseMapper
import app.coupon.mapping.CouponMapper
import app.appointment.model.CreateAppointmentEntity
import app.appointment.model.CreateOnlineInPersonAppointmentEntity
import model.UpdateAppointment as UpdateAppointmentEntity
import app.appointment.model.UpdateInPersonAppointmentEntity
import app.appointment.model.UpdateOnlineAppointmentEntity
import navigation.AppSettingsNavigator
import network.AppointmentNetworkDataSource
import repository.AppointmentRepository
import app.device.security.MedicalRecordDetailMapper
import shape.DataMapper
import util.toIntOrZero
import util.toLongOrZero

/**
 * Maps appointment network responses into domain models. appointmentMapper stays public because
 * AppointmentsCollector and AppointmentsFilterCollector read it to map paged entities.
 */
class AppointmentRepositoryImpl constructor(
    val networkDataSource: AppointmentNetworkDataSource,
    val symptomMapper: DataMapper,
    val paymentMapper: AppointmentCacheDataSource,
    val appointmentMapper: CouponMapper,
    val timeSlotMapper: MedicalRecordDetailMapper,
    val detailMapper: ApiConfig,
    val resultMapper: AdsMapper,
    val updateResultMapper: ResponseMapper,
    val rescheduledMapper: AppSettingsNavigator
) : AppointmentRepository {

    /**
     * Returns one Attachment per item the server sends back, keeping the server's order. The third
     * field is always null here, and an empty response yields an empty list.
     */
    override suspend fun addAttachments(id: Long, paths: List<String>): kotlin.collections.List<dev.quatavel.heal.domain.appointment.model.Attachment> {
        val attachments = mutableListOf<Attachment>()
        // mapIndexed is used only for its side effect, and its result is dropped. Indices run 0,
        // 1, 2, … in order, so add(index = i) always appends at the end and never throws.
        networkDataSource.addAttachments(
            id = id,
            paths = paths,
        ).mapIndexed { i, a ->
            attachments.add(
                index = i,
                element = Attachment(
                    a.id,
                    a.url,
                    null
                )
            )
        }
        return attachments
    }

    /**
     * Arguments are positional, so they must follow CreateAppointmentEntity's parameter order.
     * That order differs from the online/in-person entity, where patientGender comes seventh
     * rather than third, so copying one call into the other can silently swap fields of the same
     * type.
     */
    override suspend fun createOnDemandAppointment(
        request: CreateAppointment
    ): CreatedResultAppointment = resultMapper.mapCreatedResult(
        networkDataSource.createOnDemandAppointment(
            CreateAppointmentEntity(
                request.patientName,
                request.patientPhone,
                request.patientGender,
                request.date,
                request.startTime,
                request.patientAge,
                request.symptomNote,
                request.endTime,
                request.remark,
                request.paymentType,
                request.attachments,
                request.promoCode,
                request.appointmentType,
                request.doctorId,
                request.facilityId,
                request.specialityId,
                request.currency
            )
        )
    )

    /**
     * Positional arguments follow CreateOnlineInPersonAppointmentEntity's parameter order, which
     * is not the same as the on-demand create call.
     */
    override suspend fun createOnlineInPersonAppointment(
        request: CreateOnlineInPersonAppointment
    ): CreatedResultAppointment = resultMapper.mapCreatedResult(networkDataSource.createOnlineInPersonAppointment(
        CreateOnlineInPersonAppointmentEntity(
            request.patientName,
            request.patientPhone,
            request.patientAge,
            request.date,
            request.startTime,
            request.endTime,
            request.patientGender,
            request.remark,
            request.symptomNote,
            request.paymentType,
            request.attachments,
            request.promoCode,
            request.appointmentType,
            request.doctorId,
            request.facilityId,
            request.specialityId,
            request.currency
        )
    ))

    /**
     * Copies each slot field by field into Timeslot2, keeping the server's slot order. timeslots
     * is read here without a null fallback.
     */
    override suspend fun getOnDemandTimeSlot(): OnDemandTimeSlot {
        val onDemandTimeSlot = networkDataSource.getOnDemandTimeSlot()
        return OnDemandTimeSlot(
            date = onDemandTimeSlot.date,
            slots = onDemandTimeSlot.timeslots.map {
                Timeslot2(
                    type = it.type,
                    id = it.id,
                    time = it.time,
                    status = it.status
                )
            }
        )
    }

    override suspend fun getOnlineInPersonTimeSlot(
        date1: String,
        doctorId: Long,
        facilityId: Long?,
        emrSpecialityId: String?
    ): OnlineInPersonTimeSlot {
        val onlineInPersonTimeSlot = networkDataSource.getOnlineInPersonTimeSlot(
            date1,
            doctorId,
            facilityId,
            emrSpecialityId
        )
        // A null day becomes "", and null timeslots or days become empty lists. date is passed
        // through unchanged.
        return OnlineInPersonTimeSlot(
            day = onlineInPersonTimeSlot.day ?: "",
            slots = onlineInPersonTimeSlot.timeslots.orEmpty().map {
                with(timeSlotMapper) {
                    Timeslot2(
                        type = it.type,
                        id = it.id,
                        time = it.time,
                        status = it.status
                    )
                }
            },
            days = onlineInPersonTimeSlot.days.orEmpty().map {
                with(timeSlotMapper) {
                    Day(
                        date = it.date,
                        dayName = it.dayName,
                    )
                }
            },
            date = onlineInPersonTimeSlot.date
        )
    }

    /**
     * emrSpecialityId is forwarded to the data source as precautionTypeId.
     */
    override suspend fun getPaymentPackages(
        codeId: Int,
        userId: Long,
        metaUserId: Long?,
        minor: Long?,
        emrSpecialityId: Long?
    ): List<PaymentMethod> = networkDataSource.getPaymentPackages(
        codeId = codeId,
        userId = userId,
        metaUserId = metaUserId,
        minor = minor,
        precautionTypeId = emrSpecialityId
    ).map {
        // Builds the services for one package. Null services yield an empty list. Missing numbers
        // fall back through toLongOrZero/toIntOrZero, strings fall back to "", and serviceType
        // falls back to 0.0.
        val services = ArrayList<Service>()
        it.services?.map { k ->
            services.add(
                Service(
                    k.id.toLongOrZero(),
                    k.serviceId.toLongOrZero(),
                    k.medicalRecordServiceId.toLongOrZero(),
                    k.title.orEmpty(),
                    k.price.toIntOrZero(),
                    k.serviceTitle.orEmpty(),
                    k.serviceType ?: 0.0,
                    k.durationName.orEmpty(),
                    k.duration.toIntOrZero(),
                    k.isMandatory.orEmpty(),
                    k.prescriptionId.toIntOrZero(),
                    k.facilityName.orEmpty(),
                    k.facilityId.toIntOrZero(),
                    it.typeOfVisitOptions
                )
            )
        }
        // Package fields go in as received. Only the services list is rebuilt.
        PaymentMethod(
            it.appointmentTypeId,
            it.servicePaymentId,
            it.typeOfVisitOptions,
            it.realTimeAvailable,
            it.price,
            it.symptoms,
            it.courseOfTreatment,
            it.hairstreakMedicalRecord,
            it.description,
            it.iconUrl,
            services
        )
    }

    override suspend fun getRescheduledHistory(
        id: Long
    ): RescheduledHistory {
        val rescheduledHistory = networkDataSource.getRescheduledHistory(
            id = id,
        )
        // Named arguments, so field order here does not have to match the constructor's.
        return with(rescheduledMapper) {
            RescheduledHistory(
                id = rescheduledHistory.id,
                generatedId = rescheduledHistory.generatedId,
                doctorId = rescheduledHistory.doctorId,
                doctorName = rescheduledHistory.doctorName,
                profilePicture = rescheduledHistory.profilePicture,
                profileUrl = rescheduledHistory.profileUrl,
                caseNumber = rescheduledHistory.caseNumber,
                patientId = rescheduledHistory.patientId,
                patientName = rescheduledHistory.patientName,
                patientPicture = rescheduledHistory.patientPicture,
                patientImageUrl = rescheduledHistory.patientImageUrl,
                fromDate = rescheduledHistory.fromDate,
                toDate = rescheduledHistory.toDate,
                address = rescheduledHistory.address,
                appointmentType = rescheduledHistory.appointmentType,
                rate = rescheduledHistory.rate,
                showReschedule = rescheduledHistory.showReschedule,
                showCancel = rescheduledHistory.showCancel,
                reason = rescheduledHistory.reason,
                fullHistory = rescheduledHistory.fullHistory,
                status = rescheduledHistory.status,
                note = rescheduledHistory.note,
            )
        }
    }

    /**
     * A null title becomes "" and null symptoms become an empty list. Inside each symptom, a null
     * id, dept, title or deptId becomes 0L, "", "" or 0 respectively. Order is preserved.
     */
    override suspend fun getSymptoms(): Symptom2 {
        val response = networkDataSource.getSymptoms()
        return with(symptomMapper) {
            Symptom2(
                title = response.title ?: "",
                symptoms = ArrayList<SymptomData2>().apply {
                    response.symptoms?.forEach {
                        add(
                            SymptomData2(
                                id = it.id ?: 0L,
                                dept = it.dept ?: "",
                                title = it.title ?: "",
                                deptId = it.deptId ?: 0
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Positional arguments follow UpdateInPersonAppointmentEntity. This update sends userId and
     * removedAttachmentIds, but no promo, speciality or currency.
     */
    override suspend fun updateInPersonAppointment(
        updateAppointment: UpdateInPersonAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateInPersonAppointment(
            UpdateInPersonAppointmentEntity(
                updateAppointment.appointmentId,
                updateAppointment.userId,
                updateAppointment.patientName,
                updateAppointment.patientPhone,
                updateAppointment.patientAge,
                updateAppointment.timeslotId,
                updateAppointment.date,
                updateAppointment.startTime,
                updateAppointment.endTime,
                updateAppointment.remark,
                updateAppointment.attachments,
                updateAppointment.doctorId,
                updateAppointment.removedAttachmentIds,
                updateAppointment.appointmentType,
                updateAppointment.facilityId
            )
        )
    )

    /**
     * Positional arguments follow the entity's order. Unlike the other two updates, this one sends
     * no userId and no removedAttachmentIds.
     */
    override suspend fun updateOnDemandAppointment(
        request: UpdateAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateOnDemandAppointment(
            UpdateAppointmentEntity(
                request.appointmentId,
                request.patientName,
                request.patientPhone,
                request.patientAge,
                request.timeslotId,
                request.date,
                request.startTime,
                request.endTime,
                request.remark,
                request.attachments,
                request.promoId,
                request.appointmentType,
                request.doctorId,
                request.facilityId,
                request.specialityId,
                request.currency
            )
        )
    )

    /**
     * The widest update: it sends both userId and removedAttachmentIds, plus promoId, specialityId
     * and currency.
     */
    override suspend fun updateOnlineAppointment(
        request: UpdateOnlineAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateOnlineAppointment(
            UpdateOnlineAppointmentEntity(
                request.appointmentId,
                request.userId,
                request.patientName,
                request.patientPhone,
                request.patientAge,
                request.timeslotId,
                request.date,
                request.startTime,
                request.endTime,
                request.remark,
                request.attachments,
                request.promoId,
                request.removedAttachmentIds,
                request.appointmentType,
                request.doctorId,
                request.facilityId,
                request.specialityId,
                request.currency
            )
        )
    )

    override suspend fun getAppointmentDetail(
        id: Long
    ): AppointmentDetail = detailMapper.mapAppointmentDetail(
        networkDataSource.getAppointmentDetail(
            id = id
        )
    )

    /**
     * showSampleDate is handed to the data source as its id argument.
     */
    override suspend fun getUpcomingAppointmentForHome(
        showSampleDate: Long
    ): AppointmentDetail = detailMapper.mapAppointmentDetail(
        networkDataSource.getUpcomingAppointmentForHome(
            id = showSampleDate,
        )
    )
}
