/*
 * Pairs a numeric patient id with facility, registration and encounter ids held as text. All three
 * strings are required, and equality and hashing use the four fields in the order patientId,
 * facilityId, registrationId, encounterId.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationQuery {
    public final String encounterId;
    public final String facilityId;
    public final long patientId;
    public final String registrationId;

    /**
     * facilityId is a String here, while Billing holds facilityId as an int, so a value passed
     * between the two types needs converting. Only null is rejected, so empty or non-numeric
     * strings pass.
     */
    public InvestigationQuery(long patientId, String facilityId, String registrationId, String encounterId) {
        Intrinsics.checkNotNullParameter(facilityId, "facilityId");
        Intrinsics.checkNotNullParameter(registrationId, "registrationId");
        Intrinsics.checkNotNullParameter(encounterId, "encounterId");
        this.patientId = patientId;
        this.facilityId = facilityId;
        this.registrationId = registrationId;
        this.encounterId = encounterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvestigationQuery)) {
            return false;
        }
        InvestigationQuery other = (InvestigationQuery)(obj);
        // patientId is compared first with a primitive ==, which is the cheapest test.
        if (!(patientId == other.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(facilityId, other.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(registrationId, other.registrationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(encounterId, other.encounterId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode of a small non-negative patientId is the value itself. For example,
        // patientId 42 gives 42, and the next step is 31*42 = 1302 plus the hash of facilityId.
        int result = Long.hashCode(patientId);
        result = ((31 * result + facilityId.hashCode()));
        result = ((31 * result + registrationId.hashCode()));
        result = ((31 * result + encounterId.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        // The text form shows the string ids as given, with no quotes, so an empty id appears as
        // nothing between the separators.
        return "InvestigationQuery(patientId=" + patientId + ", facilityId=" + facilityId + ", registrationId=" + registrationId + ", encounterId=" + encounterId + ')';
    }
}
