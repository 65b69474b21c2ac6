/*
 * Immutable value holding a hospital record's id, contact, location and facility fields, all set
 * once through the constructor. equals compares every field in declaration order, using a
 * comparison that accepts nulls for object fields. hashCode folds in the same fields in the same
 * order, so the two stay consistent. toString prints each field by name.
 */
package hospital;

import app.di2.BuilderHelpers;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Hospital {
	public final long id;
	public final String address;
	public final String createdAt;
	public final String email;
	public final int emrId;
	public final String facilityType;
	public final long facilityTypeId;
	/**
	 * Coordinates are kept as strings, so numeric comparison or arithmetic needs parsing first.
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
		// The hash starts from the id times 31, so id 10 gives 310. Each following call passes the
		// running result and 31 along with the next field.
		int result = Long.hashCode(this.id) * 31;
		result = ObjectUtils.hashString(this.address, result, 31);
		result = ObjectUtils.hashString(this.createdAt, result, 31);
		result = ObjectUtils.hashString(this.email, result, 31);
		result = BuilderHelpers.hashInt(this.emrId, result, 31);
		result = ObjectUtils.hashString(this.facilityType, result, 31);
		result = BuilderHelpers.hashLong(this.facilityTypeId, result, 31);
		result = ObjectUtils.hashString(this.latitude, result, 31);
		result = ObjectUtils.hashString(this.location, result, 31);
		result = ObjectUtils.hashString(this.longitude, result, 31);
		result = ObjectUtils.hashString(this.name, result, 31);
		result = ObjectUtils.hashString(this.phone, result, 31);
		result = ObjectUtils.hashString(this.photo, result, 31);
		// website is the last field and is added directly rather than through a helper, so it is
		// dereferenced here and must be non-null.
		return this.website.hashCode() + result;
	}
	@Override
	public final String toString() {
		return ObjectUtils.appendClosing(ObjectUtils.newBuilder("Hospital(id=").append(this.id).append(", address=").append(this.address)
				.append(", createdAt=").append(this.createdAt).append(", email=").append(this.email).append(", emrId=").append(this.emrId)
				.append(", facilityType=").append(this.facilityType).append(", facilityTypeId=").append(this.facilityTypeId)
				.append(", latitude=").append(this.latitude).append(", location=").append(this.location)
				.append(", longitude=").append(this.longitude).append(", name=").append(this.name).append(", phone=").append(this.phone)
				.append(", photo=").append(this.photo).append(", website="), this.website, ')');
	}
	/**
	 * The constructor assigns every argument as given, with no validation.
	 */
	public Hospital(long id, String address, String createdAt, String email, int emrId, String facilityType, long facilityTypeId, String latitude, String location, String longitude, String name, String phone, String photo, String website)
	{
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
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof Hospital)) {
			return false;
		}
		Hospital other = (Hospital) o;
		// Primitive fields are compared with != and object fields with Intrinsics.areEqual, which
		// treats two nulls as equal; the first mismatch returns false.
		if (id != other.id) {
			return false;
		}
		if (!Intrinsics.areEqual(address, other.address)) {
			return false;
		}
		if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
			return false;
		}
		if (!Intrinsics.areEqual(email, other.email)) {
			return false;
		}
		if (emrId != other.emrId) {
			return false;
		}
		if (!Intrinsics.areEqual(facilityType, other.facilityType)) {
			return false;
		}
		if (facilityTypeId != other.facilityTypeId) {
			return false;
		}
		if (!Intrinsics.areEqual(latitude, other.latitude)) {
			return false;
		}
		if (!Intrinsics.areEqual(location, other.location)) {
			return false;
		}
		if (!Intrinsics.areEqual(longitude, other.longitude)) {
			return false;
		}
		if (!Intrinsics.areEqual(name, other.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(phone, other.phone)) {
			return false;
		}
		if (!Intrinsics.areEqual(photo, other.photo)) {
			return false;
		}
		// Any field added to the class must also be added here, in hashCode and in toString, or
		// equal objects could hash differently.
		return Intrinsics.areEqual(website, other.website);
	}
}
