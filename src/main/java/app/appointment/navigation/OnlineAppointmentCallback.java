/*
 * Declares one callback, onComplete, that takes nothing and returns nothing.
 */
package app.appointment.navigation;

public interface OnlineAppointmentCallback {
    void onComplete();
}
