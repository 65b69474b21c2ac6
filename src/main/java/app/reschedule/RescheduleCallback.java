/*
 * Callback with one no-argument onConfirm method that returns nothing.
 */
package app.reschedule;

public interface RescheduleCallback {
    void onConfirm();
}
