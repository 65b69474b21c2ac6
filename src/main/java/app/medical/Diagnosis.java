/*
 * Immutable record of a provisional diagnosis together with encodedBy and encodedDate values, all
 * three required non-null text. equals and hashCode cover exactly these three fields.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class Diagnosis {
    public final String encodedBy;
    public final String encodedDate;
    public final String provisionalDiagnosis;

    /**
     * The null checks run before any assignment, which lets hashCode call hashCode on every field
     * unguarded.
     */
    public Diagnosis(String encodedBy, String encodedDate, String provisionalDiagnosis) {
        Intrinsics.checkNotNullParameter(encodedBy, "encodedBy");
        Intrinsics.checkNotNullParameter(encodedDate, "encodedDate");
        Intrinsics.checkNotNullParameter(provisionalDiagnosis, "provisionalDiagnosis");
        this.encodedBy = encodedBy;
        this.encodedDate = encodedDate;
        this.provisionalDiagnosis = provisionalDiagnosis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diagnosis)) {
            return false;
        }
        Diagnosis other = (Diagnosis)(obj);
        if (!Intrinsics.areEqual(encodedBy, other.encodedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(encodedDate, other.encodedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(provisionalDiagnosis, other.provisionalDiagnosis)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is ((h(encodedBy)*31 + h(encodedDate))*31 + h(provisionalDiagnosis)),
        // wrapping on int overflow.
        int result = encodedBy.hashCode();
        result = ((31 * result + encodedDate.hashCode()));
        result = ((31 * result + provisionalDiagnosis.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        return "Diagnosis(encodedBy=" + encodedBy + ", encodedDate=" + encodedDate + ", provisionalDiagnosis=" + provisionalDiagnosis + ')';
    }
}
