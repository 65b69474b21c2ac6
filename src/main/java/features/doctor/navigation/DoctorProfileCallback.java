/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package features.doctor.navigation;

public interface DoctorProfileCallback {
    void onCallback();
}
