/*
 * Holds one encounter entry as ten immutable fields: doctor, facility and registration details,
 * encounter identifiers and type, the date as text, and the specialisation. The constructor
 * rejects null strings, so every later method can dereference the string fields without checks.
 * equals, hashCode and toString all read the same ten fields in declaration order, which keeps
 * equal records hashing alike and printing alike.
 */
package app.medical;

import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 * The class is final and every field is public final, so an instance cannot change after
 * construction and can serve as a map key or set element.
 */
public final class MedicalRecord {
    public final String doctorName;
    public final String encounterDate;
    /**
     * encounterId, facilityId and registrationId are primitives, so they never hold null, and
     * equals compares them with != rather than through Intrinsics.areEqual.
     */
    public final long encounterId;
    public final String encounterNo;
    public final String encounterType;
    public final long facilityId;
    public final String facilityName;
    public final long registrationId;
    public final String registrationNo;
    public final String specialisation;

    /**
     * Every string argument goes through Intrinsics.checkNotNullParameter with its own field name before any field is set.
     * The three long ids take any value, including zero and negatives.
     */
    public MedicalRecord(String doctorName, String encounterDate, long encounterId, String encounterNo, String encounterType, long facilityId, String facilityName, long registrationId, String registrationNo, String specialisation) {
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(encounterDate, "encounterDate");
        Intrinsics.checkNotNullParameter(encounterNo, "encounterNo");
        Intrinsics.checkNotNullParameter(encounterType, "encounterType");
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");
        Intrinsics.checkNotNullParameter(registrationNo, "registrationNo");
        Intrinsics.checkNotNullParameter(specialisation, "specialisation");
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

    /**
     * equals(null) returns false through the instanceof test, because instanceof is false for
     * null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecord)) {
            return false;
        }
        MedicalRecord medicalRecord = (MedicalRecord) obj;
        // Ids are compared as numbers and strings through Intrinsics.areEqual. encounterDate is plain text, so
        // the same day written in two formats gives two unequal records.
        if (!Intrinsics.areEqual(this.doctorName, medicalRecord.doctorName) || !Intrinsics.areEqual(this.encounterDate, medicalRecord.encounterDate) || this.encounterId != medicalRecord.encounterId || !Intrinsics.areEqual(this.encounterNo, medicalRecord.encounterNo) || !Intrinsics.areEqual(this.encounterType, medicalRecord.encounterType) || this.facilityId != medicalRecord.facilityId || !Intrinsics.areEqual(this.facilityName, medicalRecord.facilityName) || this.registrationId != medicalRecord.registrationId || !Intrinsics.areEqual(this.registrationNo, medicalRecord.registrationNo) || !Intrinsics.areEqual(this.specialisation, medicalRecord.specialisation)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash as a nested chain. doctorName.hashCode() times 31 seeds the innermost call,
     * each ObjectUtils.hashString or BuilderHelpers.hashLong call folds in the next field with
     * multiplier 31, and the hash of specialisation is added last. Every field that equals
     * compares feeds this chain, so any change to the compared fields must be mirrored here.
     */
    public int hashCode() {
        return this.specialisation.hashCode() + ObjectUtils.hashString(this.registrationNo, BuilderHelpers.hashLong(this.registrationId, ObjectUtils.hashString(this.facilityName, BuilderHelpers.hashLong(this.facilityId, ObjectUtils.hashString(this.encounterType, ObjectUtils.hashString(this.encounterNo, BuilderHelpers.hashLong(this.encounterId, ObjectUtils.hashString(this.encounterDate, this.doctorName.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Prints the fields in declaration order as MedicalRecord(name=value, ...).
     * ObjectUtils.appendClosing receives the builder, the last field and the closing parenthesis.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MedicalRecord(doctorName=");
        sb.append(this.doctorName);
        sb.append(", encounterDate=");
        sb.append(this.encounterDate);
        sb.append(", encounterId=");
        sb.append(this.encounterId);
        sb.append(", encounterNo=");
        sb.append(this.encounterNo);
        sb.append(", encounterType=");
        sb.append(this.encounterType);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", facilityName=");
        sb.append(this.facilityName);
        sb.append(", registrationId=");
        sb.append(this.registrationId);
        sb.append(", registrationNo=");
        sb.append(this.registrationNo);
        sb.append(", specialisation=");
        return ObjectUtils.appendClosing(sb, this.specialisation, ')');
    }
}
