/*
 * Pairs a free-text search string with an optional MedicalRecordQuery. search must be non-null and
 * can be reassigned, while the query is fixed and may be null.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordFilter {
    public final MedicalRecordQuery filterQuery;
    public String search;

    public MedicalRecordFilter(String search, MedicalRecordQuery filterQuery) {
        Intrinsics.checkNotNullParameter(search, "search");
        this.search = search;
        this.filterQuery = filterQuery;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordFilter)) {
            return false;
        }
        MedicalRecordFilter medicalRecordFilter = (MedicalRecordFilter) obj;
        if (!Intrinsics.areEqual(this.search, medicalRecordFilter.search) || !Intrinsics.areEqual(this.filterQuery, medicalRecordFilter.filterQuery)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is search.hashCode() times 31 plus the query's hash, or 0 when there is no query.
     * For search "a" and no query that gives 97 times 31, which is 3007. Reassigning search
     * changes this value, so it must not change while the filter is in a hash-based collection.
     */
    public int hashCode() {
        int hashCode = this.search.hashCode() * 31;
        MedicalRecordQuery medicalRecordQuery = this.filterQuery;
        return hashCode + (medicalRecordQuery == null ? 0 : medicalRecordQuery.hashCode());
    }

    public String toString() {
        return "MedicalRecordFilter(search=" + this.search + ", filterQuery=" + this.filterQuery + ')';
    }
}
