/*
 * Holds a patient id and an optional date range as raw strings. Either bound may be null, and
 * nothing here parses the bounds or checks their order.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class MedicalRecordQuery {
    public final String dateFrom;
    public final String dateTo;
    public final long patientId;

    public MedicalRecordQuery(long patientId, String dateFrom, String dateTo) {
        this.patientId = patientId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordQuery)) {
            return false;
        }
        MedicalRecordQuery medicalRecordQuery = (MedicalRecordQuery) obj;
        if (this.patientId != medicalRecordQuery.patientId || !Intrinsics.areEqual(this.dateFrom, medicalRecordQuery.dateFrom) || !Intrinsics.areEqual(this.dateTo, medicalRecordQuery.dateTo)) {
            return false;
        }
        return true;
    }

    /**
     * Null dates hash as 0. For patientId 5 with both dates null, Long.hashCode(5) is 5, and times
     * 31 gives 155. Adding 0 and multiplying by 31 gives 4805, and adding 0 leaves 4805.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.patientId) * 31;
        String from = this.dateFrom;
        int toHash = 0;
        int hashCode2 = (hashCode + (from == null ? 0 : from.hashCode())) * 31;
        String to = this.dateTo;
        if (to != null) {
            toHash = to.hashCode();
        }
        return hashCode2 + toHash;
    }

    /**
     * The labels read from= and to=, not the field names dateFrom and dateTo.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MedicalRecordQuery(patientId=");
        sb.append(this.patientId);
        sb.append(", from=");
        sb.append(this.dateFrom);
        sb.append(", to=");
        return ObjectUtils.appendClosing(sb, this.dateTo, ')');
    }
}
