/*
 * Holds an online appointment update as an immutable value object. It has the same fields as the
 * in-person update, except that facilityId is boxed and may be null, and it adds packageServiceId,
 * packageId and couponCode. The constructor takes sixteen arguments and sets the two package
 * fields to null itself. equals, hashCode and toString then traverse all eighteen fields in
 * declared order, so a new field must be added to each of them to keep equality and hashing
 * consistent.
 */
package appointment;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UpdateOnlineAppointment {
    public final long appointmentId;
    public final long doctorId;
    public final String norneVia;
    public final String emrSpecialityId;
    public final String appointmentDate;
    public final long patientId;
    public final String fromTime;
    public final String toTime;
    public final String appointmentType;
    public final String reasonForVisit;
    public final List<String> attachments;
    /**
     * This field is a boxed Long and may be null, so equals and hashCode handle it as a reference
     * rather than a primitive.
     */
    public final Long facilityId;
    public final List<Long> attachmentIds;
    public final int interval;
    public final long emrFacilityId;
    /**
     * packageServiceId and packageId have no constructor parameter. They are final and set to
     * null, so every instance built here holds null in both.
     */
    public final Long packageServiceId;
    public final Long packageId;
    public final String couponCode;

    /**
     * couponCode is not checked for null, unlike the four strings checked below. A null coupon is
     * stored, compared and printed as null.
     */
    public UpdateOnlineAppointment(long appointmentId, long doctorId, String norneVia,
            String emrSpecialityId, String appointmentDate, long patientId, String fromTime,
            String toTime, String appointmentType, String reasonForVisit, List attachments,
            Long facilityId, List attachmentIds, int interval, long emrFacilityId, String couponCode) {
        // Only these four strings are passed to Intrinsics.checkNotNullParameter. The remaining reference fields are stored
        // as given, and hashCode guards each one for null.
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
        this.appointmentId = appointmentId;
        this.doctorId = doctorId;
        this.norneVia = norneVia;
        this.emrSpecialityId = emrSpecialityId;
        this.appointmentDate = appointmentDate;
        this.patientId = patientId;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.appointmentType = appointmentType;
        this.reasonForVisit = reasonForVisit;
        this.attachments = attachments;
        this.facilityId = facilityId;
        this.attachmentIds = attachmentIds;
        this.interval = interval;
        this.emrFacilityId = emrFacilityId;
        // Both package fields are always null here. equals therefore always agrees on them, and
        // hashCode adds 0 for each.
        this.packageServiceId = null;
        this.packageId = null;
        this.couponCode = couponCode;
    }

    /**
     * Reference fields go through Intrinsics.areEqual, so null equals null. Primitives use !=, and
     * the first mismatch in declared order returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOnlineAppointment)) {
            return false;
        }
        UpdateOnlineAppointment updateOnlineAppointment = (UpdateOnlineAppointment) obj;
        if (this.appointmentId != updateOnlineAppointment.appointmentId) {
            return false;
        }
        if (this.doctorId != updateOnlineAppointment.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, updateOnlineAppointment.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, updateOnlineAppointment.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, updateOnlineAppointment.appointmentDate)) {
            return false;
        }
        if (this.patientId != updateOnlineAppointment.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, updateOnlineAppointment.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, updateOnlineAppointment.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentType, updateOnlineAppointment.appointmentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, updateOnlineAppointment.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, updateOnlineAppointment.attachments)) {
            return false;
        }
        // facilityId is boxed here, so it goes through Intrinsics.areEqual like the other reference fields
        // rather than through !=.
        if (!Intrinsics.areEqual(this.facilityId, updateOnlineAppointment.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachmentIds, updateOnlineAppointment.attachmentIds)) {
            return false;
        }
        if (this.interval != updateOnlineAppointment.interval) {
            return false;
        }
        // Three more fields follow emrFacilityId in this class, so it is tested with != here
        // rather than serving as the returned result.
        if (this.emrFacilityId != updateOnlineAppointment.emrFacilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageServiceId, updateOnlineAppointment.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, updateOnlineAppointment.packageId)) {
            return false;
        }
        // couponCode is the last field. Two null coupons compare equal, and null against any
        // non-null coupon does not.
        return Intrinsics.areEqual(this.couponCode, updateOnlineAppointment.couponCode);
    }

    /**
     * Each field is folded in declared order with the multiplier 31. Nullable references add 0
     * when null, and int overflow wraps silently.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.appointmentId) * 31;
        result = BuilderHelpers.hashLong(this.doctorId, result, 31);
        result = ObjectUtils.hashString(this.norneVia, result, 31);
        result = ObjectUtils.hashString(this.emrSpecialityId, result, 31);
        result = ObjectUtils.hashString(this.appointmentDate, result, 31);
        result = BuilderHelpers.hashLong(this.patientId, result, 31);
        result = ObjectUtils.hashString(this.fromTime, result, 31);
        result = ObjectUtils.hashString(this.toTime, result, 31);
        result = ObjectUtils.hashString(this.appointmentType, result, 31);
        result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
        List<String> attachments = this.attachments;
        result = (result + (attachments == null ? 0 : attachments.hashCode())) * 31;
        Long facilityId = this.facilityId;
        // For a non-null facilityId, Long.hashCode of the boxed value is used. With a running
        // result of 10 and facilityId 12, the step gives (10 + 12) × 31 = 682. A null facilityId
        // gives 310.
        result = (result + (facilityId == null ? 0 : facilityId.hashCode())) * 31;
        List<Long> attachmentIds = this.attachmentIds;
        result = (result + (attachmentIds == null ? 0 : attachmentIds.hashCode())) * 31;
        result = BuilderHelpers.hashInt(this.interval, result, 31);
        // emrFacilityId goes through the multiplying helper here because it is not the last field.
        result = BuilderHelpers.hashLong(this.emrFacilityId, result, 31);
        Long packageServiceId = this.packageServiceId;
        // packageServiceId is always null in instances built here, so this step only multiplies
        // the running result by 31, and the next step does the same for packageId.
        result = (result + (packageServiceId == null ? 0 : packageServiceId.hashCode())) * 31;
        Long packageId = this.packageId;
        result = (result + (packageId == null ? 0 : packageId.hashCode())) * 31;
        String couponCode = this.couponCode;
        // couponCode is added last without a further multiplication. A null coupon leaves the
        // result unchanged.
        return result + (couponCode != null ? couponCode.hashCode() : 0);
    }

    /**
     * The text lists every field in declared order. The two package fields appear as null for
     * instances built by this constructor.
     */
    public final String toString() {
        StringBuilder sbP = ObjectUtils.newBuilder("UpdateOnlineAppointment(appointmentId=");
        sbP.append(this.appointmentId);
        sbP.append(", doctorId=");
        sbP.append(this.doctorId);
        sbP.append(", norneVia=");
        sbP.append(this.norneVia);
        sbP.append(", emrSpecialityId=");
        sbP.append(this.emrSpecialityId);
        sbP.append(", appointmentDate=");
        sbP.append(this.appointmentDate);
        sbP.append(", patientId=");
        sbP.append(this.patientId);
        sbP.append(", fromTime=");
        sbP.append(this.fromTime);
        sbP.append(", toTime=");
        sbP.append(this.toTime);
        sbP.append(", appointmentType=");
        sbP.append(this.appointmentType);
        sbP.append(", reasonForVisit=");
        sbP.append(this.reasonForVisit);
        sbP.append(", attachments=");
        sbP.append(this.attachments);
        sbP.append(", facilityId=");
        sbP.append(this.facilityId);
        sbP.append(", attachmentIds=");
        sbP.append(this.attachmentIds);
        sbP.append(", interval=");
        sbP.append(this.interval);
        sbP.append(", emrFacilityId=");
        sbP.append(this.emrFacilityId);
        sbP.append(", packageServiceId=");
        sbP.append(this.packageServiceId);
        sbP.append(", packageId=");
        sbP.append(this.packageId);
        sbP.append(", couponCode=");
        // The last call receives couponCode and ')', so the value and the closing parenthesis are
        // appended there.
        return ObjectUtils.appendClosing(sbP, this.couponCode, ')');
    }
}
