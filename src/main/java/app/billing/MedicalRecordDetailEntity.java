package app.billing;

import no.e_2;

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
        return e_2.a(this.message, medicalRecordDetailEntity.message) && e_2.a(this.mDataEntity, medicalRecordDetailEntity.mDataEntity);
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
