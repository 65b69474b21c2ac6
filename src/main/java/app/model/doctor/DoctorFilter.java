/*
 * Pairs a search name with an optional DoctorQuery as a value object; equality, hash and text form
 * all cover both fields.
 */
package app.model.doctor;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorFilter {
    public final DoctorQuery doctorQuery;
    /**
     * This is the only mutable field, and it feeds equals and hashCode. Changing it while the
     * filter sits in a hash set or serves as a map key loses the entry. It must also stay
     * non-null, because hashCode calls name.hashCode() directly.
     */
    public String name;

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("DoctorFilter(name=");
        builder.append(this.name);
        builder.append(", doctorQuery=");
        builder.append(this.doctorQuery);
        builder.append(')');
        return builder.toString();
    }

    public DoctorFilter(String name, DoctorQuery doctorQuery) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.doctorQuery = doctorQuery;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorFilter)) {
            return false;
        }
        DoctorFilter doctorFilter = (DoctorFilter) obj;
        if (!Intrinsics.areEqual(this.name, doctorFilter.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.doctorQuery, doctorFilter.doctorQuery);
    }

    public final int hashCode() {
        // Example: name "A" with no query gives 65 * 31 = 2015, plus 0 for the null query, so the
        // hash is 2015.
        int hashCode = this.name.hashCode() * 31;
        DoctorQuery doctorQuery = this.doctorQuery;
        return hashCode + (doctorQuery == null ? 0 : doctorQuery.hashCode());
    }
}
