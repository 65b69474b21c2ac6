/*
 * Single-method callback interface whose onAction takes no arguments and returns nothing.
 */
package app.navigation.appointment;

public interface AppointmentDetailCallback {
    void onAction();
}
