/*
 * Holds an appointment as returned after an update: its date, time window, type, reason and
 * attachments, together with the doctor's id, name, avatar, experience and language and the
 * speciality id and name. The constructor rejects null in six parameters, namely appointmentDate,
 * appointmentFromTime, appointmentToTime, doctorName, emrSpecialityId and attachments, and the
 * other reference fields may be null. Unlike the two update entities, attachments is required and
 * there is no attachmentIds list. equals, hashCode and toString each read all fourteen fields.
 */
package app.appointment.model;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedResultAppointmentEntity {
    public final long appointmentId;
    /**
     * Never null after construction, though it may be empty.
     */
    public final List<String> attachments;
    /**
     * Not null-checked, unlike appointmentDate and the two times; equals and hashCode both accept
     * null here.
     */
    public final String appointmentType;
    public final String appointmentDate;
    public final String appointmentFromTime;
    public final String appointmentToTime;
    /**
     * doctorExperience, doctorLanguage and doctorAvatar are all optional strings that may be null.
     */
    public final String doctorExperience;
    public final String doctorName;
    public final String doctorLanguage;
    public final String doctorAvatar;
    public final String reasonForVisit;
    public final String emrSpecialityId;
    public final long doctorId;
    /**
     * Optional; of the two speciality fields only emrSpecialityId is required.
     */
    public final String specialityName;

    /**
     * Parameter order differs from the declarations: the appointment fields come first, then
     * doctorId and the doctor details, then the speciality pair, reasonForVisit and attachments.
     * The six checks run before any assignment, so a null in one of them throws an exception
     * naming that parameter and no object is built.
     */
    public UpdatedResultAppointmentEntity(long appointmentId, String appointmentDate, String appointmentFromTime, String appointmentToTime, String appointmentType, long doctorId, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String emrSpecialityId, String specialityName, String reasonForVisit, List<String> attachments) {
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
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other type; the class is final, so equality stays symmetric.
        if (!(other instanceof UpdatedResultAppointmentEntity)) {
            return false;
        }
        UpdatedResultAppointmentEntity updatedResultAppointmentEntity = (UpdatedResultAppointmentEntity) other;
        // The two long ids compare with ==; every other field goes through Intrinsics.areEqual,
        // which matches two nulls and otherwise uses equals, so attachments match only with equal
        // elements in the same order.
        return this.appointmentId == updatedResultAppointmentEntity.appointmentId && Intrinsics.areEqual(this.appointmentDate, updatedResultAppointmentEntity.appointmentDate) && Intrinsics.areEqual(this.appointmentFromTime, updatedResultAppointmentEntity.appointmentFromTime) && Intrinsics.areEqual(this.appointmentToTime, updatedResultAppointmentEntity.appointmentToTime) && Intrinsics.areEqual(this.appointmentType, updatedResultAppointmentEntity.appointmentType) && this.doctorId == updatedResultAppointmentEntity.doctorId && Intrinsics.areEqual(this.doctorName, updatedResultAppointmentEntity.doctorName) && Intrinsics.areEqual(this.doctorAvatar, updatedResultAppointmentEntity.doctorAvatar) && Intrinsics.areEqual(this.doctorExperience, updatedResultAppointmentEntity.doctorExperience) && Intrinsics.areEqual(this.doctorLanguage, updatedResultAppointmentEntity.doctorLanguage) && Intrinsics.areEqual(this.emrSpecialityId, updatedResultAppointmentEntity.emrSpecialityId) && Intrinsics.areEqual(this.specialityName, updatedResultAppointmentEntity.specialityName) && Intrinsics.areEqual(this.reasonForVisit, updatedResultAppointmentEntity.reasonForVisit) && Intrinsics.areEqual(this.attachments, updatedResultAppointmentEntity.attachments);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences only the fields given to Intrinsics.checkNotNullParameter.
        // appointmentType, doctorAvatar, doctorExperience, doctorLanguage, specialityName and
        // reasonForVisit may be null and then contribute 0.
        int iHashCode = ((((((((Long.hashCode(this.appointmentId) * 31) + this.appointmentDate.hashCode()) * 31) + this.appointmentFromTime.hashCode()) * 31) + this.appointmentToTime.hashCode()) * 31) + Objects.hashCode(this.appointmentType)) * 31;
        long doctorId = this.doctorId;
        // (int) (doctorId ^ (doctorId >>> 32)) folds the high 32 bits into the low ones, giving
        // the same value as Long.hashCode. Example: doctorId 7 gives 7; doctorId 4294967296 shifts
        // to 1, xors to 4294967297 and casts down to 1.
        int iHashCode2 = (((((((((iHashCode + ((int) (doctorId ^ (doctorId >>> 32)))) * 31) + this.doctorName.hashCode()) * 31) + Objects.hashCode(this.doctorAvatar)) * 31) + Objects.hashCode(this.doctorExperience)) * 31) + Objects.hashCode(this.doctorLanguage)) * 31;
        // emrSpecialityId is required, so it is dereferenced directly, while the optional
        // specialityName next goes through Objects.hashCode.
        int iHashCode3 = (iHashCode2 + this.emrSpecialityId.hashCode()) * 31;
        int iHashCode4 = (iHashCode3 + Objects.hashCode(this.specialityName)) * 31;
        String reasonForVisit = this.reasonForVisit;
        // reasonForVisit contributes 0 when null. attachments is dereferenced with no null
        // check, unlike the lists in the two update entities.
        return ((iHashCode4 + (reasonForVisit != null ? reasonForVisit.hashCode() : 0)) * 31) + this.attachments.hashCode();
    }

    @Override
    public final String toString() {
        // Prints doctorName and reasonForVisit in full, and a null optional field appears as the
        // text null.
        return "UpdatedResultAppointmentEntity(appointmentId=" + this.appointmentId + ", appointmentDate=" + this.appointmentDate + ", appointmentFromTime=" + this.appointmentFromTime + ", appointmentToTime=" + this.appointmentToTime + ", appointmentType=" + this.appointmentType + ", doctorId=" + this.doctorId + ", doctorName=" + this.doctorName + ", doctorAvatar=" + this.doctorAvatar + ", doctorExperience=" + this.doctorExperience + ", doctorLanguage=" + this.doctorLanguage + ", emrSpecialityId=" + this.emrSpecialityId + ", specialityName=" + this.specialityName + ", reasonForVisit=" + this.reasonForVisit + ", attachments=" + this.attachments + ')';
    }
}
