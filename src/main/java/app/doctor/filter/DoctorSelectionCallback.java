/*
 * Declares a one-method callback, onSelectionChanged, taking and returning nothing.
 */
package app.doctor.filter;

public interface DoctorSelectionCallback {
    void onSelectionChanged();
}
