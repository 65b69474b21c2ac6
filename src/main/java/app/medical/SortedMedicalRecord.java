/*
 * Pairs a string key with a MedicalRecord. Neither is null-checked, so both may be null, and
 * equality depends on the record's full ten-field equals.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class SortedMedicalRecord {
    public final String key;
    public final MedicalRecord medicalRecord;

    public SortedMedicalRecord(String key, MedicalRecord medicalRecord) {
        this.key = key;
        this.medicalRecord = medicalRecord;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedMedicalRecord)) {
            return false;
        }
        SortedMedicalRecord sortedMedicalRecord = (SortedMedicalRecord) obj;
        if (!Intrinsics.areEqual(this.key, sortedMedicalRecord.key) || !Intrinsics.areEqual(this.medicalRecord, sortedMedicalRecord.medicalRecord)) {
            return false;
        }
        return true;
    }

    /**
     * A null key or record counts as 0. Otherwise the result is the key's hash times 31 plus the
     * record's own hash, which covers all ten record fields.
     */
    public int hashCode() {
        String key = this.key;
        int recordHash = 0;
        int hashCode = (key == null ? 0 : key.hashCode()) * 31;
        MedicalRecord medicalRecord = this.medicalRecord;
        if (medicalRecord != null) {
            recordHash = medicalRecord.hashCode();
        }
        return hashCode + recordHash;
    }

    /**
     * Embeds the record's own toString, so the output nests MedicalRecord(...) inside.
     */
    public String toString() {
        return "SortedMedicalRecord(key=" + this.key + ", medicalRecord=" + this.medicalRecord + ')';
    }
}
