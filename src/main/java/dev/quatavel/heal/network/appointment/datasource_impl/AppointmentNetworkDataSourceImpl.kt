/*
 * Implements the appointment network data source by calling AppointmentRemoteApi, passing each
 * response through unwrap() and turning the payload into app-level model objects. The read methods
 * copy response fields into entities such as SymptomInfo, Timeslot2 and PaymentMethod2, often
 * putting empty strings or empty lists in place of nulls. Created, updated and detail payloads are
 * handed to the injected ResponseMapper instances instead. The write methods build multipart
 * requests: each attachment path becomes a part keyed attachments[index], and scalar values become
 * request fields through toRequestField. The create methods and addAttachments compress each file
 * first, the update methods upload files unchanged, and the missed-call methods read the patient
 * id from the user data store.
 */
package dev.quatavel.heal.network.appointment.datasource_impl

import android.content.Context
import api.AppointmentRemoteApi
import config.ApiConfig
import datasource.AppointmentNetworkDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.appointment.request.MissedCallRequestBody
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import app.appointment.model.AddAttachmentEntity
import app.appointment.model.AppointmentDetailEntity
import app.appointment.model.CreateAppointmentEntity
import app.appointment.model.CreateOnlineInPersonAppointmentEntity
import app.appointment.model.CreatedResultAppointmentEntity
import app.appointment.model.DaysEntity
import app.appointment.model.OnDemandTimeSlotEntity
import app.appointment.model.OnlineInPersonTimeSlotEntity
import app.appointment.model.PaymentMethod2
import app.appointment.model.RescheduledHistory
import app.appointment.model.Service2
import app.appointment.model.Symptom2
import app.appointment.model.SymptomInfo
import app.appointment.model.Timeslot2
import app.appointment.model.UpdateAppointment
import app.appointment.model.UpdateInPersonAppointmentEntity
import app.appointment.model.UpdateOnlineAppointmentEntity
import app.appointment.model.UpdatedResultAppointmentEntity
import extensions.toLongOrZero
import extensions.toIntOrZero
import text.toMyanmarText
import id.zelory.compressor.Compressor
import app.mapper2.ResponseMapper
import okhttp3.MultipartBody
import request.asRequestFile
import request.toRequestField
import dev.quatavel.heal.helper.formatDate
import dev.quatavel.heal.helper.formatTime
import util.unwrap
import java.io.File
import java.text.DecimalFormat

/**
 * Five ResponseMapper instances are injected, and each call site uses a specific one:
 * symptomMapper and labelMapper for their resources.localize, createdMapper for new appointments,
 * updatedMapper for update summaries and detailMapper for detail responses. The context is needed
 * only by Compressor.compress. userDataStore must be a UserDataStoreProviderImpl for the
 * missed-call methods to work, because they cast it to that type.
 */
class AppointmentNetworkDataSourceImpl constructor(
    private val appointmentApi: AppointmentRemoteApi,
    private val resourceProvider: ApiConfig,
    private val symptomMapper: ResponseMapper,
    private val detailMapper: ResponseMapper,
    private val createdMapper: ResponseMapper,
    private val updatedMapper: ResponseMapper,
    private val labelMapper: ResponseMapper,
    private val userDataStore: UserDataStoreProvider,
    private val context: Context,
) : AppointmentNetworkDataSource {
    /**
     * Converts every id to its decimal string before the call, so [12, 7] is sent as ["12", "7"];
     * an empty list is sent as an empty list.
     */
    override suspend fun deleteAttachments(attachmentIds: List<Long>): String {
        val ids = mutableListOf<String>()

        attachmentIds.forEach {
            ids.add(it.toString())
        }

        val response = appointmentApi.deleteAttachments(ids).unwrap()

        // Only the response message is returned, not any data; if the message is null, toString()
        // turns it into the text "null".
        return response.message.toString()
    }

    override suspend fun addAttachments(
        appointmentId: Long,
        filePaths: List<String>
    ): List<AddAttachmentEntity> {
        val parts = mutableListOf<MultipartBody.Part>()
        // Each file is replaced by the file Compressor.compress returns before it is wrapped, and
        // is sent under the part name attachments[index] with the filename "attachment". For
        // example, two paths give attachments[0] and attachments[1], in the same order as
        // filePaths.
        filePaths.forEachIndexed { index, path ->

            // original file
            var file = File(path)
            // compressed file
            file = Compressor.compress(context, file)
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "attachment", requestBody))
        }
        val response = appointmentApi.addAttachments(appointmentId, parts).unwrap()
        val delegateData = mutableListOf<AddAttachmentEntity>()
        val data = response.data
        // A null or empty data list falls through, so the method returns an empty list rather than
        // failing.
        if(!data.isNullOrEmpty()){
            // Null items are tolerated: the id goes through toLongOrZero and a missing url becomes
            // "". add(index, …) appends, because index always equals the list's current size, so
            // the result keeps the server's order.
            data.forEachIndexed{index, it->
                val itId = it?.id
                val id = itId.toLongOrZero()
                val itName = it?.url
                val name = itName ?: ""
                delegateData.add(index, AddAttachmentEntity(
                    id,
                    name
                ))
            }
        }

        return delegateData
    }


    override suspend fun getSymptoms(): Symptom2 {
        val delegateData: MutableList<SymptomInfo>
        // The symptoms endpoint is always queried with the fixed arguments 1, 100, "ACTIVE" and
        // null, so callers cannot change paging or filtering.
        val response =
            appointmentApi.getSymptoms(1, 100, "ACTIVE", null)
                .unwrap()
        delegateData = mutableListOf()
        val symptoms = response.data?.symptoms
        // A null symptoms list still produces a Symptom2 that carries the response message and an
        // empty list.
        if (symptoms != null) {
            for (symptom in symptoms) {
                // The display name comes from symptomMapper.resources.localize, which chooses
                // between name and nameMM. The raw nameMM is also kept as the third field, so both
                // forms stay available.
                val item = SymptomInfo(
                    symptom?.id,
                    symptomMapper.resources.localize(symptom?.name, symptom?.nameMM),
                    symptom?.nameMM,
                    symptom?.active
                )
                delegateData.add(item)
            }
        }
        return Symptom2(response.message, delegateData)
    }

    override suspend fun getOnDemandTimeSlot(): OnDemandTimeSlotEntity {
        val response = appointmentApi.getOnDemandTimeSlot().unwrap()
        val data = response.data
        // Neither data nor timeslots is null-checked here, and each slot's fromTimeToTime value
        // fills the time position of Timeslot2.
        val timeslots = data.timeslots.map {
            Timeslot2(it.fromTimeToTime, it.disable, it.emrFacilityId, it.interval)
        }
        return OnDemandTimeSlotEntity(data.date, timeslots)
    }

    override suspend fun getOnlineInPersonTimeSlot(
        facilityId: String,
        doctorId: Long,
        packageId: Long?,
        date: String
    ): OnlineInPersonTimeSlotEntity {
        val response =
            appointmentApi.getOnlineInPersonTimeSlot(facilityId, doctorId, packageId, date)
                .unwrap()
        val data = response.data
        val days = mutableListOf<DaysEntity>()
        val timeslots = mutableListOf<Timeslot2>()
        // The isNotEmpty checks only skip loops that would do nothing anyway, so empty days or
        // timeslots simply yield empty lists.
        if (data.days.isNotEmpty()) {
            for (day in data.days) {
                days.add(DaysEntity(day.date, day.disable))
            }
        }
        if (data.timeslots.isNotEmpty()) {
            for (slot in data.timeslots) {
                timeslots.add(Timeslot2(slot.time, slot.disable, slot.emrFacilityId, slot.interval))
            }
        }
        // Unlike the on-demand variant, this result also carries the response message, the
        // available days and the isTimeslotOn flag.
        return OnlineInPersonTimeSlotEntity(response.message, data.date, timeslots, days, data.isTimeslotOn)
    }

    override suspend fun getPaymentPackages(
        type: Int,
        doctorId: Long,
        patientId: Long?,
        serviceId: Long?,
        emrFacilityId: Long?
    ): List<PaymentMethod2> {
        // only a positive patient id is sent
        var positivePatientId: Long? = null
        // For example, patientId 42 is forwarded, while 0, -5 or null are all sent as null.
        if (patientId != null && patientId > 0L) {
            positivePatientId = patientId
        }
        val response =
            appointmentApi.getPaymentPackages(type, doctorId, positivePatientId, serviceId, emrFacilityId)
                .unwrap()
        // A null data list yields emptyList(). A null item still produces a PaymentMethod2, with
        // "" for icon, label and type, null for the other nullable fields and an empty services
        // list.
        return response.data?.map { item ->
            val services = mutableListOf<Service2>()
            item?.services?.forEach { source ->
                services.add(
                    Service2(
                        source?.id,
                        source?.packageSaleId,
                        source?.serviceId,
                        source?.serviceName,
                        source?.duration,
                        source?.durationType,
                        source?.discountAmount,
                        source?.discountType,
                        source?.noCharge,
                        source?.paymentType,
                        source?.frequency,
                        source?.serviceImage,
                        source?.remainingFrequency
                    )
                )
            }
            PaymentMethod2(
                item?.icon ?: "",
                item?.label ?: "",
                item?.type ?: "",
                item?.value,
                item?.packageId,
                item?.discountType,
                item?.discount?.toDoubleOrNull(),
                item?.packageCode,
                item?.paymentType,
                item?.noCharge.toIntOrZero(),
                services
            )
        }
            ?: emptyList()
    }

    override suspend fun createOnDemandAppointment(entity: CreateAppointmentEntity): CreatedResultAppointmentEntity {
        val parts = mutableListOf<MultipartBody.Part>()
        // Attachments are optional; a null list sends no parts. Timber logs the file length before
        // and after compression, and each part uses the filename "ondemand_attachment".
        entity.attachments?.forEachIndexed { index, path ->
            // original file
            var file = File(path)
            timber.log.Timber.d("original file length %d", file.length())
            // compressed file
            file = Compressor.compress(context, file)
            timber.log.Timber.d("compressed file length %d", file.length())
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "ondemand_attachment", requestBody))
        }

        // Nullable entity values use ?.toRequestField, so they reach the API as null rather than
        // as empty fields. interval is turned into text first, so 15 is sent as "15". The API's
        // packageSaleId is filled from the entity's packageServiceId.
        val response = appointmentApi.createOnDemandAppointment(
            patientId = entity.patientId.toRequestField(),
            doctorId = entity.doctorId?.toRequestField(),
            appointmentDate = entity.appointmentDate.toRequestField(),
            fromTime = entity.fromTime.toRequestField(),
            toTime = entity.toTime?.toRequestField(),
            type = entity.type?.toRequestField(),
            norneVia = entity.norneVia.toRequestField(),
            reasonForVisit = entity.reasonForVisit.toRequestField(),
            norneViaDetail = entity.norneViaDetail.toRequestField(),
            emrSpecialityId = entity.emrSpecialityId.toRequestField(),
            attachments = parts,
            emrFacilityId = entity.emrFacilityId.toRequestField(),
            interval = entity.interval.toString().toRequestField(),
            packageSaleId = entity.packageServiceId.toRequestField(),
            packageId = entity.packageId?.toRequestField(),
            couponCode = entity.couponCode?.toRequestField()
        ).unwrap()
        // Only the data payload is mapped, by createdMapper, which is shared with
        // createOnlineInPersonAppointment.
        return createdMapper.mapAppointment(response.data)
    }

    override suspend fun createOnlineInPersonAppointment(entity: CreateOnlineInPersonAppointmentEntity): CreatedResultAppointmentEntity {
        val parts = mutableListOf<MultipartBody.Part>()
        // Same compression and logging pattern as the on-demand create, but each part uses the
        // filename "onlineinperson_attachment".
        entity.attachments?.forEachIndexed { index, path ->
            // original file
            var file = File(path)
            timber.log.Timber.d("original file length %d", file.length())
            // compressed file
            file = Compressor.compress(context, file)
            timber.log.Timber.d("compressed file length %d", file.length())
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "onlineinperson_attachment", requestBody))
        }

        // Compared with the on-demand create, this call adds facilityId, treats fromTime and
        // reasonForVisit as nullable, and treats toTime as required.
        val response = appointmentApi.createOnlineInPersonAppointment(
            patientId = entity.patientId.toRequestField(),
            doctorId = entity.doctorId?.toRequestField(),
            facilityId = entity.facilityId.toRequestField(),
            appointmentDate = entity.appointmentDate.toRequestField(),
            fromTime = entity.fromTime?.toRequestField(),
            toTime = entity.toTime.toRequestField(),
            emrSpecialityId = entity.emrSpecialityId.toRequestField(),
            type = entity.type.toRequestField(),
            norneVia = entity.norneVia.toRequestField(),
            attachments = parts,
            reasonForVisit = entity.reasonForVisit?.toRequestField(),
            emrFacilityId = entity.emrFacilityId.toRequestField(),
            interval = entity.interval.toString().toRequestField(),
            packageSaleId = entity.packageServiceId.toRequestField(),
            packageId = entity.packageId?.toRequestField(),
            couponCode = entity.couponCode?.toRequestField()
        ).unwrap()
        return createdMapper.mapAppointment(response.data)
    }

    override suspend fun updateOnlineAppointment(entity: UpdateOnlineAppointmentEntity): UpdatedResultAppointmentEntity {
        val parts = mutableListOf<MultipartBody.Part>()
        // Update methods upload the files at the given paths without compressing them first.
        entity.attachments?.forEachIndexed { index, path ->
            val file = File(path)
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "attachment", requestBody))
        }
        // attachmentIds stays null when the entity's list is null or empty, so the API then
        // receives null instead of an empty list; [3, 9] is sent as ["3", "9"].
        var attachmentIds: MutableList<String>? = null
        if (!entity.attachmentIds.isNullOrEmpty()) {
            attachmentIds = mutableListOf()
            entity.attachmentIds?.forEach {
                attachmentIds!!.add(it.toString())
            }
        }
        // appointmentId and interval are passed as they are, not through toRequestField, while the
        // other scalar values are wrapped.
        val response = appointmentApi.updateOnlineAppointment(
            appointmentId = entity.appointmentId,
            doctorId = entity.doctorId.toRequestField(),
            norneVia = entity.norneVia.toRequestField(),
            emrSpecialityId = entity.emrSpecialityId.toRequestField(),
            appointmentDate = entity.appointmentDate.toRequestField(),
            fromTime = entity.fromTime.toRequestField(),
            toTime = entity.toTime.toRequestField(),
            appointmentType = entity.appointmentType.toRequestField(),
            reasonForVisit = entity.reasonForVisit.toRequestField(),
            facilityId = entity.facilityId.toRequestField(),
            attachments = parts,
            patientId = entity.patientId?.toRequestField(),
            attachmentIds = attachmentIds,
            interval = entity.interval,
            emrFacilityId = entity.emrFacilityId.toRequestField(),
            packageSaleId = entity.packageServiceId?.toRequestField(),
            packageId = entity.packageId?.toRequestField(),
            couponCode = entity.couponCode?.toRequestField()
        ).unwrap()
        return updatedMapper.mapAppointmentSummary(response.data)
    }

    override suspend fun updateOnDemandAppointment(entity: UpdateAppointment): UpdatedResultAppointmentEntity {
        val parts = mutableListOf<MultipartBody.Part>()
        // This update has no attachmentIds handling, and it passes facilityId and interval to the
        // API without wrapping them.
        entity.attachments?.forEachIndexed { index, path ->
            val file = File(path)
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "attachment", requestBody))
        }
        val response = appointmentApi.updateOnDemandAppointment(
            appointmentId = entity.appointmentId,
            norneVia = entity.norneVia.toRequestField(),
            emrSpecialityId = entity.emrSpecialityId.toRequestField(),
            appointmentDate = entity.appointmentDate.toRequestField(),
            patientId = entity.patientId.toRequestField(),
            fromTime = entity.fromTime.toRequestField(),
            toTime = entity.toTime.toRequestField(),
            appointmentType = entity.appointmentType.toRequestField(),
            reasonForVisit = entity.reasonForVisit.toRequestField(),
            attachments = parts,
            facilityId = entity.facilityId,
            interval = entity.interval,
            emrFacilityId = entity.emrFacilityId.toRequestField(),
            packageSaleId = entity.packageServiceId?.toRequestField(),
            packageId = entity.packageId?.toRequestField(),
            couponCode = entity.couponCode?.toRequestField()
        ).unwrap()
        return updatedMapper.mapAppointmentSummary(response.data)
    }

    override suspend fun updateInPersonAppointment(entity: UpdateInPersonAppointmentEntity): UpdatedResultAppointmentEntity {
        val parts = mutableListOf<MultipartBody.Part>()
        // Same attachment and attachmentIds handling as updateOnlineAppointment.
        entity.attachments?.forEachIndexed { index, path ->
            val file = File(path)
            val requestBody = file.asRequestFile()
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", "attachment", requestBody))
        }
        var attachmentIds: MutableList<String>? = null
        if (!entity.attachmentIds.isNullOrEmpty()) {
            attachmentIds = mutableListOf()
            entity.attachmentIds?.forEach {
                attachmentIds!!.add(it.toString())
            }
        }
        // Unlike the other updates, this call sends no packageSaleId, packageId or couponCode.
        val response = appointmentApi.updateInPersonAppointment(
            appointmentId = entity.appointmentId,
            doctorId = entity.doctorId.toRequestField(),
            patientId = entity.patientId.toRequestField(),
            norneVia = entity.norneVia.toRequestField(),
            emrSpecialityId = entity.emrSpecialityId.toRequestField(),
            appointmentDate = entity.appointmentDate.toRequestField(),
            fromTime = entity.fromTime.toRequestField(),
            toTime = entity.toTime.toRequestField(),
            appointmentType = entity.appointmentType.toRequestField(),
            reasonForVisit = entity.reasonForVisit.toRequestField(),
            facilityId = entity.facilityId.toRequestField(),
            attachments = parts,
            attachmentIds = attachmentIds,
            interval = entity.interval,
            emrFacilityId = entity.emrFacilityId.toRequestField(),
        ).unwrap()
        return updatedMapper.mapAppointmentSummary(response.data)
    }

    override suspend fun getAppointmentDetail(appointmentId: Long): AppointmentDetailEntity {
        val response = appointmentApi.getAppointmentDetail(appointmentId = appointmentId).unwrap()
        // The whole unwrapped response, not just its data, goes to detailMapper;
        // getUpcomingAppointmentForHome does the same.
        return detailMapper.mapAppointmentDetail(response)
    }

    override suspend fun notifyDoctorMissedCall(appointmentId: Long, doctorId: Long) {
        // The cast throws ClassCastException if userDataStore is any other implementation. The
        // request is labelled "patient" and carries the stored patient id.
        val patientId: Long = (userDataStore as UserDataStoreProviderImpl).getPatientId()
        appointmentApi.sendMissedCall(MissedCallRequestBody(doctorId, appointmentId, "patient", patientId)).unwrap()
    }

    override suspend fun notifyPatientMissedCall(appointmentId: Long, doctorId: Long) {
        // Sends the same body shape as notifyDoctorMissedCall but with the label "doctor", and it
        // still carries the stored patient id.
        val patientId: Long = (userDataStore as UserDataStoreProviderImpl).getPatientId()
        appointmentApi.sendMissedCall(MissedCallRequestBody(doctorId, appointmentId, "doctor", patientId)).unwrap()
    }

    override suspend fun rejectCall(appointmentId: Long) {
        // The unwrapped result is discarded; only the call and unwrap() matter here.
        appointmentApi.rejectCall(appointmentId = appointmentId).unwrap()
    }

    override suspend fun getTimeslotLabel(): String {
        val response = appointmentApi.getTimeslotLabel()
        // A null data value is returned as "".
        return response.unwrap().data ?: ""
    }

    override suspend fun getUpcomingAppointmentForHome(patientId: Long): AppointmentDetailEntity {
        val response = appointmentApi.getUpcomingAppointmentForHome(patientId).unwrap()
        return detailMapper.mapAppointmentDetail(response)
    }

    override suspend fun getRescheduledHistory(appointmentId: Long): RescheduledHistory {
        // Requests page 1 with one item per page, so only the first history record for the
        // appointment is used.
        val response = appointmentApi.getRescheduledHistory(page= 1, per_page= 1, appointmentId = appointmentId).unwrap()

        val data = response.data?.data?.firstOrNull()
        val history = if (data != null) {
            val doctor = data.doctor
            val payment = data.payment
            // amount with thousands separators
            val amount = DecimalFormat("#,###.##").format((payment?.amount ?: 0).toDouble())
            // The amount is formatted with "#,###.##" in the default locale; with comma grouping,
            // 150000 becomes "150,000 MMK", 1234.567 becomes "1,234.57 MMK", and a null amount
            // gives "0 MMK". Dates and times go through formatDate and formatTime, the doctor name
            // is localized against its toMyanmarText form, and every missing text falls back to
            // "".
            RescheduledHistory(
                data.appointmentDate?.formatDate() ?: "",
                labelMapper.resources.localize(doctor?.name, doctor?.name.toMyanmarText()),
                doctor?.avatar ?: "",
                doctor?.experience ?: "",
                doctor?.language ?: "",
                data.facility?.name ?: "",
                data.fromTime?.formatTime() ?: "",
                data.toTime?.formatTime() ?: "",
                data.norneVia ?: "",
                data.reasonForVisit ?: "",
                data.doctor?.speciality?.name ?: "",
                payment?.paymentMethod ?: "",
                "$amount MMK",
                data.invoiceNumber ?: "",
                payment?.invoiceId ?: "",
                payment?.paymentTime?.formatTime() ?: "",
                payment?.transactionId ?: "",
                payment?.paymentDate?.formatDate() ?: "",
                data.type ?: "",
                data.attachments ?: emptyList(),
                data.facility?.address ?: "",
                data.packageCode ?: ""
            )
        } else {
            null
        }
        // The result is logged before the null check, so an empty result is logged as "null".
        timber.log.Timber.d(history.toString())
        // When no history record exists the method throws a plain Exception instead of returning
        // null, so callers must handle that case.
        if (history == null) {
            throw Exception("RescheduledAppointment is empty")
        }
        return history
    }
}
