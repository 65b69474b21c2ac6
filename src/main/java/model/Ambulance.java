/*
 * Holds one listing as nine strings: location, latitude and longitude kept as text, photo, branch,
 * facility type, phone, name and address. All nine are set once in the constructor and compared by
 * value. equals, hashCode and toString each cover all nine fields in declaration order. A field
 * that is added or removed must be changed in all three and in the constructor, or equal objects
 * could stop hashing alike.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Ambulance {
    public final String location;
    /**
     * latitude and longitude are kept as strings, so callers must parse them before any numeric
     * use; no format is checked here.
     */
    public final String latitude;
    public final String longitude;
    public final String photo;
    public final String branch;
    public final String facilityType;
    public final String phone;
    public final String name;
    public final String address;

    @Override
    public final int hashCode() {
        // location starts the chain multiplied by 31, each following field is folded in by
        // ObjectUtils.hashString with the running hash and 31, and address is added last without a
        // further multiply. Calling hashCode() directly on location and address works only because
        // the constructor rejects null.
        int hash = this.location.hashCode() * 31;
        hash = ObjectUtils.hashString(this.latitude, hash, 31);
        hash = ObjectUtils.hashString(this.longitude, hash, 31);
        hash = ObjectUtils.hashString(this.photo, hash, 31);
        hash = ObjectUtils.hashString(this.branch, hash, 31);
        hash = ObjectUtils.hashString(this.facilityType, hash, 31);
        hash = ObjectUtils.hashString(this.phone, hash, 31);
        hash = ObjectUtils.hashString(this.name, hash, 31);
        return this.address.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("Ambulance(location=");
        sb.append(this.location);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", branch=");
        sb.append(this.branch);
        sb.append(", facilityType=");
        sb.append(this.facilityType);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        // The helper appends address and the closing parenthesis, so the output ends like this: ",
        // name=X, address=Y)".
        return ObjectUtils.appendClosing(sb, this.address, ')');
    }

    /**
     * Every argument goes through Intrinsics.checkNotNullParameter with its own parameter name before any field is assigned.
     */
    public Ambulance(String location, String latitude, String longitude, String photo, String branch, String facilityType, String phone, String name, String address) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(branch, "branch");
        Intrinsics.checkNotNullParameter(facilityType, "facilityType");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ambulance)) {
            return false;
        }
        Ambulance ambulance = (Ambulance) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal; the first field
        // that differs short-circuits to false.
        if (!Intrinsics.areEqual(this.location, ambulance.location) || !Intrinsics.areEqual(this.latitude, ambulance.latitude) || !Intrinsics.areEqual(this.longitude, ambulance.longitude) || !Intrinsics.areEqual(this.photo, ambulance.photo) || !Intrinsics.areEqual(this.branch, ambulance.branch) || !Intrinsics.areEqual(this.facilityType, ambulance.facilityType) || !Intrinsics.areEqual(this.phone, ambulance.phone) || !Intrinsics.areEqual(this.name, ambulance.name) || !Intrinsics.areEqual(this.address, ambulance.address)) {
            return false;
        }
        return true;
    }
}
