/*
 * Immutable record of one encounter that holds the doctor, facility, registration and encounter
 * identifiers together with dates and types. Seven String fields and three long ids take part in
 * equals, hashCode and toString in declaration order. equals accepts null Strings, but hashCode
 * calls hashCode on each String directly, so it needs all seven to be non-null.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordEntity {

    public final String doctorName;

    public final String encounterDate;
    public final long encounterId;

    public final String encounterNo;

    public final String encounterType;
    public final long facilityId;

    public final String facilityName;
    public final long registrationId;

    public final String registrationNo;

    public final String specialisation;

    /**
     * No argument is checked; a null String is stored and fails only later, when hashCode runs.
     */
    public MedicalRecordEntity(String doctorName, String encounterDate, long encounterId, String encounterNo, String encounterType, long facilityId, String facilityName, long registrationId, String registrationNo, String specialisation) {
        this.doctorName = doctorName;
        this.encounterDate = encounterDate;
        this.encounterId = encounterId;
        this.encounterNo = encounterNo;
        this.encounterType = encounterType;
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        this.registrationId = registrationId;
        this.registrationNo = registrationNo;
        this.specialisation = specialisation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordEntity)) {
            return false;
        }
        MedicalRecordEntity medicalRecordEntity = (MedicalRecordEntity) obj;
        // The long ids are compared with ==, and the Strings through Intrinsics.areEqual, in the same order
        // hashCode uses.
        return Intrinsics.areEqual(this.doctorName, medicalRecordEntity.doctorName) && Intrinsics.areEqual(this.encounterDate, medicalRecordEntity.encounterDate) && this.encounterId == medicalRecordEntity.encounterId && Intrinsics.areEqual(this.encounterNo, medicalRecordEntity.encounterNo) && Intrinsics.areEqual(this.encounterType, medicalRecordEntity.encounterType) && this.facilityId == medicalRecordEntity.facilityId && Intrinsics.areEqual(this.facilityName, medicalRecordEntity.facilityName) && this.registrationId == medicalRecordEntity.registrationId && Intrinsics.areEqual(this.registrationNo, medicalRecordEntity.registrationNo) && Intrinsics.areEqual(this.specialisation, medicalRecordEntity.specialisation);
    }

    @Override
    public final int hashCode() {
        // Each String is dereferenced without a null check, so a null doctorName, encounterDate,
        // encounterNo, encounterType, facilityName, registrationNo or specialisation throws
        // NullPointerException here. The result is multiplied by 31 after each field, so
        // doctorName ends with weight 31^9.
        int result = this.doctorName.hashCode() * 31;
        result = (result + this.encounterDate.hashCode()) * 31;
        // Long.hashCode(x) is (int)(x ^ (x >>> 32)); for ids from 0 to Integer.MAX_VALUE it equals
        // the id itself, so 7 gives 7.
        result = (result + Long.hashCode(this.encounterId)) * 31;
        result = (result + this.encounterNo.hashCode()) * 31;
        result = (result + this.encounterType.hashCode()) * 31;
        result = (result + Long.hashCode(this.facilityId)) * 31;
        result = (result + this.facilityName.hashCode()) * 31;
        result = (result + Long.hashCode(this.registrationId)) * 31;
        result = (result + this.registrationNo.hashCode()) * 31;
        // specialisation is added after the last multiply, so its weight is 1. Example: a result
        // of 31 at this point and specialisation "a" return 128.
        return this.specialisation.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MedicalRecordEntity(doctorName=" + this.doctorName + ", encounterDate=" + this.encounterDate + ", encounterId=" + this.encounterId + ", encounterNo=" + this.encounterNo + ", encounterType=" + this.encounterType + ", facilityId=" + this.facilityId + ", facilityName=" + this.facilityName + ", registrationId=" + this.registrationId + ", registrationNo=" + this.registrationNo + ", specialisation=" + this.specialisation + ')';
    }
}
