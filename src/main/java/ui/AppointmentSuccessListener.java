/*
 * Single-method callback with one no-argument onSuccessDone hook.
 */
package ui;

public interface AppointmentSuccessListener {
    void onSuccessDone();
}
