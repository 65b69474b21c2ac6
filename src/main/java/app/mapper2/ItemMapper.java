/*
 * Converts one stored appointment row into the app's appointment model by reading each field of
 * the row into a local and passing them positionally to the AppointmentEntity constructor. No
 * value is transformed or checked beyond the non-null check on the row itself.
 */
package app.mapper2;

import java.time.LocalDate;
import java.util.List;

import id.AppointmentDbEntity;

import app.appointment.model.AppointmentEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMapper {
    public final AppointmentEntity map(AppointmentDbEntity item) {
        // Fails at once with an exception naming item when given null, before any field is read.
        Intrinsics.checkNotNullParameter(item, "item");

        // Extract values from AppointmentDbEntity
        long id = item.id;
        // Local names do not always follow the source field names. For example, item.fromDateTime
        // lands in appointmentToDate and item.patientHrn in recurringType, so trace a value by the
        // right-hand side, not by the local's name.
        long doctorId = item.doctorId;
        long patientId = item.patientId;
        String bookingCharges = item.bookingCharges;
        String norneVia = item.norneVia;
        LocalDate appointmentDate = item.appointmentDate;
        String appointmentFromTime = item.fromTime;
        LocalDate appointmentToDate = item.fromDateTime;
        String appointmentToTime = item.toTime;
        LocalDate fromDate = item.toDateTime;
        int followupType = item.followUp;
        int facilityId = item.emrFacilityId;
        int appointmentId = item.emrAppointmentId;
        String norneViaDetailed = item.norneViaDetail;
        String reasonForVisit = item.reasonForVisit;

        String appointmentStatus = item.status;
        int specialityId = item.emrSpecialityId;
        String appointmentType = item.type;
        String doctorName = item.doctorName;
        String doctorImage = item.doctorAvatar;
        String doctorExperience = item.doctorExperience;
        String docLanguage = item.doctorLanguage;
        String patientName = item.patientName;
        String patientProfileImage = item.patientAvatar;
        String specialityName = item.specialityName;
        String facilityName = item.facilityName;
        List<String> appointmentImageUrl = item.attachments;

        long imagePackageId = item.facilityId;
        String facilityFileName = item.facilityAddress;
        String recurringType = item.patientHrn;
        String roomName = item.roomName;
        String roomId = item.chatId;

        // Boolean flags are copied straight across, so each one means whatever the row holds;
        // item.chatActivate is held in billable and item.hasPharmacy in isActive.
        boolean show_room_start_msg_banner = item.rescheduled;

        boolean billable = item.chatActivate;

        boolean isActive = item.hasPharmacy;

        String cancelReson = item.reason;
        String skuCategories = item.reasonMessage;
        boolean roomIsActive = item.roomActivate;
        boolean show_order_menu_button = item.hasOrder;
        int dr_call_count = item.drCallCount;
        // Arguments are matched by position only, so the order of this list, not the order in
        // which the locals were declared, decides which value reaches each constructor parameter.
        // docLanguage is passed before doctorExperience, recurringType after patientProfileImage,
        // and isActive before billable.
        return new AppointmentEntity(
                id,
                doctorId,
                patientId,
                bookingCharges,
                norneVia,
                appointmentDate,
                appointmentFromTime,
                appointmentToDate,
                appointmentToTime,
                fromDate,
                followupType,
                facilityId,
                appointmentId,
                norneViaDetailed,
                reasonForVisit,
                appointmentStatus,

                specialityId,
                appointmentType,
                doctorName,
                doctorImage,
                docLanguage,
                doctorExperience,
                patientName,
                patientProfileImage,
                recurringType,
                specialityName,
                facilityName,
                appointmentImageUrl,
                imagePackageId,
                facilityFileName,
                roomName,
                roomId,
                show_room_start_msg_banner,
                isActive,
                billable,
                cancelReson, skuCategories, roomIsActive,show_order_menu_button,dr_call_count

        );
    }
}
