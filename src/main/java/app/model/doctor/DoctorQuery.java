/*
 * Holds the optional criteria of a doctor search as an immutable value. Every field may be null.
 * equals, hashCode and toString all handle the same six fields in the same order.
 */
package app.model.doctor;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorQuery {

    public final String gender;
    /**
     * Boxed Integer and Long let each criterion be null. equals compares them by value through
     * Intrinsics.areEqual, not by reference.
     */
    public final Integer onlineBooking;
    public final Integer inPersonBooking;
    public final String specialityId;
    public final String specialityName;
    public final Long packageServiceId;

    /**
     * A null field is appended as the text null. The last field and the closing parenthesis go
     * through ObjectUtils.appendClosing.
     */
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("DoctorQuery(gender=");
        builder.append(this.gender);
        builder.append(", onlineBooking=");
        builder.append(this.onlineBooking);
        builder.append(", inPersonBooking=");
        builder.append(this.inPersonBooking);
        builder.append(", specialityId=");
        builder.append(this.specialityId);
        builder.append(", specialityName=");
        builder.append(this.specialityName);
        builder.append(", packageServiceId=");
        return ObjectUtils.appendClosing(builder, this.packageServiceId, ')');
    }

    public DoctorQuery(String gender, Integer onlineBooking, Integer inPersonBooking, String specialityId, String specialityName, Long packageServiceId) {
        this.gender = gender;
        this.onlineBooking = onlineBooking;
        this.inPersonBooking = inPersonBooking;
        this.specialityId = specialityId;
        this.specialityName = specialityName;
        this.packageServiceId = packageServiceId;
    }

    /**
     * Two queries are equal only when all six fields match, and two nulls count as a match. The
     * first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorQuery)) {
            return false;
        }
        DoctorQuery doctorQuery = (DoctorQuery) obj;
        if (!Intrinsics.areEqual(this.gender, doctorQuery.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlineBooking, doctorQuery.onlineBooking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inPersonBooking, doctorQuery.inPersonBooking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityId, doctorQuery.specialityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialityName, doctorQuery.specialityName)) {
            return false;
        }
        return Intrinsics.areEqual(this.packageServiceId, doctorQuery.packageServiceId);
    }

    /**
     * Uses a chain with multiplier 31 in which each null field adds 0; int overflow simply wraps.
     * Example: with only gender "M" set, 77 * 31 = 2387, then 73997, 2293907 and 71111117. The
     * next step, 2204444627, wraps to -2090522669, and the final 0 for packageServiceId leaves it
     * unchanged.
     */
    public final int hashCode() {
        int packageServiceIdHash;

        String gender = this.gender;
        int genderHash = (gender == null ? 0 : gender.hashCode()) * 31;
        Integer onlineBooking = this.onlineBooking;
        int onlineBookingHash = (genderHash + (onlineBooking == null ? 0 : onlineBooking.hashCode())) * 31;
        Integer inPersonBooking = this.inPersonBooking;
        int inPersonBookingHash = (onlineBookingHash + (inPersonBooking == null ? 0 : inPersonBooking.hashCode())) * 31;
        String specialityId = this.specialityId;
        int specialityIdHash = (inPersonBookingHash + (specialityId == null ? 0 : specialityId.hashCode())) * 31;
        String specialityName = this.specialityName;
        int specialityNameHash = (specialityIdHash + (specialityName == null ? 0 : specialityName.hashCode())) * 31;
        Long packageServiceId = this.packageServiceId;
        if (packageServiceId != null) {
            packageServiceIdHash = packageServiceId.hashCode();
        } else {
            packageServiceIdHash = 0;
        }
        return specialityNameHash + packageServiceIdHash;
    }
}
