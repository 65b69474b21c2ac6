/*
 * Carries the filter values for a doctor search: name, gender, two booking values held as Integer,
 * a speciality by id and by name, and a package service id. Every field may be null. Equality and
 * hashing cover all seven fields, so two queries with the same values compare equal and can share
 * one map or cache key.
 */
package app.doctor2;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorQueryEntity {

    public final String name;

    public final String gender;

    /**
     * Integer rather than Boolean, so this holds whatever number the caller passes; null stays
     * distinct from 0 in equals.
     */
    public final Integer onlineBooking;

    public final Integer inPersonBooking;

    /**
     * Id and name are compared independently, so two queries with the same id but a different name
     * are unequal.
     */
    public final String specialityId;

    public final String specialityName;

    public final Long packageServiceId;

    public DoctorQueryEntity(final String name, final String gender,
                             final Integer onlineBooking, final Integer inPersonBooking,
                             final String specialityId, final String specialityName,
                             final Long packageServiceId) {
        this.name = name;
        this.gender = gender;
        this.onlineBooking = onlineBooking;
        this.inPersonBooking = inPersonBooking;
        this.specialityId = specialityId;
        this.specialityName = specialityName;
        this.packageServiceId = packageServiceId;
    }

    @Override
    public final String toString() {
        return "DoctorQueryEntity(name=" + name + ", gender=" + gender + ", onlineBooking=" + onlineBooking + ", inPersonBooking=" + inPersonBooking + ", specialityId=" + specialityId + ", specialityName=" + specialityName + ", packageServiceId=" + packageServiceId + ')';
    }

    /**
     * Uses the same multiply-by-31 fold as the other records here; a query with every field null
     * hashes to 0.
     */
    @Override
    public final int hashCode() {
        // name hashes as absent when null, matching equals, which accepts null.
        int result = name == null ? 0 : name.hashCode();
        result = result * 31 + (gender == null ? 0 : gender.hashCode());
        result = result * 31 + (onlineBooking == null ? 0 : onlineBooking.hashCode());
        result = result * 31 + (inPersonBooking == null ? 0 : inPersonBooking.hashCode());
        result = result * 31 + (specialityId == null ? 0 : specialityId.hashCode());
        result = result * 31 + (specialityName == null ? 0 : specialityName.hashCode());
        result = result * 31 + (packageServiceId == null ? 0 : packageServiceId.hashCode());
        return result;
    }

    /**
     * Null-safe comparison of each field in declaration order, returning false at the first
     * difference.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DoctorQueryEntity)) return false;
        final DoctorQueryEntity obj = ((DoctorQueryEntity) other);
        if (!Intrinsics.areEqual(name, obj.name)) return false;
        if (!Intrinsics.areEqual(gender, obj.gender)) return false;
        if (!Intrinsics.areEqual(onlineBooking, obj.onlineBooking)) return false;
        if (!Intrinsics.areEqual(inPersonBooking, obj.inPersonBooking)) return false;
        if (!Intrinsics.areEqual(specialityId, obj.specialityId)) return false;
        if (!Intrinsics.areEqual(specialityName, obj.specialityName)) return false;
        if (!Intrinsics.areEqual(packageServiceId, obj.packageServiceId)) return false;
        return true;
    }
}
