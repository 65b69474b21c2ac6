/*
 * Callback with a single no-argument action, run for its side effects through onAction.
 */
package app.ui;

public interface AppointmentAction {
    public void onAction();
}
