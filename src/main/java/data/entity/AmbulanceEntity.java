/*
 * Holds one ambulance or facility record as an immutable value of nine strings. equals, hashCode
 * and toString all follow one field order, which starts with location, latitude and longitude and
 * matches the constructor's parameters.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AmbulanceEntity {
    public final String address;
    public final String branch;
    public final String facilityType;
    /**
     * Coordinates are kept as text, so equality is textual: "1.50" and "1.5" make unequal entities
     * even though they name the same number.
     */
    public final String latitude;
    public final String location;
    public final String longitude;
    public final String name;
    public final String phone;
    public final String photo;

    /**
     * Compares the nine strings one by one through Intrinsics.areEqual, so a field that is null on
     * both sides counts as equal. It returns false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbulanceEntity)) {
            return false;
        }
        AmbulanceEntity ambulanceEntity = (AmbulanceEntity) obj;
        if (!Intrinsics.areEqual(this.location, ambulanceEntity.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, ambulanceEntity.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, ambulanceEntity.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, ambulanceEntity.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branch, ambulanceEntity.branch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityType, ambulanceEntity.facilityType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, ambulanceEntity.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ambulanceEntity.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.address, ambulanceEntity.address);
    }

    /**
     * Starts from location.hashCode() and folds each later field in as hash*31+next. Every field
     * is dereferenced here, so all nine must be non-null even though the constructor does not
     * check them.
     */
    public int hashCode() {
        return (((((((((((((((this.location.hashCode() * 31) + this.latitude.hashCode()) * 31) + this.longitude.hashCode()) * 31) + this.photo.hashCode()) * 31) + this.branch.hashCode()) * 31) + this.facilityType.hashCode()) * 31) + this.phone.hashCode()) * 31) + this.name.hashCode()) * 31) + this.address.hashCode();
    }

    public String toString() {
        return "AmbulanceEntity(location=" + this.location + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", photo=" + this.photo + ", branch=" + this.branch + ", facilityType=" + this.facilityType + ", phone=" + this.phone + ", name=" + this.name + ", address=" + this.address + ')';
    }

    /**
     * Accepts every argument as given, null included.
     */
    public AmbulanceEntity(String location, String latitude, String longitude, String photo, String branch, String facilityType, String phone, String name, String address) {
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.photo = photo;
        this.branch = branch;
        this.facilityType = facilityType;
        this.phone = phone;
        this.name = name;
        this.address = address;
    }
}
