/*
 * Immutable pair of a package sale id and a patient id, compared and hashed by both values
 * together.
 */
package belmedex.usecase;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

/**
 * Parameters for type 0 of BelmeDexUseCase.
 */
public final class ActivatePackageQuery {
	public final long packageSaleId;
	public final long patientId;
	@Override
	public final String toString() {
		return BuilderHelpers.appendLongAndChar(ObjectUtils.newBuilder("ActivatePackageQuery(packageSaleId=").append(this.packageSaleId).append(", patientId="), this.patientId, ')');
	}
	@Override
	public final int hashCode() {
		// For example, packageSaleId 2 and patientId 5 give 2*31 + 5 = 67, since Long.hashCode of
		// a small non-negative long equals its value.
		return Long.hashCode(this.packageSaleId) * 31 + Long.hashCode(this.patientId);
	}
	public ActivatePackageQuery(long packageSaleId, long patientId)
	{
		this.packageSaleId = packageSaleId;
		this.patientId = patientId;
	}
	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof ActivatePackageQuery)) {
			return false;
		}
		ActivatePackageQuery other = (ActivatePackageQuery) o;
		// These field checks match hashCode, so equal instances always share a hash.
		if (packageSaleId != other.packageSaleId) {
			return false;
		}
		return patientId == other.patientId;
	}
}
