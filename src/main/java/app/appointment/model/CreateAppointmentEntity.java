/*
 * Holds the seventeen values of an appointment request in public final fields that are set once by
 * the constructor and never reassigned. The constructor checks eight String arguments for null
 * before it assigns any field, so a rejected call leaves no partly built object. equals compares
 * all seventeen fields in declaration order, hashCode folds them into one int in that same order,
 * and toString prints them in that order too. A new field must be added to the constructor and to
 * all three methods, in matching position, or equal instances could print or hash differently.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable request model for creating an appointment. The constructor requires eight fields.
 * doctorId, norneViaDetail, reasonForVisit, attachments, packageServiceId, packageId and
 * couponCode are not checked and may be null.
 */
public final class CreateAppointmentEntity {
    /**
     * hashCode calls patientId.hashCode() with no null guard. That is sound only because the
     * constructor refuses a null patientId.
     */
    public final String patientId;
    /**
     * doctorId may be null. In equals two nulls count as equal, and in hashCode a null adds 0
     * before the multiply by 31.
     */
    public final String doctorId;
    /**
     * appointmentDate, fromTime and toTime are plain text with no parsing, format or order check.
     * Equality compares them as raw strings, so "9:00" and "09:00" differ.
     */
    public final String appointmentDate;
    public final String fromTime;
    public final String toTime;
    public final String emrSpecialityId;
    public final String type;
    public final String norneVia;
    public final String norneViaDetail;
    public final String reasonForVisit;
    /**
     * The constructor keeps the caller's list reference. If the caller later changes that list,
     * the change shows up in equals, hashCode and toString. Matching uses List.equals, so two
     * lists are equal only with the same elements in the same order.
     */
    public final List<String> attachments;
    public final String paymentType;
    /**
     * interval is a primitive with no range check, so zero or negative values are stored as given.
     */
    public final int interval;
    /**
     * emrFacilityId is a primitive long, so it can never be null and every caller must supply a
     * number.
     */
    public final long emrFacilityId;
    /**
     * packageServiceId and packageId are boxed so they can be null. equals goes through
     * Long.equals, which matches by value, so two separate Long objects both holding 42 are equal.
     */
    public final Long packageServiceId;
    public final Long packageId;
    public final String couponCode;

    /**
     * The eight checks run before any field is written. The first null argument throws at once,
     * naming that parameter, and the other nine arguments are stored without any check.
     */
    public CreateAppointmentEntity(String patientId, String doctorId, String appointmentDate, String fromTime, String toTime, String emrSpecialityId, String type, String norneVia, String norneViaDetail, String reasonForVisit, List<String> attachments, String paymentType, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
        Intrinsics.checkNotNullParameter(patientId, "patientId");
        Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
        Intrinsics.checkNotNullParameter(fromTime, "fromTime");
        Intrinsics.checkNotNullParameter(toTime, "toTime");
        Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(norneVia, "norneVia");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        this.patientId = patientId;
        this.doctorId = doctorId;
        this.appointmentDate = appointmentDate;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.emrSpecialityId = emrSpecialityId;
        this.type = type;
        this.norneVia = norneVia;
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
    public final boolean equals(Object other) {
        // The same-reference shortcut returns true before any field is read, so x.equals(x) never
        // walks the list.
        if (this == other) {
            return true;
        }
        // instanceof returns false for null and for any other type. Because the class is final, no
        // subclass can make equality asymmetric.
        if (!(other instanceof CreateAppointmentEntity)) {
            return false;
        }
        CreateAppointmentEntity createAppointmentEntity = (CreateAppointmentEntity) other;
        // Fields are checked one by one, and the first mismatch returns false. Intrinsics.areEqual
        // is null-safe: null equals only null, otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(this.patientId, createAppointmentEntity.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, createAppointmentEntity.doctorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, createAppointmentEntity.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, createAppointmentEntity.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, createAppointmentEntity.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createAppointmentEntity.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, createAppointmentEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, createAppointmentEntity.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneViaDetail, createAppointmentEntity.norneViaDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createAppointmentEntity.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createAppointmentEntity.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, createAppointmentEntity.paymentType)) {
            return false;
        }
        // interval and emrFacilityId are primitives and are compared with !=. The boxed Long ids
        // go through Intrinsics.areEqual like the other object fields.
        if (this.interval != createAppointmentEntity.interval) {
            return false;
        }
        if (this.emrFacilityId != createAppointmentEntity.emrFacilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageServiceId, createAppointmentEntity.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, createAppointmentEntity.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, createAppointmentEntity.couponCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31. Fields the
        // constructor requires go through ObjectUtils.hashString with the running hash and 31,
        // while nullable ones are written inline with 0 for null. For example, patientId "a" (hash
        // 97) starts at 3007, and a null doctorId then gives (3007 + 0) * 31 = 93217.
        int hash = this.patientId.hashCode() * 31;
        String doctorId = this.doctorId;
        hash = (hash + (doctorId == null ? 0 : doctorId.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.fromTime, hash, 31);
        hash = ObjectUtils.hashString(this.toTime, hash, 31);
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.type, hash, 31);
        hash = ObjectUtils.hashString(this.norneVia, hash, 31);
        String norneViaDetail = this.norneViaDetail;
        hash = (hash + (norneViaDetail == null ? 0 : norneViaDetail.hashCode())) * 31;
        String reasonForVisit = this.reasonForVisit;
        hash = (hash + (reasonForVisit == null ? 0 : reasonForVisit.hashCode())) * 31;
        List<String> attachments = this.attachments;
        hash = (hash + (attachments == null ? 0 : attachments.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.paymentType, hash, 31);
        hash = BuilderHelpers.hashInt(this.interval, hash, 31);
        hash = BuilderHelpers.hashLong(this.emrFacilityId, hash, 31);
        Long packageServiceId = this.packageServiceId;
        hash = (hash + (packageServiceId == null ? 0 : packageServiceId.hashCode())) * 31;
        Long packageId = this.packageId;
        hash = (hash + (packageId == null ? 0 : packageId.hashCode())) * 31;
        String couponCode = this.couponCode;
        // couponCode is added without a trailing multiply, so a null couponCode leaves the result
        // equal to the value reached after packageId.
        return hash + (couponCode != null ? couponCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends each label and value in declaration order, and StringBuilder.append writes a
        // null field as "null". The builder, couponCode and the closing ')' go to
        // ObjectUtils.appendClosing, and its result is returned. Every value, patientId included,
        // appears verbatim in the text.
        StringBuilder builder = ObjectUtils.newBuilder("CreateAppointmentEntity(patientId=");
        builder.append(this.patientId);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", appointmentDate=");
        builder.append(this.appointmentDate);
        builder.append(", fromTime=");
        builder.append(this.fromTime);
        builder.append(", toTime=");
        builder.append(this.toTime);
        builder.append(", emrSpecialityId=");
        builder.append(this.emrSpecialityId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", norneVia=");
        builder.append(this.norneVia);
        builder.append(", norneViaDetail=");
        builder.append(this.norneViaDetail);
        builder.append(", reasonForVisit=");
        builder.append(this.reasonForVisit);
        builder.append(", attachments=");
        builder.append(this.attachments);
        builder.append(", paymentType=");
        builder.append(this.paymentType);
        builder.append(", interval=");
        builder.append(this.interval);
        builder.append(", emrFacilityId=");
        builder.append(this.emrFacilityId);
        builder.append(", packageServiceId=");
        builder.append(this.packageServiceId);
        builder.append(", packageId=");
        builder.append(this.packageId);
        builder.append(", couponCode=");
        return ObjectUtils.appendClosing(builder, this.couponCode, ')');
    }
}
