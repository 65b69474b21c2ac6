/*
 * Holds a patient appointment search with a search text, a patient id and an optional query
 * object. The one constructor sets search empty, patientId to 0 and filterQuery to null.
 */
package appointment;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

public final class AppointmentFilter {
    /**
     * search is the only field that is not final, so assigning it changes equals and hashCode. An
     * instance must not be reassigned while it is stored as a hash key.
     */
    public String search;
    public final long patientId;
    public final FilterQuery filterQuery;

    public AppointmentFilter() {
        this.search = "";
        this.patientId = 0L;
        this.filterQuery = null;
    }

    @Override
    public final int hashCode() {
        // The search hash seeds the total, patientId is folded in, and a null filterQuery adds 0.
        int m = BuilderHelpers.hashLong(this.patientId, this.search.hashCode() * 31, 31);
        FilterQuery filterQuery = this.filterQuery;
        return m + (filterQuery == null ? 0 : filterQuery.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentFilter)) {
            return false;
        }
        AppointmentFilter appointmentFilter = (AppointmentFilter) obj;
        if (!Intrinsics.areEqual(this.search, appointmentFilter.search)) {
            return false;
        }
        if (this.patientId != appointmentFilter.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterQuery, appointmentFilter.filterQuery)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("AppointmentFilter(search=").append(this.search).append(", patientId=").append(this.patientId).append(", filterQuery=").append(this.filterQuery).append(')').toString();
    }
}
