/*
 * Immutable provisional-diagnosis entry made of three Strings, encodedBy, encodedDate and
 * provisionalDiagnosis. equals compares them null-safely, while hashCode dereferences each one and
 * so needs all three to be non-null.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientProvisionalDiagnosisEntity {

    public final String encodedBy;

    public final String encodedDate;

    public final String provisionalDiagnosis;

    public PatientProvisionalDiagnosisEntity(String encodedBy, String encodedDate, String provisionalDiagnosis) {
        this.encodedBy = encodedBy;
        this.encodedDate = encodedDate;
        this.provisionalDiagnosis = provisionalDiagnosis;
    }

    @Override
    public final String toString() {
        return "PatientProvisionalDiagnosisEntity(encodedBy=" + this.encodedBy + ", encodedDate=" + this.encodedDate + ", provisionalDiagnosis=" + this.provisionalDiagnosis + ')';
    }

    @Override
    public final int hashCode() {
        // Weights are 961 for encodedBy, 31 for encodedDate and 1 for provisionalDiagnosis.
        // Example: with all three set to "a" (97), the result is 97 * 993 = 96321. A null field
        // throws NullPointerException.
        return (((this.encodedBy.hashCode() * 31) + this.encodedDate.hashCode()) * 31) + this.provisionalDiagnosis.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientProvisionalDiagnosisEntity)) {
            return false;
        }
        PatientProvisionalDiagnosisEntity patientProvisionalDiagnosisEntity = (PatientProvisionalDiagnosisEntity) obj;
        return Intrinsics.areEqual(this.encodedBy, patientProvisionalDiagnosisEntity.encodedBy) && Intrinsics.areEqual(this.encodedDate, patientProvisionalDiagnosisEntity.encodedDate) && Intrinsics.areEqual(this.provisionalDiagnosis, patientProvisionalDiagnosisEntity.provisionalDiagnosis);
    }
}
