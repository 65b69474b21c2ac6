/*
 * Immutable prescription line made of ten String fields, from duration to startDate, itemId
 * included. Every field takes part in equals, hashCode and toString in declaration order. equals
 * tolerates nulls through Intrinsics.areEqual, but hashCode calls each field's hashCode directly,
 * so hashing needs all ten to be non-null.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientPrescriptionEntity {

    public final String duration;

    public final String genericName;

    public final String indentBy;

    public final String indentDate;

    public final String indentNo;

    public final String indentType;

    public final String itemId;

    public final String itemName;

    public final String prescriptionDetails;

    public final String startDate;

    /**
     * No argument is checked; a null is stored and fails only later, in hashCode.
     */
    public PatientPrescriptionEntity(String duration, String genericName, String indentBy, String indentDate, String indentNo, String indentType, String itemId, String itemName, String prescriptionDetails, String startDate) {
        this.duration = duration;
        this.genericName = genericName;
        this.indentBy = indentBy;
        this.indentDate = indentDate;
        this.indentNo = indentNo;
        this.indentType = indentType;
        this.itemId = itemId;
        this.itemName = itemName;
        this.prescriptionDetails = prescriptionDetails;
        this.startDate = startDate;
    }

    @Override
    public final String toString() {
        return "PatientPrescriptionEntity(duration=" + this.duration + ", genericName=" + this.genericName + ", indentBy=" + this.indentBy + ", indentDate=" + this.indentDate + ", indentNo=" + this.indentNo + ", indentType=" + this.indentType + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ", prescriptionDetails=" + this.prescriptionDetails + ", startDate=" + this.startDate + ')';
    }

    @Override
    public final int hashCode() {
        // Running 31-multiplier over ten fields: duration ends with weight 31^9 and startDate with
        // weight 1. int overflow wraps silently, so the hash may be negative. A null field throws
        // NullPointerException at its own hashCode call, before any later field is read.
        return (((((((((((((((((this.duration.hashCode() * 31) + this.genericName.hashCode()) * 31) + this.indentBy.hashCode()) * 31) + this.indentDate.hashCode()) * 31) + this.indentNo.hashCode()) * 31) + this.indentType.hashCode()) * 31) + this.itemId.hashCode()) * 31) + this.itemName.hashCode()) * 31) + this.prescriptionDetails.hashCode()) * 31) + this.startDate.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientPrescriptionEntity)) {
            return false;
        }
        PatientPrescriptionEntity patientPrescriptionEntity = (PatientPrescriptionEntity) obj;
        // Comparison stops at the first field that differs, checking duration first and startDate
        // last.
        return Intrinsics.areEqual(this.duration, patientPrescriptionEntity.duration) && Intrinsics.areEqual(this.genericName, patientPrescriptionEntity.genericName) && Intrinsics.areEqual(this.indentBy, patientPrescriptionEntity.indentBy) && Intrinsics.areEqual(this.indentDate, patientPrescriptionEntity.indentDate) && Intrinsics.areEqual(this.indentNo, patientPrescriptionEntity.indentNo) && Intrinsics.areEqual(this.indentType, patientPrescriptionEntity.indentType) && Intrinsics.areEqual(this.itemId, patientPrescriptionEntity.itemId) && Intrinsics.areEqual(this.itemName, patientPrescriptionEntity.itemName) && Intrinsics.areEqual(this.prescriptionDetails, patientPrescriptionEntity.prescriptionDetails) && Intrinsics.areEqual(this.startDate, patientPrescriptionEntity.startDate);
    }
}
