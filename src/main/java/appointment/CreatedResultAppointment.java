/*
 * Holds the details of a created appointment identified by a numeric id: its date, time window and
 * type, the doctor and speciality shown with it, the reason, attachments, a payment status and a
 * payment record. The constructor rejects null for eleven arguments, including attachments, and
 * leaves reasonForVisit, status and payment nullable. equals compares all sixteen fields in
 * declaration order. hashCode folds the same sixteen into one int with multiplier 31. toString
 * prints each field as name=value.
 */
package appointment;

import app.appointment.model.PaymentEntity;
import dev.quatavel.heal.domain.appointment.utils.AppointmentPaymentStatus;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class CreatedResultAppointment {
    /**
     * appointmentId and doctorId are primitive longs here, whereas the request types carry the
     * doctor as a String.
     */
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
     * Never null, unlike in the request types, because the constructor checks it; hashCode
     * therefore passes it straight to hashList.
     */
    public final List<String> attachments;
    /**
     * Nullable; equals compares it with != rather than areEqual.
     */
    public final AppointmentPaymentStatus status;
    public final PaymentEntity payment;

    /**
     * Arguments are stored without copying, so the list in attachments is shared with the caller.
     */
    public CreatedResultAppointment(long appointmentId, String appointmentDate, String appointmentFromTime, String appointmentToTime, String appointmentType, long doctorId, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String emrSpecialityId, String specialityName, String reasonForVisit, List<String> attachments, AppointmentPaymentStatus status, PaymentEntity payment) {
        // Each check runs before any assignment, so a null among these eleven arguments throws and
        // no instance is produced.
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
        this.attachments = attachments;
        this.status = status;
        this.payment = payment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedResultAppointment)) {
            return false;
        }
        CreatedResultAppointment createdResultAppointment = (CreatedResultAppointment) obj;
        // The two long ids are compared by value with !=. Fields are tested in declaration order
        // and the first mismatch returns false.
        if (this.appointmentId != createdResultAppointment.appointmentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, createdResultAppointment.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentFromTime, createdResultAppointment.appointmentFromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentToTime, createdResultAppointment.appointmentToTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, createdResultAppointment.appointmentType)) {
            return false;
        }
        if (this.doctorId != createdResultAppointment.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, createdResultAppointment.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorAvatar, createdResultAppointment.doctorAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorExperience, createdResultAppointment.doctorExperience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorLanguage, createdResultAppointment.doctorLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createdResultAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, createdResultAppointment.specialityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createdResultAppointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createdResultAppointment.attachments)) {
            return false;
        }
        // status is compared by reference, so two statuses match here only when they are the same
        // object or both null.
        if (this.status != createdResultAppointment.status) {
            return false;
        }
        // payment may be null; areEqual treats two nulls as equal and otherwise defers to
        // PaymentEntity's equals.
        if (!Intrinsics.areEqual(this.payment, createdResultAppointment.payment)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Example: appointmentId 7 begins the text as CreatedResultAppointment(appointmentId=7,
        // and the other fields follow in declaration order.
        StringBuilder sb = new StringBuilder("CreatedResultAppointment(appointmentId=");
        sb.append(this.appointmentId);
        sb.append(", appointmentDate=");
        sb.append(this.appointmentDate);
        sb.append(", appointmentFromTime=");
        sb.append(this.appointmentFromTime);
        sb.append(", appointmentToTime=");
        sb.append(this.appointmentToTime);
        sb.append(", appointmentType=");
        sb.append(this.appointmentType);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", doctorName=");
        sb.append(this.doctorName);
        sb.append(", doctorAvatar=");
        sb.append(this.doctorAvatar);
        sb.append(", doctorExperience=");
        sb.append(this.doctorExperience);
        sb.append(", doctorLanguage=");
        sb.append(this.doctorLanguage);
        sb.append(", emrSpecialityId=");
        sb.append(this.emrSpecialityId);
        sb.append(", specialityName=");
        sb.append(this.specialityName);
        sb.append(", reasonForVisit=");
        sb.append(this.reasonForVisit);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", payment=");
        sb.append(this.payment);
        // The closing parenthesis is appended directly here before the builder is turned into a
        // String.
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(v) is (int)(v ^ (v >>> 32)), so for appointmentId 5 it is 5 and the seed
        // is 155.
        int hash = Long.hashCode(this.appointmentId) * 31;
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentFromTime, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentToTime, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentType, hash, 31);
        hash = BuilderHelpers.hashLong(this.doctorId, hash, 31);
        hash = ObjectUtils.hashString(this.doctorName, hash, 31);
        hash = ObjectUtils.hashString(this.doctorAvatar, hash, 31);
        hash = ObjectUtils.hashString(this.doctorExperience, hash, 31);
        hash = ObjectUtils.hashString(this.doctorLanguage, hash, 31);
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.specialityName, hash, 31);
        // reasonForVisit is the only String hashed here with a null guard, since it is the only
        // String the constructor leaves unchecked.
        hash = (hash + (this.reasonForVisit == null ? 0 : this.reasonForVisit.hashCode())) * 31;
        hash = BuilderHelpers.hashList(this.attachments, hash, 31);
        // A null status or payment contributes 0.
        hash = ((this.status == null ? 0 : this.status.hashCode()) + hash) * 31;
        // payment is the last field and is added without a further multiplication by 31.
        return (this.payment == null ? 0 : this.payment.hashCode()) + hash;
    }
}
