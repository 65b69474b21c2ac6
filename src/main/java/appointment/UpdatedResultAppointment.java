/*
 * Holds one appointment, with its date, start and end times and type, together with the doctor's
 * id, name, avatar, experience and language and the speciality id and name, as an immutable value
 * object. Arguments are checked before any field is stored. equals, hashCode and toString then
 * traverse the fourteen fields in the same declared order, so hashCode draws on every field that
 * equals compares. Because the checks guarantee non-null values, hashCode can call hashCode
 * directly on the attachments list and hash most strings without inline null checks.
 */
package appointment;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The fields are public and final and cannot be reassigned. The attachments list itself can still
 * be changed through other references.
 */
public final class UpdatedResultAppointment {
    public final long appointmentId;
    public final String appointmentDate;
    public final String appointmentFromTime;
    public final String appointmentToTime;
    public final String appointmentType;
    public final long doctorId;
    public final String doctorName;
    public final String doctorAvatar;
    public final String doctorExperience;
    public final String doctorLanguage;
    public final String emrSpecialityId;
    public final String specialityName;
    public final String reasonForVisit;
    /**
     * The constructor guarantees that this list is non-null, but it may be empty. An empty list
     * has a List hash of 1.
     */
    public final List<String> attachments;

    /**
     * Each check throws before any field is assigned, so a null in a checked argument leaves no
     * partly built instance.
     */
    public UpdatedResultAppointment(long appointmentId, String appointmentDate,
            String appointmentFromTime, String appointmentToTime, String appointmentType,
            long doctorId, String doctorName, String doctorAvatar, String doctorExperience,
            String doctorLanguage, String emrSpecialityId, String specialityName,
            String reasonForVisit, List<String> attachments) {
        // Every reference field except reasonForVisit is passed to Intrinsics.checkNotNullParameter. reasonForVisit is also
        // the only field that hashCode guards for null.
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(appointmentFromTime, "appointmentFromTime");
        Intrinsics.checkNotNullParameter(appointmentToTime, "appointmentToTime");
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(doctorAvatar, "doctorAvatar");
        Intrinsics.checkNotNullParameter(doctorExperience, "doctorExperience");
        Intrinsics.checkNotNullParameter(doctorLanguage, "doctorLanguage");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(specialityName, "specialityName");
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
        // The list reference is kept and no copy is made here. Changing that list later changes
        // equals and hashCode for this instance.
        this.attachments = attachments;
    }

    /**
     * equals uses != for the two long ids and Intrinsics.areEqual for the rest. It returns false
     * at the first difference in declared order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatedResultAppointment)) {
            return false;
        }
        UpdatedResultAppointment updatedResultAppointment = (UpdatedResultAppointment) obj;
        if (this.appointmentId != updatedResultAppointment.appointmentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, updatedResultAppointment.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentFromTime, updatedResultAppointment.appointmentFromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentToTime, updatedResultAppointment.appointmentToTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, updatedResultAppointment.appointmentType)) {
            return false;
        }
        if (this.doctorId != updatedResultAppointment.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, updatedResultAppointment.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, updatedResultAppointment.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorExperience, updatedResultAppointment.doctorExperience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorLanguage, updatedResultAppointment.doctorLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, updatedResultAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, updatedResultAppointment.specialityName)) {
            return false;
        }
        // Two instances that both have a null reasonForVisit compare equal on this field.
        if (!Intrinsics.areEqual(this.reasonForVisit, updatedResultAppointment.reasonForVisit)) {
            return false;
        }
        // attachments is the last field. List equality needs the same elements in the same order.
        return Intrinsics.areEqual(this.attachments, updatedResultAppointment.attachments);
    }

    /**
     * The hash starts from appointmentId times 31 and folds each later field with the multiplier
     * 31 in declared order. Int overflow wraps silently.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.appointmentId) * 31;
        result = ObjectUtils.hashString(this.appointmentDate, result, 31);
        result = ObjectUtils.hashString(this.appointmentFromTime, result, 31);
        result = ObjectUtils.hashString(this.appointmentToTime, result, 31);
        result = ObjectUtils.hashString(this.appointmentType, result, 31);
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = ObjectUtils.hashString(this.doctorName, result, 31);
        result = ObjectUtils.hashString(this.doctorAvatar, result, 31);
        result = ObjectUtils.hashString(this.doctorExperience, result, 31);
        result = ObjectUtils.hashString(this.doctorLanguage, result, 31);
        result = ObjectUtils.hashString(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.specialityName, result, 31);
        String reasonForVisit = this.reasonForVisit;
        // A null reasonForVisit adds 0, so this step only multiplies by 31. For example, a running
        // result of 40 becomes 1240.
        result = (result + (reasonForVisit == null ? 0 : reasonForVisit.hashCode())) * 31;
        // The non-null check on attachments at construction means no guard is needed here. The
        // list hash is added last without a further multiplication, so with an empty list a
        // running result of 1240 gives 1241.
        return this.attachments.hashCode() + result;
    }

    /**
     * The text lists the fields in declared order inside UpdatedResultAppointment(...).
     */
    public final String toString() {
        StringBuilder sbP = ObjectUtils.newBuilder("UpdatedResultAppointment(appointmentId=");
        sbP.append(this.appointmentId);
        sbP.append(", appointmentDate=");
        sbP.append(this.appointmentDate);
        sbP.append(", appointmentFromTime=");
        sbP.append(this.appointmentFromTime);
        sbP.append(", appointmentToTime=");
        sbP.append(this.appointmentToTime);
        sbP.append(", appointmentType=");
        sbP.append(this.appointmentType);
        sbP.append(", doctorId=");
        sbP.append(this.doctorId);
        sbP.append(", doctorName=");
        sbP.append(this.doctorName);
        sbP.append(", doctorAvatar=");
        sbP.append(this.doctorAvatar);
        sbP.append(", doctorExperience=");
        sbP.append(this.doctorExperience);
        sbP.append(", doctorLanguage=");
        sbP.append(this.doctorLanguage);
        sbP.append(", emrSpecialityId=");
        sbP.append(this.emrSpecialityId);
        sbP.append(", specialityName=");
        sbP.append(this.specialityName);
        sbP.append(", reasonForVisit=");
        sbP.append(this.reasonForVisit);
        sbP.append(", attachments=");
        // The last call receives the attachments list and ')', so the list and the closing
        // parenthesis are appended there.
        return BuilderHelpers.appendListAndChar(sbP, this.attachments, ')');
    }
}
