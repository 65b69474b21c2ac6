/*
 * Holds the values needed to update an online appointment: the same core fields as the in-person
 * update, plus an optional coupon code, package id and package service id. facilityId is a
 * nullable Long here rather than a primitive. The constructor rejects null only in the seven
 * string parameters; both lists, facilityId and the three extra values may be null. equals,
 * hashCode and toString each read all eighteen fields, and hashCode gives 0 for each of the fields
 * allowed to be null, keeping it consistent with equals.
 */
package app.appointment.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateOnlineAppointmentEntity {
    public final long appointmentId;
    /**
     * May be null; a null list counts as 0 in hashCode.
     */
    public final List<String> attachments;
    public final List<Long> attachmentIds;
    public final String appointmentType;
    public final String appointmentDate;
    public final String fromTime;
    public final String toTime;
    public final String reasonForVisit;
    public final String norneVia;
    public final long doctorId;
    /**
     * Boxed and nullable, so equals does not use == on it and goes through Intrinsics.areEqual,
     * which compares the Long values.
     */
    public final Long facilityId;
    public final String emrSpecialityId;
    public final long patientId;
    public final long emrFacilityId;
    public final int interval;
    /**
     * Optional; null is allowed and contributes 0 to hashCode.
     */
    public final String couponCode;
    /**
     * Optional, like packageServiceId below; both are Long, so the compiler will not catch one
     * passed in place of the other.
     */
    public final Long packageId;
    public final Long packageServiceId;

    /**
     * The last three parameters arrive as packageServiceId, packageId, couponCode, the reverse of
     * the field declarations. The null checks run before any assignment, so a null string throws
     * an exception naming that parameter and no object is built.
     */
    public UpdateOnlineAppointmentEntity(long appointmentId, long doctorId, String norneVia, String emrSpecialityId, String appointmentDate, long patientId, String fromTime, String toTime, String appointmentType, String reasonForVisit, List<String> attachments, Long facilityId, List<Long> attachmentIds, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
        Intrinsics.checkNotNullParameter(reasonForVisit, "reasonForVisit");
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
        this.packageServiceId = packageServiceId;
        this.packageId = packageId;
        this.couponCode = couponCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateOnlineAppointmentEntity)) {
            return false;
        }
        UpdateOnlineAppointmentEntity updateOnlineAppointmentEntity = (UpdateOnlineAppointmentEntity) other;
        // Shared fields compare as in the in-person entity, except facilityId, which is compared
        // by value through Intrinsics.areEqual; the package and coupon fields are compared the
        // same way and match when both are null.
        return this.appointmentId == updateOnlineAppointmentEntity.appointmentId && this.doctorId == updateOnlineAppointmentEntity.doctorId && Intrinsics.areEqual(this.norneVia, updateOnlineAppointmentEntity.norneVia) && Intrinsics.areEqual(this.emrSpecialityId, updateOnlineAppointmentEntity.emrSpecialityId) && Intrinsics.areEqual(this.appointmentDate, updateOnlineAppointmentEntity.appointmentDate) && this.patientId == updateOnlineAppointmentEntity.patientId && Intrinsics.areEqual(this.fromTime, updateOnlineAppointmentEntity.fromTime) && Intrinsics.areEqual(this.toTime, updateOnlineAppointmentEntity.toTime) && Intrinsics.areEqual(this.appointmentType, updateOnlineAppointmentEntity.appointmentType) && Intrinsics.areEqual(this.reasonForVisit, updateOnlineAppointmentEntity.reasonForVisit) && Intrinsics.areEqual(this.attachments, updateOnlineAppointmentEntity.attachments) && Intrinsics.areEqual(this.facilityId, updateOnlineAppointmentEntity.facilityId) && Intrinsics.areEqual(this.attachmentIds, updateOnlineAppointmentEntity.attachmentIds) && this.interval == updateOnlineAppointmentEntity.interval && this.emrFacilityId == updateOnlineAppointmentEntity.emrFacilityId && Intrinsics.areEqual(this.packageServiceId, updateOnlineAppointmentEntity.packageServiceId) && Intrinsics.areEqual(this.packageId, updateOnlineAppointmentEntity.packageId) && Intrinsics.areEqual(this.couponCode, updateOnlineAppointmentEntity.couponCode);
    }

    @Override
    public final int hashCode() {
        // The same seven strings given to Intrinsics.checkNotNullParameter in the constructor are dereferenced here, and a
        // null in any of them makes hashCode throw.
        int iHashCode = ((((((((((((((((((Long.hashCode(this.appointmentId) * 31) + Long.hashCode(this.doctorId)) * 31) + this.norneVia.hashCode()) * 31) + this.emrSpecialityId.hashCode()) * 31) + this.appointmentDate.hashCode()) * 31) + Long.hashCode(this.patientId)) * 31) + this.fromTime.hashCode()) * 31) + this.toTime.hashCode()) * 31) + this.appointmentType.hashCode()) * 31) + this.reasonForVisit.hashCode()) * 31;
        List<String> list = this.attachments;
        // Each nullable value from here on adds 0 when null, and the running total is then
        // multiplied by 31 before the next field.
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        Long l = this.facilityId;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        List<Long> list2 = this.attachmentIds;
        // attachmentIds, interval and emrFacilityId are folded in one expression; interval adds
        // its own int value through Integer.hashCode.
        int iHashCode4 = (((((iHashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31) + Integer.hashCode(this.interval)) * 31) + Long.hashCode(this.emrFacilityId)) * 31;
        Long l2 = this.packageServiceId;
        int iHashCode5 = (iHashCode4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.packageId;
        int iHashCode6 = (iHashCode5 + (l3 == null ? 0 : l3.hashCode())) * 31;
        String str = this.couponCode;
        // couponCode is the last term and is not multiplied again, so with a null coupon the
        // result is exactly iHashCode6.
        return iHashCode6 + (str != null ? str.hashCode() : 0);
    }

    /**
     * Field order follows the constructor parameters, so packageServiceId prints before packageId.
     */
    @Override
    public final String toString() {
        // Prints couponCode, norneVia and reasonForVisit in full.
        return "UpdateOnlineAppointmentEntity(appointmentId=" + this.appointmentId + ", doctorId=" + this.doctorId + ", norneVia=" + this.norneVia + ", emrSpecialityId=" + this.emrSpecialityId + ", appointmentDate=" + this.appointmentDate + ", patientId=" + this.patientId + ", fromTime=" + this.fromTime + ", toTime=" + this.toTime + ", appointmentType=" + this.appointmentType + ", reasonForVisit=" + this.reasonForVisit + ", attachments=" + this.attachments + ", facilityId=" + this.facilityId + ", attachmentIds=" + this.attachmentIds + ", interval=" + this.interval + ", emrFacilityId=" + this.emrFacilityId + ", packageServiceId=" + this.packageServiceId + ", packageId=" + this.packageId + ", couponCode=" + this.couponCode + ')';
    }
}
