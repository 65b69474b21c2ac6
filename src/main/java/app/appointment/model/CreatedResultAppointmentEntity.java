/*
 * Holds sixteen values for one appointment record in public final fields: ids, date and times,
 * several doctor and speciality texts, attachments, a status and a nested PaymentEntity. The
 * constructor requires six object arguments, and the other eight object arguments may be null.
 * equals and hashCode cover every field and pass paymentEntity to PaymentEntity's own equals and
 * hashCode, so two records match only when their payments match field by field. toString nests the
 * payment's text inside its own.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Two instances with the same appointmentId but any other differing field, including a nested
 * payment field, are not equal.
 */
public final class CreatedResultAppointmentEntity {
    /**
     * appointmentId is a primitive long, so it is never null. It is the first value compared in
     * equals and the seed of hashCode.
     */
    public final long appointmentId;
    public final String appointmentDate;
    public final String appointmentFromTime;
    public final String appointmentToTime;
    public final String appointmentType;
    /**
     * doctorId is a long here, while the request models carry doctorId as a nullable String.
     */
    public final long doctorId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String doctorExperience;
    public final String doctorLanguage;
    public final String emrSpecialityId;
    public final String specialityName;
    public final String reasonForVisit;
    /**
     * attachments is one of the six values the constructor requires, so the list is never null,
     * though it may be empty. The caller's reference is kept, and equality compares elements in
     * order.
     */
    public final List<String> attachments;
    public final String status;
    /**
     * paymentEntity is optional. A null here compares equal only to another null, and it adds 0 to
     * the hash.
     */
    public final PaymentEntity paymentEntity;

    /**
     * The six checked parameters are appointmentDate, appointmentFromTime, appointmentToTime,
     * doctorName, emrSpecialityId and attachments. The first null among them throws, naming that
     * parameter, before any field is assigned.
     */
    public CreatedResultAppointmentEntity(long appointmentId, String appointmentDate, String appointmentFromTime, String appointmentToTime, String appointmentType, long doctorId, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String emrSpecialityId, String specialityName, String reasonForVisit, List<String> attachments, String status, PaymentEntity paymentEntity) {
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(appointmentFromTime, "appointmentFromTime");
        Intrinsics.checkNotNullParameter(appointmentToTime, "appointmentToTime");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.appointmentId = appointmentId;
        this.appointmentDate = appointmentDate;
        this.appointmentFromTime = appointmentFromTime;
        this.appointmentToTime = appointmentToTime;
        this.appointmentType = appointmentType;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.doctorAvatar = doctorAvatar;
        this.doctorExperience = doctorExperience;
        this.doctorLanguage = doctorLanguage;
        this.emrSpecialityId = emrSpecialityId;
        this.specialityName = specialityName;
        this.reasonForVisit = reasonForVisit;
        this.attachments = attachments;
        this.status = status;
        this.paymentEntity = paymentEntity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or any non-matching type returns false. Since the class is final, this test is
        // exact.
        if (!(other instanceof CreatedResultAppointmentEntity)) {
            return false;
        }
        CreatedResultAppointmentEntity createdResultAppointmentEntity = (CreatedResultAppointmentEntity) other;
        // The primitive ids are compared with !=. The other fields, including paymentEntity, go
        // through Intrinsics.areEqual.
        if (this.appointmentId != createdResultAppointmentEntity.appointmentId) {
            return false;
        }
        // Each object field is compared with the null-safe Intrinsics.areEqual, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.appointmentDate, createdResultAppointmentEntity.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentFromTime, createdResultAppointmentEntity.appointmentFromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentToTime, createdResultAppointmentEntity.appointmentToTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, createdResultAppointmentEntity.appointmentType)) {
            return false;
        }
        if (this.doctorId != createdResultAppointmentEntity.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, createdResultAppointmentEntity.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, createdResultAppointmentEntity.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorExperience, createdResultAppointmentEntity.doctorExperience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorLanguage, createdResultAppointmentEntity.doctorLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createdResultAppointmentEntity.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, createdResultAppointmentEntity.specialityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createdResultAppointmentEntity.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createdResultAppointmentEntity.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, createdResultAppointmentEntity.status)) {
            return false;
        }
        // Delegates to PaymentEntity.equals, which compares all twenty-one payment fields, so a
        // difference in any one of them makes the records unequal.
        if (!Intrinsics.areEqual(this.paymentEntity, createdResultAppointmentEntity.paymentEntity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the high and low 32 bits of the value. For appointmentId 7 that gives
        // 7, so the running hash starts at 7 * 31 = 217.
        int hash = Long.hashCode(this.appointmentId) * 31;
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentFromTime, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentToTime, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentType, hash, 31);
        // doctorId goes through BuilderHelpers.hashLong with the running hash and 31, the same
        // form the String fields use with ObjectUtils.hashString.
        hash = BuilderHelpers.hashLong(this.doctorId, hash, 31);
        hash = ObjectUtils.hashString(this.doctorName, hash, 31);
        hash = ObjectUtils.hashString(this.doctorAvatar, hash, 31);
        hash = ObjectUtils.hashString(this.doctorExperience, hash, 31);
        hash = ObjectUtils.hashString(this.doctorLanguage, hash, 31);
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.specialityName, hash, 31);
        String reasonForVisit = this.reasonForVisit;
        // reasonForVisit and paymentEntity are the only fields here with an explicit null guard, and null adds 0.
        hash = (hash + (reasonForVisit == null ? 0 : reasonForVisit.hashCode())) * 31;
        // attachments cannot be null after construction and is passed to BuilderHelpers.hashList
        // with the running hash and 31.
        hash = BuilderHelpers.hashList(this.attachments, hash, 31);
        hash = ObjectUtils.hashString(this.status, hash, 31);
        // The payment's hash is added last with no multiply. When paymentEntity is null, the
        // result is the hash reached after status.
        return (this.paymentEntity == null ? 0 : this.paymentEntity.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints paymentEntity through its own toString, so the nested
        // payment's full text, or "null", appears inside this one.
        StringBuilder builder = ObjectUtils.newBuilder("CreatedResultAppointmentEntity(appointmentId=");
        builder.append(this.appointmentId);
        builder.append(", appointmentDate=");
        builder.append(this.appointmentDate);
        builder.append(", appointmentFromTime=");
        builder.append(this.appointmentFromTime);
        builder.append(", appointmentToTime=");
        builder.append(this.appointmentToTime);
        builder.append(", appointmentType=");
        builder.append(this.appointmentType);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", doctorAvatar=");
        builder.append(this.doctorAvatar);
        builder.append(", doctorExperience=");
        builder.append(this.doctorExperience);
        builder.append(", doctorLanguage=");
        builder.append(this.doctorLanguage);
        builder.append(", emrSpecialityId=");
        builder.append(this.emrSpecialityId);
        builder.append(", specialityName=");
        builder.append(this.specialityName);
        builder.append(", reasonForVisit=");
        builder.append(this.reasonForVisit);
        builder.append(", attachments=");
        builder.append(this.attachments);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", paymentEntity=");
        builder.append(this.paymentEntity);
        builder.append(')');
        return builder.toString();
    }
}
