/*
 * Declares a single no-argument action callback.
 */
package app.nav.medicalrecord;

public interface MedicalRecordNavigator {
    void onActionPerformed();
}
