/*
 * Holds seventeen values for requesting an online or in-person appointment, in public final fields
 * set once in the constructor. The constructor checks eight String arguments for null before any
 * assignment, and all other arguments are stored as given. equals, hashCode and toString all
 * follow the field declaration order, with facilityId third. A field added here must also be added
 * to all three methods at the same position, so that equal instances keep hashing and printing
 * alike.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable request model for an online or in-person appointment. facilityId is a nullable String
 * kept separately from the long emrFacilityId, and both take part in equality. Unlike
 * CreateAppointmentEntity there is no norneViaDetail.
 */
public final class CreateOnlineInPersonAppointmentEntity {
    /**
     * patientId is hashed by a direct hashCode() call. This works only because the constructor
     * rejects null for it.
     */
    public final String patientId;
    /**
     * doctorId is optional. A null matches only another null in equals and adds 0 in hashCode.
     */
    public final String doctorId;
    /**
     * facilityId is free text and has no link to the numeric emrFacilityId. Nothing keeps the two
     * consistent, and two requests that differ only here are not equal.
     */
    public final String facilityId;
    /**
     * The date and time fields are opaque strings. No parsing or check that fromTime precedes
     * toTime happens here, so equality is a plain text match.
     */
    public final String appointmentDate;
    public final String fromTime;
    public final String toTime;
    public final String emrSpecialityId;
    public final String type;
    public final String norneVia;
    public final String reasonForVisit;
    /**
     * The list reference passed in is stored directly. Changes the caller makes to it afterwards
     * alter this object's equality and hash, and two lists match only element by element in the
     * same order.
     */
    public final List<String> attachments;
    public final String paymentType;
    /**
     * No range check is made, so any int, including zero or a negative value, is kept.
     */
    public final int interval;
    /**
     * As a primitive long, emrFacilityId always holds a number and cannot express "absent".
     * Compare facilityId, which can be null.
     */
    public final long emrFacilityId;
    /**
     * These boxed ids accept null. In equals they are matched by value through Long.equals, not by
     * reference.
     */
    public final Long packageServiceId;
    public final Long packageId;
    public final String couponCode;

    /**
     * Only the eight String parameters patientId, appointmentDate, fromTime, toTime,
     * emrSpecialityId, type, norneVia and paymentType are null-checked. A null among them throws
     * before any field is set. Many arguments share the type String, so swapping two of them still
     * compiles.
     */
    public CreateOnlineInPersonAppointmentEntity(String patientId, String doctorId, String facilityId, String appointmentDate, String fromTime, String toTime, String emrSpecialityId, String type, String norneVia, String reasonForVisit, List<String> attachments, String paymentType, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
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
        this.facilityId = facilityId;
        this.appointmentDate = appointmentDate;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.emrSpecialityId = emrSpecialityId;
        this.type = type;
        this.norneVia = norneVia;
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
        // The identity check returns true early and skips the field walk.
        if (this == other) {
            return true;
        }
        // Null and objects of other types fail here. The class is final, so this type test is
        // exact in practice.
        if (!(other instanceof CreateOnlineInPersonAppointmentEntity)) {
            return false;
        }
        CreateOnlineInPersonAppointmentEntity createOnlineInPersonAppointmentEntity = (CreateOnlineInPersonAppointmentEntity) other;
        // Each field is matched with the null-safe Intrinsics.areEqual, and the first difference
        // ends the method with false.
        if (!Intrinsics.areEqual(this.patientId, createOnlineInPersonAppointmentEntity.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, createOnlineInPersonAppointmentEntity.doctorId)) {
            return false;
        }
        // facilityId is compared before the date and time fields, mirroring its place in the field
        // list.
        if (!Intrinsics.areEqual(this.facilityId, createOnlineInPersonAppointmentEntity.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentDate, createOnlineInPersonAppointmentEntity.appointmentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromTime, createOnlineInPersonAppointmentEntity.fromTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTime, createOnlineInPersonAppointmentEntity.toTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emrSpecialityId, createOnlineInPersonAppointmentEntity.emrSpecialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, createOnlineInPersonAppointmentEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.norneVia, createOnlineInPersonAppointmentEntity.norneVia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasonForVisit, createOnlineInPersonAppointmentEntity.reasonForVisit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, createOnlineInPersonAppointmentEntity.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentType, createOnlineInPersonAppointmentEntity.paymentType)) {
            return false;
        }
        // Primitive fields are compared with !=. The boxed Long ids go through Intrinsics.areEqual.
        if (this.interval != createOnlineInPersonAppointmentEntity.interval) {
            return false;
        }
        if (this.emrFacilityId != createOnlineInPersonAppointmentEntity.emrFacilityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageServiceId, createOnlineInPersonAppointmentEntity.packageServiceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageId, createOnlineInPersonAppointmentEntity.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponCode, createOnlineInPersonAppointmentEntity.couponCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built by repeatedly adding a field's hash and multiplying by 31. With
        // patientId "a" (hash 97), doctorId null and facilityId null, it goes 3007, then 93217,
        // then 2889727.
        int hash = this.patientId.hashCode() * 31;
        String doctorId = this.doctorId;
        hash = (hash + (doctorId == null ? 0 : doctorId.hashCode())) * 31;
        String facilityId = this.facilityId;
        hash = (hash + (facilityId == null ? 0 : facilityId.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.appointmentDate, hash, 31);
        hash = ObjectUtils.hashString(this.fromTime, hash, 31);
        hash = ObjectUtils.hashString(this.toTime, hash, 31);
        hash = ObjectUtils.hashString(this.emrSpecialityId, hash, 31);
        hash = ObjectUtils.hashString(this.type, hash, 31);
        hash = ObjectUtils.hashString(this.norneVia, hash, 31);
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
        // The final field is added with no multiply, so a null couponCode leaves the hash as it
        // stood after packageId.
        return hash + (couponCode != null ? couponCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints each label and value in declaration order, with nulls shown as "null". The
        // closing ')' and couponCode are handed to ObjectUtils.appendClosing, whose result is
        // returned.
        StringBuilder builder = ObjectUtils.newBuilder("CreateOnlineInPersonAppointmentEntity(patientId=");
        builder.append(this.patientId);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", facilityId=");
        builder.append(this.facilityId);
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
