/*
 * Holds the fields of a request to create an appointment in final fields and gives them value
 * semantics: two instances are equal exactly when all seventeen fields match. The constructor
 * rejects null for patientId, emrSpecialityId, norneVia, appointmentType and paymentType, and it
 * always stores null in doctorId. equals compares the fields in declaration order and stops at the
 * first difference. hashCode folds the same seventeen fields into one running int with multiplier
 * 31. toString writes every field as name=value in that same order.
 */
package appointment;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class CreateAppointment {
    public final String patientId;
    public final String doctorId;
    public final String emrSpecialityId;
    /**
     * This can be null here, as can fromTime and toTime, because the constructor does not check
     * them; CreateOnlineInPersonAppointment does reject a null appointmentDate.
     */
    public final String appointmentDate;
    public final String fromTime;
    public final String toTime;
    public final String norneVia;
    public final String appointmentType;

    public final String norneViaDetail;
    public final String reasonForVisit;
    /**
     * Stores the reference passed to the constructor, not a copy, so later changes to that list
     * change what equals, hashCode and toString see.
     */
    public final List<String> attachments;

    public final String paymentType;
    /**
     * interval and emrFacilityId are primitives, so they have no null case and equals compares
     * them directly with !=.
     */
    public final int interval;
    public final long emrFacilityId;
    /**
     * Boxed and nullable: packageServiceId and packageId may be null, and hashCode maps null to 0
     * for each.
     */
    public final Long packageServiceId;
    public final Long packageId;
    public final String couponCode;

    @Override
    public final String toString() {
        // Output example: patientId p1 with the null doctorId begins as
        // CreateAppointment(patientId=p1, doctorId=null, and the rest follows in field order, with
        // appointmentType printed under the label type.
        StringBuilder sb = new StringBuilder("CreateAppointment(patientId=");
        sb.append(patientId);
        sb.append(", doctorId=");
        sb.append(doctorId);
        sb.append(", emrSpecialityId=");
        sb.append(emrSpecialityId);
        sb.append(", appointmentDate=");
        sb.append(appointmentDate);
        sb.append(", fromTime=");
        sb.append(fromTime);
        sb.append(", toTime=");
        sb.append(toTime);
        sb.append(", norneVia=");
        sb.append(norneVia);
        sb.append(", type=");
        sb.append(appointmentType);
        sb.append(", norneViaDetail=");
        sb.append(norneViaDetail);
        sb.append(", reasonForVisit=");
        sb.append(reasonForVisit);
        sb.append(", attachments=");
        sb.append(attachments);
        sb.append(", paymentType=");
        sb.append(paymentType);
        sb.append(", interval=");
        sb.append(interval);
        sb.append(", emrFacilityId=");
        sb.append(emrFacilityId);
        sb.append(", packageServiceId=");
        sb.append(packageServiceId);
        sb.append(", packageId=");
        sb.append(packageId);
        sb.append(", couponCode=");
        return ObjectUtils.appendClosing(sb, couponCode, ')');
    }

    /**
     * Only patientId, emrSpecialityId, norneVia, appointmentType and paymentType are checked
     * for null. Every other reference argument is stored as given.
     */
    public CreateAppointment(String patientId, String emrSpecialityId, String appointmentDate, String fromTime, String toTime, String norneVia, String appointmentType, String norneViaDetail, String reasonForVisit, List attachments, String paymentType, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
        // Each check throws before any field is assigned, so a single null among these five
        // arguments stops construction. appointmentType is reported under the name type, the same
        // label toString uses.
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(appointmentType, "type");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        this.patientId = patientId;
        // doctorId is never set through this constructor
        this.doctorId = null;
        this.emrSpecialityId = emrSpecialityId;
        this.appointmentDate = appointmentDate;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.norneVia = norneVia;
        this.appointmentType = appointmentType;
        this.norneViaDetail = norneViaDetail;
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
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(obj instanceof CreateAppointment)) {
            return false;
        }
        CreateAppointment createAppointment = (CreateAppointment) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so nullable fields such as doctorId need no separate guard.
        if (!Intrinsics.areEqual(this.patientId, createAppointment.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, createAppointment.doctorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, createAppointment.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, createAppointment.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, createAppointment.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, createAppointment.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, createAppointment.appointmentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneViaDetail, createAppointment.norneViaDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createAppointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createAppointment.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, createAppointment.paymentType)) {
            return false;
        }
        if (this.interval != createAppointment.interval) {
            return false;
        }
        if (this.emrFacilityId != createAppointment.emrFacilityId) {
            return false;
        }
        // The boxed Long fields go through areEqual rather than !=, because != on two Long objects
        // compares identity and can report equal values as different.
        if (!Intrinsics.areEqual(this.packageServiceId, createAppointment.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, createAppointment.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, createAppointment.couponCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // patientId is hashed without a null guard because the constructor rejects null for it.
        // Example: if patientId hashes to 2, the seed is 62, and with the null doctorId the next
        // step gives (62 + 0) * 31 = 1922.
        int hash = this.patientId.hashCode() * 31;
        hash = (hash + (this.doctorId == null ? 0 : this.doctorId.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.fromTime, hash, 31);
        hash = ObjectUtils.hashString(this.toTime, hash, 31);
        hash = ObjectUtils.hashString(this.norneVia, hash, 31);
        hash = ObjectUtils.hashString(this.appointmentType, hash, 31);
        // Nullable fields contribute 0 when null; each step adds the field's hash to the running
        // value and multiplies by 31 before the next field.
        hash = (hash + (this.norneViaDetail == null ? 0 : this.norneViaDetail.hashCode())) * 31;
        hash = (hash + (this.reasonForVisit == null ? 0 : this.reasonForVisit.hashCode())) * 31;
        hash = (hash + (this.attachments == null ? 0 : this.attachments.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.paymentType, hash, 31);
        hash = BuilderHelpers.hashInt(this.interval, hash, 31);
        hash = BuilderHelpers.hashLong(this.emrFacilityId, hash, 31);
        hash = (hash + (this.packageServiceId == null ? 0 : this.packageServiceId.hashCode())) * 31;
        hash = (hash + (this.packageId == null ? 0 : this.packageId.hashCode())) * 31;
        // couponCode is the last field, so its hash is added without a final multiplication by 31.
        return hash + (this.couponCode == null ? 0 : this.couponCode.hashCode());
    }
}
