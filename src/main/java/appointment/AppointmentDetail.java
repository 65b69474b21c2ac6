/*
 * Holds a detailed view of one appointment as 41 final public fields, with field-by-field equals,
 * hashCode and toString. Unlike Appointment, it keeps appointmentDate as a String and the three
 * emr ids as longs. It also allows six reference fields to be null: attachments, doctor, remark,
 * payment, typeAppointment and attachmentIds. Every method that reads those six guards them:
 * hashCode substitutes 0, equals uses null-safe comparison, and toString prints the word null.
 * Three constructor parameters are stored under different field names: doctorDetail, refereeDao
 * and consultationMode.
 */
package appointment;

import app.appointment.model.PaymentEntity;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;

import app.consultation.ConsultationMode;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

/**
 * The class is final, so the instanceof check in equals cannot be fooled by a subclass that adds
 * fields.
 */
public final class AppointmentDetail {
    /**
     * This is plain text, not a date type, so two values that name the same day but are written
     * differently compare as unequal.
     */
    public final String appointmentDate;
    /**
     * This field may be null, which is distinct from an empty list: the two differ in equals, and
     * null adds 0 to the hash.
     */
    public final List<String> attachments;
    public final long doctorId;
    public final String doctorName;
    public final String doctorFeesOnType;
    public final long emrAppointmentId;
    public final long emrFacilityId;
    public final long emrSpecialityId;
    public final String facilityName;
    public final String fromTime;
    public final String norneVia;
    public final long id;
    public final long patientId;
    public final String patientName;
    public final String reasonForVisit;
    public final String specialityName;
    public final String toTime;
    public final String type;
    public final String chatId;
    public final String roomName;
    public final boolean roomActivate;
    /**
     * This field is filled from the constructor parameter doctorDetail and may be null.
     */
    public final DoctorDetail doctor;
    public final String reason;
    public final String norneViaDetail;
    public final String facilityAddress;
    public final long facilityId;
    public final boolean rescheduled;
    public final String patientHrn;
    public final boolean hasPharmacy;
    public final boolean chatActivate;
    public final String reasonMessage;
    /**
     * remark is one of the few String fields the constructor does not check, so it may be null.
     */
    public final String remark;
    public final String bookingCharges;
    /**
     * This field is filled from the constructor parameter refereeDao and may be null.
     */
    public final PaymentEntity payment;
    /**
     * This field is filled from the constructor parameter consultationMode and may be null.
     */
    public final ConsultationMode typeAppointment;
    /**
     * This list is stored without a copy and may be null. Changes made through the caller's
     * reference show up in equals and hashCode.
     */
    public final List<Long> attachmentIds;
    public final boolean hasOrder;
    public final int drCallCount;
    public final boolean reschedulable;
    public final boolean hasRescheduled;
    /**
     * This String is checked non-null, which lets hashCode call packageCode.hashCode() directly in
     * its final step.
     */
    public final String packageCode;

    /**
     * Twenty String parameters pass through Intrinsics.checkNotNullParameter. attachments, doctorDetail,
     * remark, refereeDao, consultationMode and attachmentIds are not checked and are stored
     * whatever they hold, null included.
     */
    public AppointmentDetail(String appointmentDate, List<String> attachments, long doctorId, String doctorName, String doctorFeesOnType, long emrAppointmentId, long emrFacilityId, long emrSpecialityId, String facilityName, String fromTime, String norneVia, long id, long patientId, String patientName, String reasonForVisit, String specialityName, String toTime, String type, String chatId, String roomName, boolean roomActivate, DoctorDetail doctorDetail, String reason, String norneViaDetail, String facilityAddress, long facilityId, boolean rescheduled, String patientHrn, boolean hasPharmacy, boolean chatActivate, String reasonMessage, String remark, String bookingCharges, PaymentEntity refereeDao, ConsultationMode consultationMode, List<Long> attachmentIds, boolean hasOrder, int drCallCount, boolean reschedulable, boolean hasRescheduled, String packageCode) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first in this list, and no field has been assigned yet.
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(doctorFeesOnType, "doctorFeesOnType");
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(reasonForVisit, "reasonForVisit");
        Intrinsics.checkNotNullParameter(specialityName, "specialityName");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(roomName, "roomName");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(norneViaDetail, "norneViaDetail");
        Intrinsics.checkNotNullParameter(facilityAddress, "facilityAddress");
        Intrinsics.checkNotNullParameter(patientHrn, "patientHrn");
        Intrinsics.checkNotNullParameter(reasonMessage, "reasonMessage");
        Intrinsics.checkNotNullParameter(bookingCharges, "bookingCharges");
        Intrinsics.checkNotNullParameter(packageCode, "packageCode");
        this.appointmentDate = appointmentDate;
        // attachments is assigned without any null check or copy.
        this.attachments = attachments;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.doctorFeesOnType = doctorFeesOnType;
        this.emrAppointmentId = emrAppointmentId;
        this.emrFacilityId = emrFacilityId;
        this.emrSpecialityId = emrSpecialityId;
        this.facilityName = facilityName;
        this.fromTime = fromTime;
        this.norneVia = norneVia;
        this.id = id;
        this.patientId = patientId;
        this.patientName = patientName;
        this.reasonForVisit = reasonForVisit;
        this.specialityName = specialityName;
        this.toTime = toTime;
        this.type = type;
        this.chatId = chatId;
        this.roomName = roomName;
        this.roomActivate = roomActivate;
        // The parameter doctorDetail is stored in the field named doctor, which is the name
        // equals, hashCode and toString use.
        this.doctor = doctorDetail;
        this.reason = reason;
        this.norneViaDetail = norneViaDetail;
        this.facilityAddress = facilityAddress;
        this.facilityId = facilityId;
        this.rescheduled = rescheduled;
        this.patientHrn = patientHrn;
        this.hasPharmacy = hasPharmacy;
        this.chatActivate = chatActivate;
        this.reasonMessage = reasonMessage;
        this.remark = remark;
        this.bookingCharges = bookingCharges;
        // The parameter refereeDao is stored in the field named payment.
        this.payment = refereeDao;
        // The parameter consultationMode is stored in the field named typeAppointment.
        this.typeAppointment = consultationMode;
        this.attachmentIds = attachmentIds;
        this.hasOrder = hasOrder;
        this.drCallCount = drCallCount;
        this.reschedulable = reschedulable;
        this.hasRescheduled = hasRescheduled;
        this.packageCode = packageCode;
    }

    /**
     * Folds all 41 fields in constructor-parameter order, using the same add-then-multiply-by-31
     * scheme as Appointment, with silent int overflow. The six nullable references contribute 0
     * when null. The checked Strings go straight to their hash helpers, because the constructor
     * guarantees they are non-null.
     */
    @Override
    public final int hashCode() {
        // Each property is folded into the running hash in declaration order, with multiplier 31.
        int result = this.appointmentDate.hashCode() * 31;
        // The field is read into a local once, so the null test and the hashCode call see the same
        // reference.
        List<String> attachments = this.attachments;
        // A null list adds nothing before the multiply. With a running value of 7 this step gives
        // 7 * 31 = 217, while a non-null list adds its element-based hash first.
        result = (result + (attachments == null ? 0 : attachments.hashCode())) * 31;
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = ObjectUtils.hashString(this.doctorName, result, 31);
        result = ObjectUtils.hashString(this.doctorFeesOnType, result, 31);
        result = BuilderHelpers.hashLong(this.emrAppointmentId, result, 31);
        result = BuilderHelpers.hashLong(this.emrFacilityId, result, 31);
        result = BuilderHelpers.hashLong(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.facilityName, result, 31);
        result = ObjectUtils.hashString(this.fromTime, result, 31);
        result = ObjectUtils.hashString(this.norneVia, result, 31);
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = BuilderHelpers.hashLong(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.patientName, result, 31);
        result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
        result = ObjectUtils.hashString(this.specialityName, result, 31);
        result = ObjectUtils.hashString(this.toTime, result, 31);
        result = ObjectUtils.hashString(this.type, result, 31);
        result = ObjectUtils.hashString(this.chatId, result, 31);
        result = ObjectUtils.hashString(this.roomName, result, 31);
        result = (result + (this.roomActivate ? 1 : 0)) * 31;
        // When doctor is null this step only multiplies: a running value of 2 becomes 62.
        // Otherwise the DoctorDetail's own hashCode is added first.
        result = ((this.doctor == null ? 0 : this.doctor.hashCode()) + result) * 31;
        result = ObjectUtils.hashString(this.reason, result, 31);
        result = ObjectUtils.hashString(this.norneViaDetail, result, 31);
        result = ObjectUtils.hashString(this.facilityAddress, result, 31);
        result = BuilderHelpers.hashLong(this.facilityId, result, 31);
        result = (result + (this.rescheduled ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.patientHrn, result, 31);
        result = (result + (this.hasPharmacy ? 1 : 0)) * 31;
        result = (result + (this.chatActivate ? 1 : 0)) * 31;
        result = ObjectUtils.hashString(this.reasonMessage, result, 31);
        String remark = this.remark;
        // remark is the only String hashed through an inline null test rather than a helper,
        // because it is the only String the constructor leaves unchecked.
        result = (result + (remark == null ? 0 : remark.hashCode())) * 31;
        result = ObjectUtils.hashString(this.bookingCharges, result, 31);
        // payment and typeAppointment below are also nullable and fall back to 0 in the same way.
        result = ((this.payment == null ? 0 : this.payment.hashCode()) + result) * 31;
        result = ((this.typeAppointment == null ? 0 : this.typeAppointment.hashCode()) + result) * 31;
        List<Long> attachmentIds = this.attachmentIds;
        result = (result + (attachmentIds != null ? attachmentIds.hashCode() : 0)) * 31;
        result = (result + (this.hasOrder ? 1 : 0)) * 31;
        // drCallCount is an int here, so it goes through the int helper. Unlike in Appointment, it
        // is not the last field.
        result = BuilderHelpers.hashInt(this.drCallCount, result, 31);
        result = (result + (this.reschedulable ? 1 : 0)) * 31;
        result = (result + (this.hasRescheduled ? 1 : 0)) * 31;
        // packageCode is added last without a trailing multiply. Because of the constructor check
        // it is never null here.
        return this.packageCode.hashCode() + result;
    }

    /**
     * This follows Appointment.equals: the class is final, fields are compared in hash order, and
     * the first mismatch returns false. The unchecked reference fields are compared through
     * Intrinsics.areEqual like the rest.
     */
    @Override
    public final boolean equals(Object obj) {
        // An object compared with itself returns at once without reading any field.
        if (this == obj) {
            return true;
        }
        // The instanceof test is false for null and for any other type.
        if (!(obj instanceof AppointmentDetail)) {
            return false;
        }
        AppointmentDetail appointmentDetail = (AppointmentDetail) obj;
        if (!Intrinsics.areEqual(this.appointmentDate, appointmentDetail.appointmentDate)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, but null and an empty list as different.
        if (!Intrinsics.areEqual(this.attachments, appointmentDetail.attachments)) {
            return false;
        }
        if (this.doctorId != appointmentDetail.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, appointmentDetail.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorFeesOnType, appointmentDetail.doctorFeesOnType)) {
            return false;
        }
        if (this.emrAppointmentId != appointmentDetail.emrAppointmentId) {
            return false;
        }
        if (this.emrFacilityId != appointmentDetail.emrFacilityId) {
            return false;
        }
        if (this.emrSpecialityId != appointmentDetail.emrSpecialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityName, appointmentDetail.facilityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, appointmentDetail.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, appointmentDetail.norneVia)) {
            return false;
        }
        if (this.id != appointmentDetail.id) {
            return false;
        }
        if (this.patientId != appointmentDetail.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, appointmentDetail.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, appointmentDetail.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, appointmentDetail.specialityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, appointmentDetail.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, appointmentDetail.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatId, appointmentDetail.chatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roomName, appointmentDetail.roomName)) {
            return false;
        }
        if (this.roomActivate != appointmentDetail.roomActivate) {
            return false;
        }
        // A non-null doctor is compared through DoctorDetail's own equals, and two null doctors
        // count as equal.
        if (!Intrinsics.areEqual(this.doctor, appointmentDetail.doctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, appointmentDetail.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneViaDetail, appointmentDetail.norneViaDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityAddress, appointmentDetail.facilityAddress)) {
            return false;
        }
        if (this.facilityId != appointmentDetail.facilityId) {
            return false;
        }
        if (this.rescheduled != appointmentDetail.rescheduled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientHrn, appointmentDetail.patientHrn)) {
            return false;
        }
        if (this.hasPharmacy != appointmentDetail.hasPharmacy) {
            return false;
        }
        if (this.chatActivate != appointmentDetail.chatActivate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonMessage, appointmentDetail.reasonMessage)) {
            return false;
        }
        // remark may be null on either side. Null matches only null.
        if (!Intrinsics.areEqual(this.remark, appointmentDetail.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookingCharges, appointmentDetail.bookingCharges)) {
            return false;
        }
        // payment and typeAppointment below are nullable and are compared with the same null-safe
        // rule.
        if (!Intrinsics.areEqual(this.payment, appointmentDetail.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeAppointment, appointmentDetail.typeAppointment)) {
            return false;
        }
        // Lists are equal only with the same Long values in the same order. Long.equals compares
        // by value, not by box identity.
        if (!Intrinsics.areEqual(this.attachmentIds, appointmentDetail.attachmentIds)) {
            return false;
        }
        if (this.hasOrder != appointmentDetail.hasOrder) {
            return false;
        }
        if (this.drCallCount != appointmentDetail.drCallCount) {
            return false;
        }
        if (this.reschedulable != appointmentDetail.reschedulable) {
            return false;
        }
        if (this.hasRescheduled != appointmentDetail.hasRescheduled) {
            return false;
        }
        // packageCode is the last field checked. Getting past it means every one of the 41 fields
        // matched.
        if (!Intrinsics.areEqual(this.packageCode, appointmentDetail.packageCode)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the name=value text for every field in equals order. The nullable fields print the
     * word null when unset, so an absent payment and an empty-looking value can be told apart.
     */
    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("AppointmentDetail(appointmentDate=");
        sb.append(this.appointmentDate);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", doctorName=");
        sb.append(this.doctorName);
        sb.append(", doctorFeesOnType=");
        sb.append(this.doctorFeesOnType);
        sb.append(", emrAppointmentId=");
        sb.append(this.emrAppointmentId);
        sb.append(", emrFacilityId=");
        sb.append(this.emrFacilityId);
        sb.append(", emrSpecialityId=");
        sb.append(this.emrSpecialityId);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", fromTime=");
        sb.append(this.fromTime);
        sb.append(", norneVia=");
        sb.append(this.norneVia);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", reasonForVisit=");
        sb.append(this.reasonForVisit);
        sb.append(", specialityName=");
        sb.append(this.specialityName);
        sb.append(", toTime=");
        sb.append(this.toTime);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", chatId=");
        sb.append(this.chatId);
        sb.append(", roomName=");
        sb.append(this.roomName);
        sb.append(", roomActivate=");
        sb.append(this.roomActivate);
        sb.append(", doctor=");
        // A non-null doctor is printed through DoctorDetail's own toString.
        sb.append(this.doctor);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", norneViaDetail=");
        sb.append(this.norneViaDetail);
        sb.append(", facilityAddress=");
        sb.append(this.facilityAddress);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", rescheduled=");
        sb.append(this.rescheduled);
        sb.append(", patientHrn=");
        sb.append(this.patientHrn);
        sb.append(", hasPharmacy=");
        sb.append(this.hasPharmacy);
        sb.append(", chatActivate=");
        sb.append(this.chatActivate);
        sb.append(", reasonMessage=");
        sb.append(this.reasonMessage);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", bookingCharges=");
        sb.append(this.bookingCharges);
        sb.append(", payment=");
        sb.append(this.payment);
        sb.append(", typeAppointment=");
        sb.append(this.typeAppointment);
        sb.append(", attachmentIds=");
        sb.append(this.attachmentIds);
        sb.append(", hasOrder=");
        sb.append(this.hasOrder);
        sb.append(", drCallCount=");
        sb.append(this.drCallCount);
        sb.append(", reschedulable=");
        sb.append(this.reschedulable);
        sb.append(", hasRescheduled=");
        sb.append(this.hasRescheduled);
        sb.append(", packageCode=");
        // ObjectUtils.appendClosing receives the builder, packageCode and the closing parenthesis,
        // and its return value is the result.
        return ObjectUtils.appendClosing(sb, this.packageCode, ')');
    }
}
