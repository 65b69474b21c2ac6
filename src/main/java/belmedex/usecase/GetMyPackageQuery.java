/*
 * Immutable pair of a patient id and a package type, with equality and hashing over both values.
 * Neither value is validated.
 */
package belmedex.usecase;

import util.ObjectUtils;

/**
 * Parameters for type 5 of BelmeDexUseCase.
 */
public final class GetMyPackageQuery {
	public final long patientId;
	public final int packageType;
	@Override
	public final String toString() {
		return ObjectUtils.appendClosing(ObjectUtils.newBuilder("GetMyPackageQuery(patientId=").append(this.patientId).append(", packageType="), this.packageType, ')');
	}
	@Override
	public final int hashCode() {
		// For example, patientId 3 and packageType 1 give 3*31 + 1 = 94, from the same two fields
		// that equals compares.
		return Long.hashCode(this.patientId) * 31 + Integer.hashCode(this.packageType);
	}
	public GetMyPackageQuery(long patientId, int packageType)
	{
		this.patientId = patientId;
		this.packageType = packageType;
	}
	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof GetMyPackageQuery)) {
			return false;
		}
		GetMyPackageQuery other = (GetMyPackageQuery) o;
		if (patientId != other.patientId) {
			return false;
		}
		return packageType == other.packageType;
	}
}
