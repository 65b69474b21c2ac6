/*
 * Groups the clinical sections of one visit under an invoice id: chief complaints, vital values,
 * provisional diagnosis, history, orders, SybeTro entries and prescriptions, each held as a list.
 * The constructor only stores references, and the getters return those same lists, so readers and
 * the caller share one mutable state. equals, hashCode and toString cover the invoice id, every
 * list and the final-diagnosis slot.
 */
package app.medical;

import app.di2.BuilderHelpers;
import app.family.model.HealthCareData;
import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.util.List;

public final class MedicalRecordDetail {
    public final long invoiceId;
    /**
     * None of the list fields is null-checked. equals tolerates null through Intrinsics.areEqual,
     * but hashCode calls patientVitalValue.hashCode() directly, so that list must be non-null
     * before hashing.
     */
    public final List<ChiefComplaint> patientChiefComplaint;
    public final List<HealthCareData> patientVitalValue;
    public final List<Diagnosis> patientProvisionalDiagnosis;
    // Not set by the constructor, always null
    public final Object patientFinalDiagnosis = null;
    public final List<History> patientHistory;
    public final List<Order> patientOrder;
    public final List<SybeTro> patientSybeTro;
    public final List<Prescription> patientPrescription;

    /**
     * The parameter order differs from the field order: history, order, plan of care and
     * prescription come before provisional diagnosis and vital values. The lists are stored by
     * reference and not passed to Intrinsics.checkNotNullParameter, so the caller's later changes show up here.
     */
    public MedicalRecordDetail(long invoiceId, List<ChiefComplaint> patientChiefComplaint, List<History> patientHistory, List<Order> patientOrder, List<SybeTro> patientSybeTro, List<Prescription> patientPrescription, List<Diagnosis> patientProvisionalDiagnosis, List<HealthCareData> patientVitalValue) {
        this.invoiceId = invoiceId;
        this.patientChiefComplaint = patientChiefComplaint;
        this.patientHistory = patientHistory;
        this.patientOrder = patientOrder;
        this.patientSybeTro = patientSybeTro;
        this.patientPrescription = patientPrescription;
        this.patientProvisionalDiagnosis = patientProvisionalDiagnosis;
        this.patientVitalValue = patientVitalValue;
    }

    /** The sections the visit's record tab lists. */
    public List<ChiefComplaint> getChiefComplaint() {
        return patientChiefComplaint;
    }

    public List<History> getHistory() {
        return patientHistory;
    }

    /**
     * Returns the provisional diagnosis list. No getter reads patientFinalDiagnosis.
     */
    public List<Diagnosis> getDiagnosis() {
        return patientProvisionalDiagnosis;
    }

    public List<SybeTro> getSybeTro() {
        return patientSybeTro;
    }

    public List<Order> getOrders() {
        return patientOrder;
    }

    /**
     * Lists compare through their own equals, which for java.util.List means the same elements in
     * the same order. Two details with the same items in a different order are unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordDetail)) {
            return false;
        }
        MedicalRecordDetail medicalRecordDetail = (MedicalRecordDetail) obj;
        if (this.invoiceId != medicalRecordDetail.invoiceId || !Intrinsics.areEqual(this.patientChiefComplaint, medicalRecordDetail.patientChiefComplaint) || !Intrinsics.areEqual(this.patientFinalDiagnosis, medicalRecordDetail.patientFinalDiagnosis) || !Intrinsics.areEqual(this.patientHistory, medicalRecordDetail.patientHistory) || !Intrinsics.areEqual(this.patientOrder, medicalRecordDetail.patientOrder) || !Intrinsics.areEqual(this.patientSybeTro, medicalRecordDetail.patientSybeTro) || !Intrinsics.areEqual(this.patientPrescription, medicalRecordDetail.patientPrescription) || !Intrinsics.areEqual(this.patientProvisionalDiagnosis, medicalRecordDetail.patientProvisionalDiagnosis) || !Intrinsics.areEqual(this.patientVitalValue, medicalRecordDetail.patientVitalValue)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds the chain with Long.hashCode(invoiceId) times 31, folded with the chief complaints. It
     * then adds the final-diagnosis hash, taken as 0 while that field is null, and multiplies by
     * 31. History, order, SybeTro, prescription and provisional diagnosis are folded in that
     * order, and vital values are added last. The chain follows the field order, not the
     * constructor's parameter order.
     */
    public int hashCode() {
        int hashList = BuilderHelpers.hashList(this.patientChiefComplaint, Long.hashCode(this.invoiceId) * 31, 31);
        Object finalDiagnosis = this.patientFinalDiagnosis;
        return this.patientVitalValue.hashCode() + BuilderHelpers.hashList(this.patientProvisionalDiagnosis, BuilderHelpers.hashList(this.patientPrescription, BuilderHelpers.hashList(this.patientSybeTro, BuilderHelpers.hashList(this.patientOrder, BuilderHelpers.hashList(this.patientHistory, (hashList + (finalDiagnosis == null ? 0 : finalDiagnosis.hashCode())) * 31, 31), 31), 31), 31), 31);
    }

    /**
     * Prints invoiceId first and patientVitalValue last; the vital values go to
     * BuilderHelpers.appendListAndChar with the closing parenthesis. patientFinalDiagnosis prints
     * as null.
     */
    public String toString() {
        return BuilderHelpers.appendListAndChar(ObjectUtils.newBuilder("MedicalRecordDetail(invoiceId=").append(this.invoiceId).append(", patientChiefComplaint=").append(this.patientChiefComplaint).append(", patientFinalDiagnosis=").append(this.patientFinalDiagnosis).append(", patientHistory=").append(this.patientHistory).append(", patientOrder=").append(this.patientOrder).append(", patientSybeTro=").append(this.patientSybeTro).append(", patientPrescription=").append(this.patientPrescription).append(", patientProvisionalDiagnosis=").append(this.patientProvisionalDiagnosis).append(", patientVitalValue="), this.patientVitalValue, ')');
    }
}
