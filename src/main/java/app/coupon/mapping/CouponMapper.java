/*
 * Converts one stored appointment record into the Appointment domain object by reading each field
 * of the entity and passing them positionally to the Appointment constructor, without changing any
 * value; the mapper holds no state, so one instance can map any number of items.
 */
package app.coupon.mapping;

import app.appointment.model.AppointmentEntity;

import appointment.Appointment;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CouponMapper {

    public final Appointment map(AppointmentEntity item) {
        // A null item fails here with Kotlin's null-parameter exception naming "item", before any
        // field is read.
        Intrinsics.checkNotNullParameter(item, "item");
        long id = item.id;
        long doctorId = item.doctorId;
        long patientId = item.patientId;
        String bookingCharges = item.bookingCharges;
        // norneVia travels under the local name hp, and norneViaDetail under hpd; the values are
        // passed unchanged.
        String hp = item.norneVia;
        LocalDate appointmentDate = item.appointmentDate;
        String fromTime = item.fromTime;
        LocalDate fromDateTime = item.fromDateTime;
        String toTime = item.toTime;
        LocalDate toDateTime = item.toDateTime;
        int followUp = item.followUp;
        int emrSpecialityId = item.emrSpecialityId;
        int emrFacilityId = item.emrFacilityId;
        int emrAppointmentId = item.emrAppointmentId;
        String hpd = item.norneViaDetail;
        String rfv = item.reasonForVisit;
        String status = item.status;
        String appointmentType = item.type;
        String doctorName = item.doctorName;
        String doctorPictureLocation = item.doctorAvatar;
        String doctorExperience = item.doctorExperience;
        String doctorLanguages = item.doctorLanguage;
        String patientName = item.patientName;
        String patientPictureLocation = item.patientAvatar;
        String specialityName = item.specialityName;
        String facilityName = item.facilityName;
        List<String> document = item.attachments;
        // The entity's facilityId and facilityAddress go into the constructor slots held by
        // corporateId and phone; nothing is converted or parsed on the way.
        long corporateId = item.facilityId;
        String phone = item.facilityAddress;
        String hrnNumber = item.patientHrn;
        String room = item.roomName;
        String chatId = item.chatId;
        boolean rescheduled = item.rescheduled;
        boolean chatActivate = item.chatActivate;
        // Arguments are positional, so this order must follow the Appointment constructor, not the
        // read order above: emrSpecialityId goes after status, and hrnNumber goes before
        // specialityName. The last six values are read straight off the entity without locals.
        // Adding a field to either type means inserting it at the matching position, because
        // neighbouring values of the same type would otherwise shift without a compile error.
        return new Appointment(id, doctorId, patientId, bookingCharges, hp, appointmentDate, fromTime, fromDateTime, toTime, toDateTime, followUp, emrFacilityId, emrAppointmentId, hpd, rfv, status, emrSpecialityId, appointmentType, doctorName, doctorPictureLocation, doctorExperience, doctorLanguages, patientName, patientPictureLocation, hrnNumber, specialityName, facilityName, document, corporateId, phone, room, chatId, rescheduled, chatActivate, item.hasPharmacy, item.reason, item.reasonMessage, item.roomActivate, item.hasOrder, item.drCallCount);
    }
}
