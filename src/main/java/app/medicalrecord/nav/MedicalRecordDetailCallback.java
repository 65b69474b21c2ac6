/*
 * Declares onAction, a no-argument callback with no result, for implementers.
 */
package app.medicalrecord.nav;

public interface MedicalRecordDetailCallback {

    void onAction();
}
