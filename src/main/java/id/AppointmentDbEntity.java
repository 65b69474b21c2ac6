/*
 * Holds one appointment record as an immutable set of public final fields, all filled in one step
 * by the long constructor and never changed after. The primary constructor refuses null for every
 * String and for the attachments list, but leaves the three LocalDate fields free to be null. A
 * shorter constructor delegates to it with tableId fixed at 0. equals, hashCode and toString each
 * walk every field in constructor order, starting with tableId, so two entities match only when
 * every field matches. getRecordId exposes id, not tableId.
 */
package id;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class AppointmentDbEntity {
    /**
     * drCallCount and hasOrder are plain primitives set once in the constructor; drCallCount is
     * the last value mixed into hashCode and is added there without a final multiply by 31.
     */
    public final int drCallCount;
    public final boolean hasOrder;

    /**
     * Set to 0 when the shorter constructor is used; because equals compares it, an entity built
     * that way differs from an otherwise identical one that carries a nonzero tableId.
     */
    public final long tableId;
    /**
     * The constructor keeps the caller's list object itself, not a copy, so later changes the
     * caller makes to that list also change what equals and toString see; comparison goes through
     * List.equals, so element order counts.
     */
    public final List<String> attachments;
    public final String bookingCharges;
    public final boolean chatActivate;
    public final String chatId;
    public final String doctorAvatar;
    public final String doctorExperience;
    public final long doctorId;
    public final String doctorLanguage;
    public final String doctorName;
    public final int emrAppointmentId;
    public final int emrFacilityId;
    public final int emrSpecialityId;
    public final String facilityAddress;
    public final long facilityId;
    public final String facilityName;
    public final int followUp;
    public final String fromTime;
    /**
     * fromDateTime, toDateTime and appointmentDate are the only object fields the constructor does
     * not null-check, so any of them can be null and every reader, hashCode included, has to allow
     * for that.
     */
    public final LocalDate fromDateTime;
    public final boolean hasPharmacy;
    public final String norneVia;
    public final String norneViaDetail;
    public final boolean isFilter;
    public final String patientAvatar;
    public final String patientHrn;
    public final String patientName;
    public final String reason;
    public final String reasonForVisit;
    public final String reasonMessage;
    public final boolean rescheduled;
    public final String roomName;
    public final boolean roomActivate;
    public final String specialityName;
    public final String status;
    public final LocalDate appointmentDate;
    public final String toTime;
    public final LocalDate toDateTime;
    public final String type;
    /**
     * Returned by getRecordId; both constructors take it from the caller, unlike tableId, which
     * the shorter constructor fixes at 0.
     */
    public final long id;
    public final long patientId;

    /**
     * Checks each String and the attachments list before assigning anything;
     * Intrinsics.checkNotNullParameter throws with the parameter's name, so a single null among
     * them stops construction and no entity is created.
     */
    public AppointmentDbEntity(long tableId, long id, long doctorId, long patientId, String norneVia, LocalDate appointmentDate, String fromTime, LocalDate fromDateTime, String toTime, LocalDate toDateTime, int followUp, int emrFacilityId, int emrAppointmentId, String norneViaDetail, String reasonForVisit, String status, int emrSpecialityId, String type, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String patientName, String patientAvatar, String specialityName, String facilityName, String bookingCharges, List<String> attachments, boolean isFilter, long facilityId, String facilityAddress, String patientHrn, String chatId, String roomName, boolean rescheduled, boolean hasPharmacy, boolean chatActivate, boolean roomActivate, String reason, String reasonMessage, boolean hasOrder, int drCallCount) {
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(norneViaDetail, "norneViaDetail");
        Intrinsics.checkNotNullParameter(reasonForVisit, "reasonForVisit");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(doctorAvatar, "doctorAvatar");
        Intrinsics.checkNotNullParameter(doctorExperience, "doctorExperience");
        Intrinsics.checkNotNullParameter(doctorLanguage, "doctorLanguage");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(patientAvatar, "patientAvatar");
        Intrinsics.checkNotNullParameter(specialityName, "specialityName");
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");
        Intrinsics.checkNotNullParameter(bookingCharges, "bookingCharges");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(facilityAddress, "facilityAddress");
        Intrinsics.checkNotNullParameter(patientHrn, "patientHrn");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonMessage, "reasonMessage");
        // Assignment starts only after all checks have passed; the order of the assignments has no
        // effect, since every field is final and is set exactly once.
        this.tableId = tableId;
        this.id = id;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.norneVia = norneVia;
        this.appointmentDate = appointmentDate;
        this.fromTime = fromTime;
        this.fromDateTime = fromDateTime;
        this.toTime = toTime;
        this.toDateTime = toDateTime;
        this.followUp = followUp;
        this.emrFacilityId = emrFacilityId;
        this.emrAppointmentId = emrAppointmentId;
        this.norneViaDetail = norneViaDetail;
        this.reasonForVisit = reasonForVisit;
        this.status = status;
        this.emrSpecialityId = emrSpecialityId;
        this.type = type;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.doctorExperience = doctorExperience;
        this.doctorLanguage = doctorLanguage;
        this.patientName = patientName;
        this.patientAvatar = patientAvatar;
        this.specialityName = specialityName;
        this.facilityName = facilityName;
        this.bookingCharges = bookingCharges;
        this.attachments = attachments;
        this.isFilter = isFilter;
        this.facilityId = facilityId;
        this.facilityAddress = facilityAddress;
        this.patientHrn = patientHrn;
        this.chatId = chatId;
        this.roomName = roomName;
        this.rescheduled = rescheduled;
        this.hasPharmacy = hasPharmacy;
        this.chatActivate = chatActivate;
        this.roomActivate = roomActivate;
        this.reason = reason;
        this.reasonMessage = reasonMessage;
        this.hasOrder = hasOrder;
        this.drCallCount = drCallCount;
    }

    /** The server id the remote keys are stored under. */
    public final long getRecordId() {
        // Returns id rather than tableId, so two entities that differ only in tableId report the
        // same record id while equals still tells them apart.
        return id;
    }

    // Same as the primary constructor with tableId set to 0.
    public AppointmentDbEntity(long id, long doctorId, long patientId, String norneVia, LocalDate appointmentDate, String fromTime, LocalDate fromDateTime, String toTime, LocalDate toDateTime, int followUp, int emrFacilityId, int emrAppointmentId, String norneViaDetail, String reasonForVisit, String status, int emrSpecialityId, String type, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String patientName, String patientAvatar, String specialityName, String facilityName, String bookingCharges, List attachments, boolean isFilter, long facilityId, String facilityAddress, String patientHrn, String chatId, String roomName, boolean rescheduled, boolean hasPharmacy, boolean chatActivate, boolean roomActivate, String reason, String reasonMessage, boolean hasOrder, int drCallCount) {
        // Delegating sends every argument through the primary constructor's null checks, so the
        // same rules hold here; attachments arrives as a raw List and is passed on unchanged.
        this(0L, id, doctorId, patientId, norneVia, appointmentDate, fromTime, fromDateTime, toTime, toDateTime, followUp, emrFacilityId, emrAppointmentId, norneViaDetail, reasonForVisit, status, emrSpecialityId, type, doctorName, doctorAvatar, doctorExperience, doctorLanguage, patientName, patientAvatar, specialityName, facilityName, bookingCharges, attachments, isFilter, facilityId, facilityAddress, patientHrn, chatId, roomName, rescheduled, hasPharmacy, chatActivate, roomActivate, reason, reasonMessage, hasOrder, drCallCount);
    }

    @Override
    public final int hashCode() {
        // Folds every field into one int in constructor order, multiplying the running value by 31
        // between fields; for tableId 5 this first step gives 5 * 31 = 155. Overflow simply wraps
        // around, which does no harm to a hash.
        int result = Long.hashCode(this.tableId) * 31;
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = BuilderHelpers.hashLong(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.norneVia, result, 31);
        LocalDate localDate = this.appointmentDate;
        // A null date contributes 0, which matches equals, where two null dates count as equal;
        // with a running value of 155 and a null date this step gives (0 + 155) * 31 = 4805.
        result = ((localDate == null ? 0 : localDate.hashCode()) + result) * 31;
        result = ObjectUtils.hashString(this.fromTime, result, 31);
        LocalDate localDate2 = this.fromDateTime;
        result = ((localDate2 == null ? 0 : localDate2.hashCode()) + result) * 31;
        result = ObjectUtils.hashString(this.toTime, result, 31);
        LocalDate localDate3 = this.toDateTime;
        result = ((localDate3 == null ? 0 : localDate3.hashCode()) + result) * 31;
        result = BuilderHelpers.hashInt(this.followUp, result, 31);
        result = BuilderHelpers.hashInt(this.emrFacilityId, result, 31);
        result = BuilderHelpers.hashInt(this.emrAppointmentId, result, 31);
        result = ObjectUtils.hashString(this.norneViaDetail, result, 31);
        result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
        result = ObjectUtils.hashString(this.status, result, 31);
        result = BuilderHelpers.hashInt(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.type, result, 31);
        result = ObjectUtils.hashString(this.doctorName, result, 31);
        result = ObjectUtils.hashString(this.doctorAvatar, result, 31);
        result = ObjectUtils.hashString(this.doctorExperience, result, 31);
        result = ObjectUtils.hashString(this.doctorLanguage, result, 31);
        result = ObjectUtils.hashString(this.patientName, result, 31);
        result = ObjectUtils.hashString(this.patientAvatar, result, 31);
        result = ObjectUtils.hashString(this.specialityName, result, 31);
        result = ObjectUtils.hashString(this.facilityName, result, 31);
        result = ObjectUtils.hashString(this.bookingCharges, result, 31);
        result = BuilderHelpers.hashList(this.attachments, result, 31);
        // Booleans add 1 for true and 0 for false before the multiply: with a running value of 10
        // and isFilter true this gives (10 + 1) * 31 = 341.
        result = (result + (this.isFilter ? 1 : 0)) * 31;
        result = BuilderHelpers.hashLong(this.facilityId, result, 31);
        result = ObjectUtils.hashString(this.facilityAddress, result, 31);
        result = ObjectUtils.hashString(this.patientHrn, result, 31);
        result = ObjectUtils.hashString(this.chatId, result, 31);
        result = ObjectUtils.hashString(this.roomName, result, 31);
        result = (result + (this.rescheduled ? 1 : 0)) * 31;
        result = (result + (this.hasPharmacy ? 1 : 0)) * 31;
        result = (result + (this.chatActivate ? 1 : 0)) * 31;
        result = (result + (this.roomActivate ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.reason, result, 31);
        result = ObjectUtils.hashString(this.reasonMessage, result, 31);
        result = (result + (this.hasOrder ? 1 : 0)) * 31;
        // drCallCount is added last with no trailing multiply, so the result is the running value
        // plus the count itself.
        return Integer.hashCode(this.drCallCount) + result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in constructor order after the class name; null dates
        // print as null through StringBuilder.append.
        StringBuilder sb = ObjectUtils.newBuilder("AppointmentDbEntity(tableId=");
        sb.append(this.tableId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", norneVia=");
        sb.append(this.norneVia);
        sb.append(", appointmentDate=");
        sb.append(this.appointmentDate);
        sb.append(", fromTime=");
        sb.append(this.fromTime);
        sb.append(", fromDateTime=");
        sb.append(this.fromDateTime);
        sb.append(", toTime=");
        sb.append(this.toTime);
        sb.append(", toDateTime=");
        sb.append(this.toDateTime);
        sb.append(", followUp=");
        sb.append(this.followUp);
        sb.append(", emrFacilityId=");
        sb.append(this.emrFacilityId);
        sb.append(", emrAppointmentId=");
        sb.append(this.emrAppointmentId);
        sb.append(", norneViaDetail=");
        sb.append(this.norneViaDetail);
        sb.append(", reasonForVisit=");
        sb.append(this.reasonForVisit);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", emrSpecialityId=");
        sb.append(this.emrSpecialityId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", doctorName=");
        sb.append(this.doctorName);
        sb.append(", doctorAvatar=");
        sb.append(this.doctorAvatar);
        sb.append(", doctorExperience=");
        sb.append(this.doctorExperience);
        sb.append(", doctorLanguage=");
        sb.append(this.doctorLanguage);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", patientAvatar=");
        sb.append(this.patientAvatar);
        sb.append(", specialityName=");
        sb.append(this.specialityName);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", bookingCharges=");
        sb.append(this.bookingCharges);
        sb.append(", attachments=");
        // The list prints through its own toString, so the text shows the current elements of the
        // caller's list.
        sb.append(this.attachments);
        sb.append(", isFilter=");
        sb.append(this.isFilter);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", facilityAddress=");
        sb.append(this.facilityAddress);
        sb.append(", patientHrn=");
        sb.append(this.patientHrn);
        sb.append(", chatId=");
        sb.append(this.chatId);
        sb.append(", roomName=");
        sb.append(this.roomName);
        sb.append(", rescheduled=");
        sb.append(this.rescheduled);
        sb.append(", hasPharmacy=");
        sb.append(this.hasPharmacy);
        sb.append(", chatActivate=");
        sb.append(this.chatActivate);
        sb.append(", roomActivate=");
        sb.append(this.roomActivate);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", reasonMessage=");
        sb.append(this.reasonMessage);
        sb.append(", hasOrder=");
        sb.append(this.hasOrder);
        sb.append(", drCallCount=");
        // The last value and the closing ')' are handed to ObjectUtils.appendClosing, whose result
        // is the String this method returns.
        return ObjectUtils.appendClosing(sb, this.drCallCount, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        // An object always equals itself, so the field walk is skipped.
        if (this == obj) {
            return true;
        }
        // A null argument or an object of any other type fails instanceof, so the result is false.
        if (!(obj instanceof AppointmentDbEntity)) {
            return false;
        }
        AppointmentDbEntity appointmentDbEntity = (AppointmentDbEntity) obj;
        // Primitive fields are compared with !=, while Strings, dates and the list go through
        // Intrinsics.areEqual, which is true for two nulls and otherwise calls equals on the left
        // value; the chain stops at the first difference, with tableId and the ids checked first.
        if (this.tableId != appointmentDbEntity.tableId || this.id != appointmentDbEntity.id || this.doctorId != appointmentDbEntity.doctorId || this.patientId != appointmentDbEntity.patientId || !Intrinsics.areEqual(this.norneVia, appointmentDbEntity.norneVia) || !Intrinsics.areEqual(this.appointmentDate, appointmentDbEntity.appointmentDate) || !Intrinsics.areEqual(this.fromTime, appointmentDbEntity.fromTime) || !Intrinsics.areEqual(this.fromDateTime, appointmentDbEntity.fromDateTime) || !Intrinsics.areEqual(this.toTime, appointmentDbEntity.toTime) || !Intrinsics.areEqual(this.toDateTime, appointmentDbEntity.toDateTime) || this.followUp != appointmentDbEntity.followUp || this.emrFacilityId != appointmentDbEntity.emrFacilityId || this.emrAppointmentId != appointmentDbEntity.emrAppointmentId || !Intrinsics.areEqual(this.norneViaDetail, appointmentDbEntity.norneViaDetail) || !Intrinsics.areEqual(this.reasonForVisit, appointmentDbEntity.reasonForVisit) || !Intrinsics.areEqual(this.status, appointmentDbEntity.status) || this.emrSpecialityId != appointmentDbEntity.emrSpecialityId || !Intrinsics.areEqual(this.type, appointmentDbEntity.type) || !Intrinsics.areEqual(this.doctorName, appointmentDbEntity.doctorName) || !Intrinsics.areEqual(this.doctorAvatar, appointmentDbEntity.doctorAvatar) || !Intrinsics.areEqual(this.doctorExperience, appointmentDbEntity.doctorExperience) || !Intrinsics.areEqual(this.doctorLanguage, appointmentDbEntity.doctorLanguage) || !Intrinsics.areEqual(this.patientName, appointmentDbEntity.patientName) || !Intrinsics.areEqual(this.patientAvatar, appointmentDbEntity.patientAvatar) || !Intrinsics.areEqual(this.specialityName, appointmentDbEntity.specialityName) || !Intrinsics.areEqual(this.facilityName, appointmentDbEntity.facilityName) || !Intrinsics.areEqual(this.bookingCharges, appointmentDbEntity.bookingCharges) || !Intrinsics.areEqual(this.attachments, appointmentDbEntity.attachments) || this.isFilter != appointmentDbEntity.isFilter || this.facilityId != appointmentDbEntity.facilityId || !Intrinsics.areEqual(this.facilityAddress, appointmentDbEntity.facilityAddress) || !Intrinsics.areEqual(this.patientHrn, appointmentDbEntity.patientHrn) || !Intrinsics.areEqual(this.chatId, appointmentDbEntity.chatId) || !Intrinsics.areEqual(this.roomName, appointmentDbEntity.roomName) || this.rescheduled != appointmentDbEntity.rescheduled || this.hasPharmacy != appointmentDbEntity.hasPharmacy || this.chatActivate != appointmentDbEntity.chatActivate || this.roomActivate != appointmentDbEntity.roomActivate || !Intrinsics.areEqual(this.reason, appointmentDbEntity.reason) || !Intrinsics.areEqual(this.reasonMessage, appointmentDbEntity.reasonMessage) || this.hasOrder != appointmentDbEntity.hasOrder || this.drCallCount != appointmentDbEntity.drCallCount) {
            return false;
        }
        // Reached only when every field compares equal, tableId included, so data built with the
        // shorter constructor never equals the same data carrying a nonzero tableId.
        return true;
    }
}
