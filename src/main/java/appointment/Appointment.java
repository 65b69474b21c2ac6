/*
 * Holds one appointment record as 40 final public fields and gives it value semantics: two
 * instances are equal only when all 40 fields match, and hashCode and toString walk the same
 * fields in the same order as equals. The constructor rejects a null in any of its 26 reference
 * parameters before it assigns anything, so equals, hashCode and toString read those fields
 * without null tests. The 14 primitive ids, counts and flags accept any value. No method changes a
 * field after construction, though the attachments list is held by reference.
 */
package appointment;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

/**
 * The class is final, so no subclass can add state, and the instanceof test in equals stays
 * symmetric: an Appointment can only ever be compared with another Appointment.
 */
public final class Appointment {
    public final boolean chatActivate;
    public final String reason;
    public final String roomName;
    public final boolean roomActivate;
    public final int emrSpecialityId;
    /**
     * A LocalDate carries a calendar date only and no time of day, so this field and toDateTime
     * compare and hash on the date alone.
     */
    public final LocalDate fromDateTime;
    public final int followUp;
    public final String reasonMessage;
    public final LocalDate appointmentDate;
    public final String facilityAddress;
    /**
     * This is the caller's list reference, stored without a copy, so if that list is changed
     * later, equals, hashCode and toString reflect its new contents.
     */
    public final List<String> attachments;
    public final long doctorId;
    public final long id;
    public final String type;
    public final String doctorName;
    public final boolean hasPharmacy;
    public final String doctorExperience;
    public final String reasonForVisit;
    public final long facilityId;
    public final String specialityName;
    public final long patientId;
    public final String doctorLanguage;
    public final String patientHrn;
    public final String norneVia;
    public final String doctorAvatar;
    public final String norneViaDetail;
    public final String fromTime;
    public final String status;
    public final String bookingCharges;
    public final boolean rescheduled;
    public final int emrAppointmentId;
    /**
     * Like fromDateTime, this is a LocalDate and is guaranteed non-null by the constructor check.
     */
    public final LocalDate toDateTime;
    public final String facilityName;
    public final String toTime;
    public final boolean hasOrder;
    public final int drCallCount;
    public final String patientAvatar;
    public final int emrFacilityId;
    public final String chatId;
    public final String patientName;

    /**
     * Every reference parameter is passed to Intrinsics.checkNotNullParameter under its own name before any
     * field is assigned, so if a check throws, construction aborts and no partly filled object
     * escapes. Primitive ids, counts and flags are not checked, and zero or negative values are
     * stored as given.
     */
    public Appointment(long id, long doctorId, long patientId, String bookingCharges, String norneVia, LocalDate appointmentDate, String fromTime, LocalDate fromDateTime, String toTime, LocalDate toDateTime, int followUp, int emrFacilityId, int emrAppointmentId, String norneViaDetail, String reasonForVisit, String status, int emrSpecialityId, String type, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String patientName, String patientAvatar, String patientHrn, String specialityName, String facilityName, List<String> attachments, long facilityId, String facilityAddress, String roomName, String chatId, boolean rescheduled, boolean chatActivate, boolean hasPharmacy, String reason, String reasonMessage, boolean roomActivate, boolean hasOrder, int drCallCount) {
        // The checks run in parameter order, so when several arguments are null the thrown
        // exception names the first one in this sequence. Because all 26 checks come before the
        // first assignment, no field is ever set on a failing call.
        Intrinsics.checkNotNullParameter(bookingCharges, "bookingCharges");
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(fromDateTime, "fromDateTime");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(toDateTime, "toDateTime");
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
        Intrinsics.checkNotNullParameter(patientHrn, "patientHrn");
        Intrinsics.checkNotNullParameter(specialityName, "specialityName");
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(facilityAddress, "facilityAddress");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonMessage, "reasonMessage");
        // Each field is assigned once from the parameter of the same name. Nothing is trimmed,
        // copied or converted on the way in.
        this.id = id;
        this.doctorId = doctorId;
        this.patientId = patientId;
        this.bookingCharges = bookingCharges;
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
        this.patientHrn = patientHrn;
        this.specialityName = specialityName;
        this.facilityName = facilityName;
        // The list is kept as passed: it is checked for null above but not copied, and it may be
        // empty.
        this.attachments = attachments;
        this.facilityId = facilityId;
        this.facilityAddress = facilityAddress;
        this.roomName = roomName;
        this.chatId = chatId;
        this.rescheduled = rescheduled;
        this.chatActivate = chatActivate;
        this.hasPharmacy = hasPharmacy;
        this.reason = reason;
        this.reasonMessage = reasonMessage;
        this.roomActivate = roomActivate;
        this.hasOrder = hasOrder;
        this.drCallCount = drCallCount;
    }

    /**
     * The hash folds all 40 fields in constructor-parameter order, which is also the order equals
     * compares them in. Each step adds a field's hash to the running total and multiplies by 31;
     * int overflow wraps silently, which is expected. For example, with id 5 the seed is
     * Long.hashCode(5) * 31 = 155. Equal objects give equal hashes because every field equals
     * compares also feeds this sum.
     */
    @Override
    public final int hashCode() {
        // Each property is folded into the running hash in declaration order, with multiplier 31.
        int result = Long.hashCode(this.id) * 31;
        // Each helper receives the field value, the running total and 31, and its return value
        // replaces result. The helpers are chosen by type: longs, ints, strings and the list each
        // have their own.
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = BuilderHelpers.hashLong(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.bookingCharges, result, 31);
        result = ObjectUtils.hashString(this.norneVia, result, 31);
        // LocalDate fields are folded inline with their own hashCode. This cannot throw, because
        // the constructor refused null for all three date fields.
        result = (this.appointmentDate.hashCode() + result) * 31;
        result = ObjectUtils.hashString(this.fromTime, result, 31);
        result = (this.fromDateTime.hashCode() + result) * 31;
        result = ObjectUtils.hashString(this.toTime, result, 31);
        result = (this.toDateTime.hashCode() + result) * 31;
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
        result = ObjectUtils.hashString(this.patientHrn, result, 31);
        result = ObjectUtils.hashString(this.specialityName, result, 31);
        result = ObjectUtils.hashString(this.facilityName, result, 31);
        // The list's hash depends on its elements and their order, so the same attachments in
        // another order give a different hash.
        result = BuilderHelpers.hashList(this.attachments, result, 31);
        result = BuilderHelpers.hashLong(this.facilityId, result, 31);
        result = ObjectUtils.hashString(this.facilityAddress, result, 31);
        result = ObjectUtils.hashString(this.roomName, result, 31);
        result = ObjectUtils.hashString(this.chatId, result, 31);
        // A boolean contributes 1 for true and 0 for false before the multiply. For example, a
        // running value of 10 with rescheduled true becomes (10 + 1) * 31 = 341, and with false it
        // becomes 310.
        result = (result + (this.rescheduled ? 1 : 0)) * 31;
        result = (result + (this.chatActivate ? 1 : 0)) * 31;
        result = (result + (this.hasPharmacy ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.reason, result, 31);
        result = ObjectUtils.hashString(this.reasonMessage, result, 31);
        result = (result + (this.roomActivate ? 1 : 0)) * 31;
        result = (result + (this.hasOrder ? 1 : 0)) * 31;
        // The last field is added without a final multiply. Integer.hashCode returns the int
        // itself, so a running value of 341 with drCallCount 3 ends at 344.
        return Integer.hashCode(this.drCallCount) + result;
    }

    /**
     * Returns true only for another Appointment whose 40 fields all match. Primitives compare with
     * == and references through Intrinsics.areEqual, which is a null-safe equals. The first
     * mismatch returns false at once, so the remaining fields are not read.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first so that comparing an object with itself skips all 40 field
        // tests.
        if (this == obj) {
            return true;
        }
        // The instanceof test is false for null, so equals(null) returns false here without a
        // separate null check.
        if (!(obj instanceof Appointment)) {
            return false;
        }
        Appointment appointment = (Appointment) obj;
        if (this.id != appointment.id) {
            return false;
        }
        if (this.doctorId != appointment.doctorId) {
            return false;
        }
        if (this.patientId != appointment.patientId) {
            return false;
        }
        // Strings match by content, not by reference, so two separately built but identical texts
        // are equal.
        if (!Intrinsics.areEqual(this.bookingCharges, appointment.bookingCharges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, appointment.norneVia)) {
            return false;
        }
        // LocalDate equality compares the date value, so two instances for the same day are equal
        // even if they were parsed from different sources.
        if (!Intrinsics.areEqual(this.appointmentDate, appointment.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, appointment.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDateTime, appointment.fromDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, appointment.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDateTime, appointment.toDateTime)) {
            return false;
        }
        if (this.followUp != appointment.followUp) {
            return false;
        }
        if (this.emrFacilityId != appointment.emrFacilityId) {
            return false;
        }
        if (this.emrAppointmentId != appointment.emrAppointmentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneViaDetail, appointment.norneViaDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, appointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, appointment.status)) {
            return false;
        }
        if (this.emrSpecialityId != appointment.emrSpecialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, appointment.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, appointment.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, appointment.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorExperience, appointment.doctorExperience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorLanguage, appointment.doctorLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, appointment.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientAvatar, appointment.patientAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientHrn, appointment.patientHrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, appointment.specialityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityName, appointment.facilityName)) {
            return false;
        }
        // List equality compares size and then each element in order: the same attachments in a
        // different order make the appointments unequal.
        if (!Intrinsics.areEqual(this.attachments, appointment.attachments)) {
            return false;
        }
        if (this.facilityId != appointment.facilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityAddress, appointment.facilityAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomName, appointment.roomName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatId, appointment.chatId)) {
            return false;
        }
        if (this.rescheduled != appointment.rescheduled) {
            return false;
        }
        if (this.chatActivate != appointment.chatActivate) {
            return false;
        }
        if (this.hasPharmacy != appointment.hasPharmacy) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, appointment.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonMessage, appointment.reasonMessage)) {
            return false;
        }
        if (this.roomActivate != appointment.roomActivate) {
            return false;
        }
        if (this.hasOrder != appointment.hasOrder) {
            return false;
        }
        // drCallCount is the last field checked. Reaching the return below means every field
        // matched.
        if (this.drCallCount != appointment.drCallCount) {
            return false;
        }
        return true;
    }

    /**
     * Builds a text of the form name=value for every field, in the same order as equals and
     * hashCode, starting from the builder ObjectUtils.newBuilder returns for the opening label.
     * This text includes patient and doctor details, so anything that logs it logs them too.
     */
    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("Appointment(id=");
        sb.append(this.id);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", bookingCharges=");
        sb.append(this.bookingCharges);
        sb.append(", norneVia=");
        sb.append(this.norneVia);
        sb.append(", appointmentDate=");
        // A LocalDate is written through its toString, which gives the ISO form year-month-day.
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
        sb.append(", patientHrn=");
        sb.append(this.patientHrn);
        sb.append(", specialityName=");
        sb.append(this.specialityName);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", attachments=");
        // The list is printed through its own toString, which lists the elements in their order.
        sb.append(this.attachments);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", facilityAddress=");
        sb.append(this.facilityAddress);
        sb.append(", roomName=");
        sb.append(this.roomName);
        sb.append(", chatId=");
        sb.append(this.chatId);
        sb.append(", rescheduled=");
        sb.append(this.rescheduled);
        sb.append(", chatActivate=");
        sb.append(this.chatActivate);
        sb.append(", hasPharmacy=");
        sb.append(this.hasPharmacy);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", reasonMessage=");
        sb.append(this.reasonMessage);
        sb.append(", roomActivate=");
        sb.append(this.roomActivate);
        sb.append(", hasOrder=");
        sb.append(this.hasOrder);
        sb.append(", drCallCount=");
        // The last value and the closing parenthesis go through ObjectUtils.appendClosing, whose
        // return value is the finished string.
        return ObjectUtils.appendClosing(sb, this.drCallCount, ')');
    }
}
