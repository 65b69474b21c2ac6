package app.mapper2;

import java.time.LocalDate;
import java.util.List;

import id.AppointmentDbEntity;

import app.appointment.model.AppointmentEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMapper {
    /**
     * Maps a database appointment row to the domain AppointmentEntity. Every column is passed
     * through unchanged; nothing is converted, defaulted or validated here.
     */
    public final AppointmentEntity toModel(AppointmentDbEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Extract values from AppointmentDbEntity
        long id = item.id;
        long doctorId = item.doctorId;
        long patientId = item.patientId;
        String bookingCharges = item.bookingCharges;
        String norneVia = item.norneVia;
        LocalDate appointmentDate = item.appointmentDate;
        String appointmentFromTime = item.appointmentFromTime;
        LocalDate appointmentToDate = item.appointmentToDate;
        String appointmentToTime = item.appointmentToTime;
        LocalDate fromDate = item.fromDate;
        int followupType = item.followupType;
        int facilityId = item.facilityId;
        int appointmentId = item.appointmentId;
        String norneViaDetailed = item.norneViaDetailed;
        String reasonForVisit = item.reasonForVisit;

        String appointmentStatus = item.appointmentStatus;
        int specialityId = item.specialityId;
        String appointmentType = item.appointmentType;
        String doctorName = item.doctorName;
        String doctorImage = item.doctorImage;
        String doctorExperience = item.doctorExperience;
        String docLanguage = item.docLanguage;
        String patientName = item.patientName;
        String patientProfileImage = item.patientProfileImage;
        String specialityName = item.specialityName;
        String facilityName = item.facilityName;
        List<String> appointmentImageUrl = item.appointmentImageUrl;

        long imagePackageId = item.imagePackageId;
        String facilityFileName = item.facilityFileName;
        String recurringType = item.recurringType;
        String roomName = item.roomName;
        String roomId = item.roomId;

        boolean show_room_start_msg_banner = item.showRoomStartMsgBanner;

        boolean billable = item.billable;

        boolean isActive = item.isActive;

        String cancelReson = item.cancelReason;
        String skuCategories = item.skuCategories;
        boolean roomIsActive = item.roomIsActive;
        boolean show_order_menu_button = item.showOrderMenuButton;
        int dr_call_count = item.drCallCount;
        // AppointmentEntity takes its arguments by position, and their order here differs from the
        // extraction order above. docLanguage comes before doctorExperience, recurringType follows
        // patientProfileImage, and isActive comes before billable. Neighbouring arguments share a
        // type (String and String, boolean and boolean), so a swap still compiles. Check the
        // constructor's parameter list when adding or moving a field.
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
