/*
 * Pairs a message String with its MedicalRecordDetailDataEntity payload as an immutable wrapper;
 * equals, hashCode and toString cover both fields, and comparing payloads delegates to the
 * payload's field-by-field equals.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordDetailEntity {

    public final String message;

    public final MedicalRecordDetailDataEntity mDataEntity;

    public MedicalRecordDetailEntity(String message, MedicalRecordDetailDataEntity mDataEntity) {
        this.message = message;
        this.mDataEntity = mDataEntity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordDetailEntity)) {
            return false;
        }
        MedicalRecordDetailEntity medicalRecordDetailEntity = (MedicalRecordDetailEntity) obj;
        // Either field may be null; Intrinsics.areEqual counts two nulls as equal.
        return Intrinsics.areEqual(this.message, medicalRecordDetailEntity.message) && Intrinsics.areEqual(this.mDataEntity, medicalRecordDetailEntity.mDataEntity);
    }

    @Override
    public final int hashCode() {
        // A null message or mDataEntity hashes as 0. Example:
        // message "a" (97) gives 97 * 31 = 3007 plus the payload's hash.
        return (this.mDataEntity == null ? 0 : this.mDataEntity.hashCode()) + ((this.message == null ? 0 : this.message.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The payload's own toString is nested inside, so the result expands every list it holds.
        return "MedicalRecordDetailEntity(message=" + this.message + ", mDataEntity=" + this.mDataEntity + ")";
    }
}
