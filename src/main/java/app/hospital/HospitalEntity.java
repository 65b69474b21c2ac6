/*
 * Holds fourteen immutable values for one facility record and gives them value semantics. Two
 * instances are equal exactly when every field matches, and hashCode folds the same fields so
 * equal objects hash alike. The constructor rejects a null String through the Kotlin runtime, so
 * the methods below read String fields without null guards. All three methods walk the fields in
 * constructor order, starting from id.
 */
package app.hospital;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the instanceof test in equals accepts only this exact class, and no subclass
 * can add fields that equals would ignore.
 */
public final class HospitalEntity {
    public final String address;

    public final String createdAt;

    public final String email;

    /**
     * emrId is an int and facilityTypeId a long, so hashCode mixes them through
     * BuilderHelpers.hashInt and hashLong rather than hashString.
     */
    public final int emrId;

    public final String facilityType;

    public final long facilityTypeId;

    public final long id;

    /**
     * Coordinates are kept as Strings, so equals compares their text: latitude "1.50" and "1.5"
     * make unequal objects although they name the same number.
     */
    public final String latitude;

    public final String location;

    public final String longitude;

    public final String name;

    public final String phone;

    public final String photo;

    public final String website;

    @Override
    public final int hashCode() {
        // Read from the inside out: Long.hashCode(id) * 31 is the seed, and each wrapping call
        // takes the next field, the running value and 31, through photo. website's hash is then
        // added outside the fold, and that direct call relies on the constructor's null check.
        // Example: id 5 hashes to 5, giving a seed of 155; id -1 hashes to 0 because its high and
        // low 32 bits cancel, giving a seed of 0.
        return this.website.hashCode() + ObjectUtils.hashString(this.photo, ObjectUtils.hashString(this.phone, ObjectUtils.hashString(this.name, ObjectUtils.hashString(this.longitude, ObjectUtils.hashString(this.location, ObjectUtils.hashString(this.latitude, BuilderHelpers.hashLong(this.facilityTypeId, ObjectUtils.hashString(this.facilityType, BuilderHelpers.hashInt(this.emrId, ObjectUtils.hashString(this.email, ObjectUtils.hashString(this.createdAt, ObjectUtils.hashString(this.address, Long.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels are literal text kept in step with field names by hand, so renaming a field
        // leaves its old label in the output.
        StringBuilder builder = ObjectUtils.newBuilder("HospitalEntity(id=");
        builder.append(this.id);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", emrId=");
        builder.append(this.emrId);
        builder.append(", facilityType=");
        builder.append(this.facilityType);
        builder.append(", facilityTypeId=");
        builder.append(this.facilityTypeId);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", website=");
        // The last field and ')' go to ObjectUtils.appendClosing together, and its return value is
        // the result, so any field added after website must be appended before this call.
        return ObjectUtils.appendClosing(builder, this.website, ')');
    }

    public HospitalEntity(long id, String address, String createdAt, String email, int emrId, String facilityType, long facilityTypeId, String latitude, String location, String longitude, String name, String phone, String photo, String website) {
        // Every String argument goes through Intrinsics.checkNotNullParameter with its own parameter name before any field is
        // assigned. id, emrId and facilityTypeId are primitives and skip it.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(facilityType, "facilityType");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(website, "website");
        // Fields are final and set only here, so the non-null state proven above lasts for the
        // object's whole life.
        this.id = id;
        this.address = address;
        this.createdAt = createdAt;
        this.email = email;
        this.emrId = emrId;
        this.facilityType = facilityType;
        this.facilityTypeId = facilityTypeId;
        this.latitude = latitude;
        this.location = location;
        this.longitude = longitude;
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.website = website;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns before the fourteen field checks. Primitive fields compare
        // with != and String fields through Intrinsics.areEqual, in constructor order.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(object instanceof HospitalEntity)) {
            return false;
        }
        HospitalEntity hospitalEntity = (HospitalEntity) object;
        if (this.id != hospitalEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, hospitalEntity.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, hospitalEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, hospitalEntity.email)) {
            return false;
        }
        if (this.emrId != hospitalEntity.emrId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityType, hospitalEntity.facilityType)) {
            return false;
        }
        if (this.facilityTypeId != hospitalEntity.facilityTypeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, hospitalEntity.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, hospitalEntity.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, hospitalEntity.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, hospitalEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, hospitalEntity.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, hospitalEntity.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.website, hospitalEntity.website)) {
            return false;
        }
        return true;
    }
}
