/*
 * Immutable payload of one medical record detail, keyed by a primitive invoiceId and holding lists
 * of complaint, order, patientSybeTro, prescription, provisional-diagnosis and vital-value
 * entries. The constructor takes seven values and sets patientFinalDiagnosis and patientHistory to
 * null, so those two final fields are null in every instance. equals and hashCode descend into the
 * lists, so list equality follows List.equals and the element classes' own equals. Hashing reaches
 * each element's hashCode, and some element classes dereference their String fields there.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import app.model2.HealthCareInfo;

import java.util.List;

public final class MedicalRecordDetailDataEntity {

    public final long invoiceId;

    /**
     * The caller's list reference is kept as is, so later changes to that list change this
     * object's equals and hashCode results.
     */
    public final List<PatientChiefComplaintEntity> patientChiefComplaint;

    /**
     * Typed as Object and never given a value by the constructor.
     */
    public final Object patientFinalDiagnosis;

    public final List<PatientHistoryEntity> patientHistory;

    public final List<PatientOrderEntity> patientOrder;

    public final List<PatientSybeTroEntity> patientSybeTro;

    public final List<PatientPrescriptionEntity> patientPrescription;

    public final List<PatientProvisionalDiagnosisEntity> patientProvisionalDiagnosis;

    public final List<HealthCareInfo> patientVitalValue;

    public MedicalRecordDetailDataEntity(long invoiceId, List<PatientChiefComplaintEntity> patientChiefComplaint, List<PatientOrderEntity> patientOrder, List<PatientSybeTroEntity> patientSybeTro, List<PatientPrescriptionEntity> patientPrescription, List<PatientProvisionalDiagnosisEntity> patientProvisionalDiagnosis, List<HealthCareInfo> patientVitalValue) {
        this.invoiceId = invoiceId;
        this.patientChiefComplaint = patientChiefComplaint;
        // Neither field has a constructor parameter, and both are final, so they stay null for the
        // object's lifetime and equal those of any other instance.
        this.patientFinalDiagnosis = null;
        this.patientHistory = null;
        this.patientOrder = patientOrder;
        this.patientSybeTro = patientSybeTro;
        this.patientPrescription = patientPrescription;
        this.patientProvisionalDiagnosis = patientProvisionalDiagnosis;
        this.patientVitalValue = patientVitalValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordDetailDataEntity)) {
            return false;
        }
        MedicalRecordDetailDataEntity medicalRecordDetailDataEntity = (MedicalRecordDetailDataEntity) obj;
        // invoiceId is a primitive and is compared with ==; every other field goes through Intrinsics.areEqual.
        return this.invoiceId == medicalRecordDetailDataEntity.invoiceId && Intrinsics.areEqual(this.patientChiefComplaint, medicalRecordDetailDataEntity.patientChiefComplaint) && Intrinsics.areEqual(this.patientFinalDiagnosis, medicalRecordDetailDataEntity.patientFinalDiagnosis) && Intrinsics.areEqual(this.patientHistory, medicalRecordDetailDataEntity.patientHistory) && Intrinsics.areEqual(this.patientOrder, medicalRecordDetailDataEntity.patientOrder) && Intrinsics.areEqual(this.patientSybeTro, medicalRecordDetailDataEntity.patientSybeTro) && Intrinsics.areEqual(this.patientPrescription, medicalRecordDetailDataEntity.patientPrescription) && Intrinsics.areEqual(this.patientProvisionalDiagnosis, medicalRecordDetailDataEntity.patientProvisionalDiagnosis) && Intrinsics.areEqual(this.patientVitalValue, medicalRecordDetailDataEntity.patientVitalValue);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones. The result is multiplied by 31
        // before each later field is added, so invoiceId ends with weight 31^8 and
        // patientVitalValue with weight 1. Example: invoiceId 0, every list null and an empty
        // patientVitalValue gives 0 + 1 = 1, since an empty List hashes to 1.
        int result = Long.hashCode(this.invoiceId) * 31;
        // A null list adds 0, matching equals, where two null lists compare equal.
        result = (result + (this.patientChiefComplaint == null ? 0 : this.patientChiefComplaint.hashCode())) * 31;
        result = (result + (this.patientFinalDiagnosis == null ? 0 : this.patientFinalDiagnosis.hashCode())) * 31;
        result = (result + (this.patientHistory == null ? 0 : this.patientHistory.hashCode())) * 31;
        result = (result + (this.patientOrder == null ? 0 : this.patientOrder.hashCode())) * 31;
        result = (result + (this.patientSybeTro == null ? 0 : this.patientSybeTro.hashCode())) * 31;
        result = (result + (this.patientPrescription == null ? 0 : this.patientPrescription.hashCode())) * 31;
        result = (result + (this.patientProvisionalDiagnosis == null ? 0 : this.patientProvisionalDiagnosis.hashCode())) * 31;
        return result + (this.patientVitalValue != null ? this.patientVitalValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MedicalRecordDetailDataEntity(invoiceId=" + this.invoiceId + ", patientChiefComplaint=" + this.patientChiefComplaint + ", patientFinalDiagnosis=" + this.patientFinalDiagnosis + ", patientHistory=" + this.patientHistory + ", patientOrder=" + this.patientOrder + ", patientSybeTro=" + this.patientSybeTro + ", patientPrescription=" + this.patientPrescription + ", patientProvisionalDiagnosis=" + this.patientProvisionalDiagnosis + ", patientVitalValue=" + this.patientVitalValue + ')';
    }
}
