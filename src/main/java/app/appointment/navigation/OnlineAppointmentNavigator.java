/*
 * Declares one no-argument method, navigateBack, for implementers to supply.
 */
package app.appointment.navigation;

public interface OnlineAppointmentNavigator {
    void navigateBack();
}
