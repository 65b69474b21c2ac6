/*
 * Serves appointment data to the domain layer. Paged appointment lists come from the cache data
 * source as cold flows and are converted page by page. Creation, updates, time slots, payment
 * packages, attachments, symptoms, history and details go to the network data source. Domain
 * requests are copied field by field into network entities, and replies are turned back into
 * domain models either by the injected mappers or by code written inline here. Paging goes through
 * AppointmentsFlow or AppointmentsFilterCollector, and then through a map function that reads
 * appointmentMapper from this repository. The class holds no mutable state, so its methods can be
 * called in any order.
 */
package dev.quatavel.heal.data.appointment.repository_impl

import appointment.AppointmentDetail
import appointment.CreateAppointment
import appointment.CreateOnlineInPersonAppointment
import appointment.CreatedResultAppointment
import appointment.Day
import appointment.OnDemandTimeSlot
import appointment.OnlineInPersonTimeSlot
import app.appointment.model.RescheduledHistory
import app.appointment.model.Symptom2
import app.appointment.model.SymptomInfo
import app.appointment.model.Timeslot2
import appointment.UpdateAppointment
import appointment.UpdateInPersonAppointment
import appointment.UpdateOnlineAppointment
import appointment.UpdatedResultAppointment
import datasource.AppointmentCacheDataSource
import config.ApiConfig
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.domain.appointment.model.PaymentMethod
import dev.quatavel.heal.domain.appointment.model.Service
import dispatch.AdsMapper
import app.mapper2.ResponseMapper
import app.coupon.mapping.CouponMapper
import app.appointment.model.CreateAppointmentEntity
import app.appointment.model.CreateOnlineInPersonAppointmentEntity
import app.appointment.model.UpdateAppointment as UpdateAppointmentEntity
import app.appointment.model.UpdateInPersonAppointmentEntity
import app.appointment.model.UpdateOnlineAppointmentEntity
import converter.AppSettingsNavigator
import datasource.AppointmentNetworkDataSource
import repository.AppointmentRepository
import app.device.security.MedicalRecordDetailMapper
import shape.DataMapper
import mapping.toIntOrZero
import mapping.toLongOrZero

/**
 * Collaborators are injected as public vals because the paging helper classes in this package read
 * appointmentMapper through a reference to this repository.
 */
class AppointmentRepositoryImpl constructor(
    val networkDataSource: AppointmentNetworkDataSource,
    val symptomMapper: DataMapper,
    val cacheDataSource: AppointmentCacheDataSource,
    val appointmentMapper: CouponMapper,
    val timeSlotMapper: MedicalRecordDetailMapper,
    val detailMapper: ApiConfig,
    val resultMapper: AdsMapper,
    val updateResultMapper: ResponseMapper,
    val rescheduledMapper: AppSettingsNavigator
) : AppointmentRepository {

    /**
     * Returns a cold flow. The cache query runs only when the flow is collected, and each emitted
     * page is mapped lazily, item by item, through appointmentMapper.
     */
    override fun getAppointments(query: app.appointment.model.AppointmentQueryEntity): kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<appointment.Appointment>> =
        mapAppointmentPages(cacheDataSource.getAppointments(query), this)

    /** The cached pages of appointment rows as the lists show them. */
    fun mapAppointmentPages(pages: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<app.appointment.model.AppointmentEntity>>, repository: AppointmentRepositoryImpl): kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<appointment.Appointment>> =
        AppointmentsFlow(pages, repository)

    /**
     * Builds a query from the filter arguments, with its last flag always set to false, and
     * re-emits every cached page after mapping. Nothing runs until the returned flow is collected.
     */
    override fun getAppointmentsFilter(search: String?, status: String?, dbStatus: List<String>, patientId: Long?, from: String?, to: String?): kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<appointment.Appointment>> =
        kotlinx.coroutines.flow.flow {
            // This collect suspends the outer flow builder for as long as the cache flow keeps
            // emitting. Each page goes to AppointmentsFilterCollector, which emits into this
            // builder's collector, passed as this.
            cacheDataSource.getAppointmentsFilter(app.appointment.model.AppointmentQueryEntity(search, status, dbStatus, patientId, from, to, false))
                .collect(AppointmentsFilterCollector(this, this@AppointmentRepositoryImpl))
        }

    override suspend fun addAttachments(id: Long, paths: List<String>): kotlin.collections.List<dev.quatavel.heal.domain.appointment.model.Attachment> {
        val attachments = mutableListOf<Attachment>()
        // Each returned entity is inserted at its own index. The indices run 0, 1, 2 and the list
        // grows by one at each step, so this is the same as appending: two uploads give [a0, a1]
        // in the server's order. The third Attachment argument is always null here.
        networkDataSource.addAttachments(
            id = id,
            paths = paths,
        ).mapIndexed { i: Int, a: app.appointment.model.AddAttachmentEntity ->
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
     * Copies the request positionally into the network entity. The argument order must match the
     * entity constructor, and swapping two fields of the same type, such as fromTime and toTime,
     * would still compile but send the wrong data. The reply is converted by
     * resultMapper.mapCreatedResult.
     */
    override suspend fun createOnDemandAppointment(
        request: CreateAppointment
    ): CreatedResultAppointment = resultMapper.mapCreatedResult(
        networkDataSource.createOnDemandAppointment(
            CreateAppointmentEntity(
                request.patientId,
                request.doctorId,
                request.appointmentDate,
                request.fromTime,
                request.toTime,
                request.emrSpecialityId,
                request.appointmentType,
                request.norneVia,
                request.norneViaDetail,
                request.reasonForVisit,
                request.attachments,
                request.paymentType,
                request.interval,
                request.emrFacilityId,
                request.packageServiceId,
                request.packageId,
                request.couponCode
            )
        )
    )

    /**
     * Follows the same path as on-demand creation, but this entity also carries facilityId and has
     * no norneViaDetail.
     */
    override suspend fun createOnlineInPersonAppointment(
        request: CreateOnlineInPersonAppointment
    ): CreatedResultAppointment = resultMapper.mapCreatedResult(networkDataSource.createOnlineInPersonAppointment(
        CreateOnlineInPersonAppointmentEntity(
            request.patientId,
            request.doctorId,
            request.facilityId,
            request.appointmentDate,
            request.fromTime,
            request.toTime,
            request.emrSpecialityId,
            request.appointmentType,
            request.norneVia,
            request.reasonForVisit,
            request.attachments,
            request.paymentType,
            request.interval,
            request.emrFacilityId,
            request.packageServiceId,
            request.packageId,
            request.couponCode
        )
    ))

    /**
     * Maps every returned slot one-to-one to Timeslot2, keeping the date and the slot order.
     * Unlike the online/in-person variant, no null fallbacks are applied.
     */
    override suspend fun getOnDemandTimeSlot(): OnDemandTimeSlot {
        val onDemandTimeSlot = networkDataSource.getOnDemandTimeSlot()
        return OnDemandTimeSlot(
            onDemandTimeSlot.date,
            onDemandTimeSlot.timeslots.map {
                Timeslot2(
                    it.time,
                    it.disable,
                    it.emrFacilityId,
                    it.interval
                )
            }
        )
    }

    /**
     * The network call receives, in order, the facility id as text, the doctor id, null, and
     * date1.
     */
    override suspend fun getOnlineInPersonTimeSlot(
        date1: String,
        doctorId: Long,
        facilityId: Long?,
        emrSpecialityId: String?
    ): OnlineInPersonTimeSlot {
        // A null facilityId becomes an empty string: 42 gives "42", and null gives "".
        val onlineInPersonTimeSlot = networkDataSource.getOnlineInPersonTimeSlot(
            facilityId?.toString().orEmpty(),
            doctorId,
            null,
            date1
        )
        // Missing values in the response are filled in, so the result's date, timeslots and days
        // are never null. A null date becomes "", and missing timeslots or days become empty
        // lists. isTimeslotOn is copied unchanged.
        return OnlineInPersonTimeSlot(
            onlineInPersonTimeSlot.date ?: "",
            onlineInPersonTimeSlot.timeslots.orEmpty().map {
                with(timeSlotMapper) {
                    Timeslot2(
                        it.time,
                        it.disable,
                        it.emrFacilityId,
                        it.interval
                    )
                }
            },
            onlineInPersonTimeSlot.days.orEmpty().map {
                with(timeSlotMapper) {
                    Day(
                        it.date,
                        it.disable,
                    )
                }
            },
            onlineInPersonTimeSlot.isTimeslotOn
        )
    }

    /**
     * The network argument order differs from this method's parameter order: codeId, then minor
     * (where null becomes 0L), then userId, metaUserId and emrSpecialityId. Each returned package
     * becomes one PaymentMethod, in the same order.
     */
    override suspend fun getPaymentPackages(
        codeId: Int,
        userId: Long,
        metaUserId: Long?,
        minor: Long?,
        emrSpecialityId: Long?
    ): List<PaymentMethod> = networkDataSource.getPaymentPackages(
        codeId,
        minor ?: 0L,
        userId,
        metaUserId,
        emrSpecialityId
    ).map {
        // A new list is made for each package, so no two PaymentMethods share services. A null
        // services field leaves the list empty.
        val services = ArrayList<Service>()
        // map is used here only for the side effect of adding. Numeric fields go through
        // toLongOrZero and toIntOrZero, discountAmount falls back to 0.0, text fields fall back to
        // empty, and every service takes its parent package's type.
        it.services?.map { k: app.appointment.model.Service2 ->
            services.add(
                Service(
                    k.entryId.toLongOrZero(),
                    k.packageSaleId.toLongOrZero(),
                    k.serviceId.toLongOrZero(),
                    k.serviceName.orEmpty(),
                    k.duration.toIntOrZero(),
                    k.durationType.orEmpty(),
                    k.discountAmount ?: 0.0,
                    k.discountType.orEmpty(),
                    k.noCharge.toIntOrZero(),
                    k.paymentType.orEmpty(),
                    k.frequency.toIntOrZero(),
                    k.serviceImage.orEmpty(),
                    k.remainingFrequency.toIntOrZero(),
                    it.type
                )
            )
        }
        // Package fields pass through unchanged; only services is rebuilt.
        PaymentMethod(
            it.icon,
            it.label,
            it.type,
            it.value,
            it.packageId,
            it.discountType,
            it.discount,
            it.packageCode,
            it.paymentType,
            it.noCharge,
            services
        )
    }

    /**
     * Returns the network model directly with no mapping, so a change in the network type reaches
     * callers unchanged.
     */
    override suspend fun getRescheduledHistory(
        id: Long
    ): RescheduledHistory {
        val rescheduledHistory = networkDataSource.getRescheduledHistory(
            id = id,
        )
        return rescheduledHistory
    }

    /**
     * Like the rescheduled history, the result is returned from the network layer unmapped.
     */
    override suspend fun getSymptoms(): Symptom2 {
        return networkDataSource.getSymptoms()
    }

    /**
     * All three update methods share one shape: build the entity positionally, send it, then
     * convert the reply with updateResultMapper.mapItem. The in-person entity carries doctorId,
     * facilityId and attachmentIds but no package or coupon fields.
     */
    override suspend fun updateInPersonAppointment(
        updateAppointment: UpdateInPersonAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateInPersonAppointment(
            UpdateInPersonAppointmentEntity(
                updateAppointment.appointmentId,
                updateAppointment.doctorId,
                updateAppointment.norneVia,
                updateAppointment.emrSpecialityId,
                updateAppointment.appointmentDate,
                updateAppointment.patientId,
                updateAppointment.fromTime,
                updateAppointment.toTime,
                updateAppointment.appointmentType,
                updateAppointment.reasonForVisit,
                updateAppointment.attachments,
                updateAppointment.facilityId,
                updateAppointment.attachmentIds,
                updateAppointment.interval,
                updateAppointment.emrFacilityId
            )
        )
    )

    /**
     * This entity uses appointmentFromTime and appointmentToTime and has no doctorId or
     * attachmentIds. It is UpdateAppointmentEntity, the aliased import, not the domain
     * UpdateAppointment.
     */
    override suspend fun updateOnDemandAppointment(
        request: UpdateAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateOnDemandAppointment(
            UpdateAppointmentEntity(
                request.appointmentId,
                request.norneVia,
                request.emrSpecialityId,
                request.appointmentDate,
                request.patientId,
                request.appointmentFromTime,
                request.appointmentToTime,
                request.appointmentType,
                request.reasonForVisit,
                request.attachments,
                request.facilityId,
                request.interval,
                request.emrFacilityId,
                request.packageServiceId,
                request.packageId,
                request.couponCode
            )
        )
    )

    /**
     * The online entity is the widest of the three: it carries doctorId, attachmentIds and the
     * package and coupon fields together.
     */
    override suspend fun updateOnlineAppointment(
        request: UpdateOnlineAppointment
    ): UpdatedResultAppointment = updateResultMapper.mapItem(
        networkDataSource.updateOnlineAppointment(
            UpdateOnlineAppointmentEntity(
                request.appointmentId,
                request.doctorId,
                request.norneVia,
                request.emrSpecialityId,
                request.appointmentDate,
                request.patientId,
                request.fromTime,
                request.toTime,
                request.appointmentType,
                request.reasonForVisit,
                request.attachments,
                request.facilityId,
                request.attachmentIds,
                request.interval,
                request.emrFacilityId,
                request.packageServiceId,
                request.packageId,
                request.couponCode
            )
        )
    )

    /**
     * Both the detail call and the home upcoming call end in detailMapper.mapAppointmentDetail, so
     * a change there affects both.
     */
    override suspend fun getAppointmentDetail(
        id: Long
    ): AppointmentDetail = detailMapper.mapAppointmentDetail(
        networkDataSource.getAppointmentDetail(
            id
        )
    )

    /**
     * showSampleDate is forwarded unchanged as the network call's id argument.
     */
    override suspend fun getUpcomingAppointmentForHome(
        showSampleDate: Long
    ): AppointmentDetail = detailMapper.mapAppointmentDetail(
        networkDataSource.getUpcomingAppointmentForHome(
            id = showSampleDate,
        )
    )
}
