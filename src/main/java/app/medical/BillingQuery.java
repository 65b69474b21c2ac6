/*
 * Groups a numeric patient id with registration and encounter ids held as text. The three values
 * are compared and hashed together as one value.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class BillingQuery {
    public final String encounterId;
    public final long patientId;
    public final String registrationId;

    /**
     * Both string ids must be non-null. The long patientId has no range check, so 0 or negative
     * values pass.
     */
    public BillingQuery(long patientId, String registrationId, String encounterId) {
        Intrinsics.checkNotNullParameter(registrationId, "registrationId");
        Intrinsics.checkNotNullParameter(encounterId, "encounterId");
        this.patientId = patientId;
        this.registrationId = registrationId;
        this.encounterId = encounterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingQuery)) {
            return false;
        }
        BillingQuery other = (BillingQuery)(obj);
        if (!(patientId == other.patientId)) {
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
        // Example: patientId 5, registrationId "A" (hash 65) and encounterId "B" (hash 66) give 5,
        // then 31*5+65 = 220, then 31*220+66 = 6886.
        int result = Long.hashCode(patientId);
        result = ((31 * result + registrationId.hashCode()));
        result = ((31 * result + encounterId.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        return "BillingQuery(patientId=" + patientId + ", registrationId=" + registrationId + ", encounterId=" + encounterId + ')';
    }
}
