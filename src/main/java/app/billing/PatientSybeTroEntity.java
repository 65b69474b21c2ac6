/*
 * Immutable entry holding the sybeTro text together with encodedDate and enteredBy, all three as
 * Strings stored unchecked by the constructor. equals, hashCode and toString each read the three
 * fields in declaration order.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientSybeTroEntity {

    public final String encodedDate;

    public final String enteredBy;

    public final String sybeTro;

    public PatientSybeTroEntity(String encodedDate, String enteredBy, String sybeTro) {
        this.encodedDate = encodedDate;
        this.enteredBy = enteredBy;
        this.sybeTro = sybeTro;
    }

    @Override
    public final String toString() {
        return "PatientSybeTroEntity(encodedDate=" + this.encodedDate + ", enteredBy=" + this.enteredBy + ", sybeTro=" + this.sybeTro + ')';
    }

    @Override
    public final int hashCode() {
        // All three fields must be non-null to hash. Weights are 961 for encodedDate, 31 for
        // enteredBy and 1 for sybeTro.
        return (((this.encodedDate.hashCode() * 31) + this.enteredBy.hashCode()) * 31) + this.sybeTro.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientSybeTroEntity)) {
            return false;
        }
        PatientSybeTroEntity patientSybeTroEntity = (PatientSybeTroEntity) obj;
        // Intrinsics.areEqual lets nulls compare equal, so two instances with null fields can be
        // equal yet throw NullPointerException when hashed.
        return Intrinsics.areEqual(this.encodedDate, patientSybeTroEntity.encodedDate) && Intrinsics.areEqual(this.enteredBy, patientSybeTroEntity.enteredBy) && Intrinsics.areEqual(this.sybeTro, patientSybeTroEntity.sybeTro);
    }
}
