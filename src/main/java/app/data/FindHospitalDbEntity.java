/*
 * Immutable value record for one hospital row, holding the same seventeen fields as the clinic
 * record. It provides full-field equality, a consistent hash and a text dump. Every String
 * argument is null-checked at construction, so the String fields are never null and the plain
 * website.hashCode() call at the end of hashCode is sound. Because equals and hashCode read the
 * same fields in the same order, equal instances always hash alike.
 */
package app.data;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class FindHospitalDbEntity {
    /**
     * tableId and id are both part of equality, so two rows with the same id stored under
     * different tableIds are unequal.
     */
    public final long tableId;
    public final long id;
    public final String address;
    public final String addressMm;
    public final String createdAt;
    public final String email;
    public final int emrId;
    public final String facilityType;
    /**
     * facilityType text and facilityTypeId are checked separately, so an equal name with another
     * id does not match.
     */
    public final long facilityTypeId;
    /**
     * Latitude and longitude stay as the given text and are never parsed here. Equality is
     * textual, so "96.1" and "96.10" differ.
     */
    public final String latitude;
    public final String location;
    public final String longitude;
    public final String name;
    public final String nameMm;
    public final String phone;
    public final String photo;
    public final String website;

    /**
     * A same-reference check returns true first. instanceof then turns away null and every other
     * class, so a FindClinicDbEntity with identical values is never equal. The remaining checks
     * run in declaration order and stop at the first difference; a mismatch in tableId ends the
     * walk at the first check.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindHospitalDbEntity) {
                if (this.tableId == ((FindHospitalDbEntity)other).tableId) {

                    if (this.id == ((FindHospitalDbEntity)other).id) {
                        // The constructor keeps these Strings non-null, so areEqual here never
                        // actually meets a null.
                        if (Intrinsics.areEqual(this.address, ((FindHospitalDbEntity)other).address)) {
                            if (Intrinsics.areEqual(this.addressMm, ((FindHospitalDbEntity)other).addressMm)) {
                                if (Intrinsics.areEqual(this.createdAt, ((FindHospitalDbEntity)other).createdAt)) {
                                    if (Intrinsics.areEqual(this.email, ((FindHospitalDbEntity)other).email)) {
                                        if (this.emrId == ((FindHospitalDbEntity)other).emrId) {
                                            if (Intrinsics.areEqual(this.facilityType, ((FindHospitalDbEntity)other).facilityType)) {
                                                if (this.facilityTypeId == ((FindHospitalDbEntity)other).facilityTypeId) {
                                                    if (Intrinsics.areEqual(this.latitude, ((FindHospitalDbEntity)other).latitude)) {
                                                        if (Intrinsics.areEqual(this.location, ((FindHospitalDbEntity)other).location)) {
                                                            if (Intrinsics.areEqual(this.longitude, ((FindHospitalDbEntity)other).longitude)) {
                                                                if (Intrinsics.areEqual(this.name, ((FindHospitalDbEntity)other).name)) {
                                                                    if (Intrinsics.areEqual(this.nameMm, ((FindHospitalDbEntity)other).nameMm)) {
                                                                        if (Intrinsics.areEqual(this.phone, ((FindHospitalDbEntity)other).phone)) {
                                                                            if (Intrinsics.areEqual(this.photo, ((FindHospitalDbEntity)other).photo)) {
                                                                                if (Intrinsics.areEqual(this.website, ((FindHospitalDbEntity)other).website)) {
                                                                                    return true;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when the classes match but at least one field differs.
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Seeds result with Long.hashCode(tableId) * 31, so tableId 1 gives 31. Each later field is
     * folded in by a helper with multiplier 31, following equals' field order. The website hash is
     * added last with no multiply.
     */
    public int hashCode() {
        int result = Long.hashCode(this.tableId) * 31;
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = ObjectUtils.hashString(this.address, result, 31);
        result = ObjectUtils.hashString(this.addressMm, result, 31);
        result = ObjectUtils.hashString(this.createdAt, result, 31);
        result = ObjectUtils.hashString(this.email, result, 31);
        result = BuilderHelpers.hashInt(this.emrId, result, 31);
        result = ObjectUtils.hashString(this.facilityType, result, 31);
        result = BuilderHelpers.hashLong(this.facilityTypeId, result, 31);
        result = ObjectUtils.hashString(this.latitude, result, 31);
        result = ObjectUtils.hashString(this.location, result, 31);
        result = ObjectUtils.hashString(this.longitude, result, 31);
        result = ObjectUtils.hashString(this.name, result, 31);
        result = ObjectUtils.hashString(this.nameMm, result, 31);
        result = ObjectUtils.hashString(this.phone, result, 31);
        result = ObjectUtils.hashString(this.photo, result, 31);
        // Safe from a NullPointerException because website was checked in the constructor. For
        // website "b" this adds 98.
        return result + this.website.hashCode();
    }

    /**
     * Writes "FindHospitalDbEntity(" and then each field as name=value in declaration order.
     * website and ')' are handed to ObjectUtils.appendClosing to finish the string.
     */
    public String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("FindHospitalDbEntity(tableId=").append(this.tableId).append(", id=").append(this.id).append(", address=").append(this.address).append(", addressMm=").append(this.addressMm).append(", createdAt=").append(this.createdAt).append(", email=").append(this.email).append(", emrId=").append(this.emrId).append(", facilityType=").append(this.facilityType).append(", facilityTypeId=").append(this.facilityTypeId).append(", latitude=").append(this.latitude).append(", location=").append(this.location).append(", longitude=").append(this.longitude).append(", name=").append(this.name).append(", nameMm=").append(this.nameMm).append(", phone=").append(this.phone).append(", photo=").append(this.photo).append(", website=");

        return ObjectUtils.appendClosing(builder, this.website, ')');
    }

    /**
     * Null checks run over the thirteen String parameters in order, and the first null throws
     * before any assignment. The long and int parameters are primitives and cannot be null.
     */
    public FindHospitalDbEntity(long tableId, long id, String address, String addressMm, String createdAt, String email, int emrId, String facilityType, long facilityTypeId, String latitude, String location, String longitude, String name, String nameMm, String phone, String photo, String website) {


        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(addressMm, "addressMm");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(facilityType, "facilityType");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameMm, "nameMm");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(website, "website");
        this.tableId = tableId;
        this.id = id;
        this.address = address;
        this.addressMm = addressMm;
        this.createdAt = createdAt;
        this.email = email;
        this.emrId = emrId;
        this.facilityType = facilityType;
        this.facilityTypeId = facilityTypeId;
        this.latitude = latitude;
        this.location = location;
        this.longitude = longitude;
        this.name = name;
        this.nameMm = nameMm;
        this.phone = phone;
        this.photo = photo;
        this.website = website;
    }
}
