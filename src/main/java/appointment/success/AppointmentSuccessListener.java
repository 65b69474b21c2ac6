/*
 * Callback with a single onContinue action for the success screen.
 */
package appointment.success;

public interface AppointmentSuccessListener {
    void onContinue();
}
