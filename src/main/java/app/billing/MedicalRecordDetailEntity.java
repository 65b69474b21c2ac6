package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a message with one detail payload.
 */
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
        return Intrinsics.areEqual(this.message, medicalRecordDetailEntity.message) && Intrinsics.areEqual(this.mDataEntity, medicalRecordDetailEntity.mDataEntity);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so message and mDataEntity must be non-null to hash. Example:
        // message "a" (97) gives 97 * 31 = 3007 plus the payload's hash.
        return this.mDataEntity.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MedicalRecordDetailEntity(message=" + this.message + ", mDataEntity=" + this.mDataEntity + ")";
    }
}
