/*
 * Holds the fields of a request to create an appointment that also names a doctor and a facility,
 * with value-based equals, hashCode and toString. The constructor rejects null for six arguments:
 * patientId, emrSpecialityId, appointmentDate, norneVia, appointmentType and paymentType. It
 * stores every other argument as given, including a null doctorId or facilityId. equals, hashCode
 * and toString all walk the fields in constructor-parameter order. A new field must go into both
 * equals and hashCode so that equal objects keep hashing alike.
 */
package appointment;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

/**
 * Unlike CreateAppointment, this type takes doctorId and facilityId from the caller and has no
 * norneViaDetail. equals and hashCode cover all seventeen fields.
 */
public final class CreateOnlineInPersonAppointment {
    /**
     * The declaration order here differs from the order the constructor, equals, hashCode and
     * toString use, which starts with patientId.
     */
    public final String appointmentDate;
    public final String appointmentType;
    /**
     * Stores the caller's list reference; its contents take part in equals and hashCode.
     */
    public final List<String> attachments;
    public final String couponCode;
    public final String doctorId;
    public final String emrSpecialityId;
    public final long emrFacilityId;
    /**
     * A String, separate from the numeric emrFacilityId; both take part in equals and hashCode.
     */
    public final String facilityId;
    public final String fromTime;
    public final int interval;
    public final String patientId;
    public final String paymentType;
    public final Long packageId;
    public final Long packageServiceId;
    public final String reasonForVisit;
    public final String norneVia;
    public final String toTime;

    /**
     * Parameter order sets the order in which fields are compared, hashed and printed. Passing
     * doctorId or facilityId as null is allowed, and the null is stored.
     */
    public CreateOnlineInPersonAppointment(String patientId, String doctorId, String facilityId, String emrSpecialityId, String appointmentDate, String fromTime, String toTime, String norneVia, String appointmentType, String reasonForVisit, List<String> attachments, String paymentType, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
        // A null in any of these six arguments throws before any field is set; appointmentType is
        // reported as type.
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(appointmentType, "type");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.facilityId = facilityId;
        this.emrSpecialityId = emrSpecialityId;
        this.appointmentDate = appointmentDate;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.norneVia = norneVia;
        this.appointmentType = appointmentType;
        this.reasonForVisit = reasonForVisit;
        this.attachments = attachments;
        this.paymentType = paymentType;
        this.interval = interval;
        this.emrFacilityId = emrFacilityId;
        this.packageServiceId = packageServiceId;
        this.packageId = packageId;
        this.couponCode = couponCode;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null, or any other class, is never equal to this type, including a CreateAppointment
        // with identical field values.
        if (!(obj instanceof CreateOnlineInPersonAppointment)) {
            return false;
        }
        CreateOnlineInPersonAppointment createOnlineInPersonAppointment = (CreateOnlineInPersonAppointment) obj;
        // Fields are compared in parameter order and the first mismatch returns false; areEqual
        // lets nullable fields such as doctorId and facilityId match when both are null.
        if (!Intrinsics.areEqual(this.patientId, createOnlineInPersonAppointment.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, createOnlineInPersonAppointment.doctorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityId, createOnlineInPersonAppointment.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createOnlineInPersonAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, createOnlineInPersonAppointment.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, createOnlineInPersonAppointment.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, createOnlineInPersonAppointment.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, createOnlineInPersonAppointment.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, createOnlineInPersonAppointment.appointmentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createOnlineInPersonAppointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createOnlineInPersonAppointment.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, createOnlineInPersonAppointment.paymentType)) {
            return false;
        }
        // Primitive fields use !=. The boxed packageServiceId and packageId below use areEqual, so
        // equal Long values held in different objects still match.
        if (this.interval != createOnlineInPersonAppointment.interval) {
            return false;
        }
        if (this.emrFacilityId != createOnlineInPersonAppointment.emrFacilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageServiceId, createOnlineInPersonAppointment.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, createOnlineInPersonAppointment.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, createOnlineInPersonAppointment.couponCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Example: patientId p1, doctorId d1 and facilityId f1 begin as
        // CreateOnlineInPersonAppointment(patientId=p1, doctorId=d1, facilityId=f1, with
        // appointmentType printed under the label type.
        StringBuilder sb = new StringBuilder("CreateOnlineInPersonAppointment(patientId=");
        sb.append(this.patientId);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", emrSpecialityId=");
        sb.append(this.emrSpecialityId);
        sb.append(", appointmentDate=");
        sb.append(this.appointmentDate);
        sb.append(", fromTime=");
        sb.append(this.fromTime);
        sb.append(", toTime=");
        sb.append(this.toTime);
        sb.append(", norneVia=");
        sb.append(this.norneVia);
        sb.append(", type=");
        sb.append(this.appointmentType);
        sb.append(", reasonForVisit=");
        sb.append(this.reasonForVisit);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(", interval=");
        sb.append(this.interval);
        sb.append(", emrFacilityId=");
        sb.append(this.emrFacilityId);
        sb.append(", packageServiceId=");
        sb.append(this.packageServiceId);
        sb.append(", packageId=");
        sb.append(this.packageId);
        sb.append(", couponCode=");
        return ObjectUtils.appendClosing(sb, this.couponCode, ')');
    }

    @Override
    public final int hashCode() {
        // Seeded with patientId, which needs no null guard since the constructor rejects null.
        // Example: if patientId hashes to 1, doctorId is null and facilityId hashes to 3, the
        // steps give 31, then (31 + 0) * 31 = 961, then (961 + 3) * 31 = 29884.
        int hash = this.patientId.hashCode() * 31;
        hash = (hash + (this.doctorId == null ? 0 : this.doctorId.hashCode())) * 31;
        hash = (hash + (this.facilityId == null ? 0 : this.facilityId.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.fromTime, hash, 31);
        hash = ObjectUtils.hashString(this.toTime, hash, 31);
        hash = ObjectUtils.hashString(this.norneVia, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentType, hash, 31);
        // A null reasonForVisit or attachments contributes 0 before the multiplication by 31.
        hash = (hash + (this.reasonForVisit == null ? 0 : this.reasonForVisit.hashCode())) * 31;
        hash = (hash + (this.attachments == null ? 0 : this.attachments.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.paymentType, hash, 31);
        hash = BuilderHelpers.hashInt(this.interval, hash, 31);
        hash = BuilderHelpers.hashLong(this.emrFacilityId, hash, 31);
        hash = (hash + (this.packageServiceId == null ? 0 : this.packageServiceId.hashCode())) * 31;
        hash = (hash + (this.packageId == null ? 0 : this.packageId.hashCode())) * 31;
        // The final field is added without multiplying, so the result is the running value plus
        // couponCode's hash, or plus 0 when couponCode is null.
        return hash + (this.couponCode == null ? 0 : this.couponCode.hashCode());
    }
}
