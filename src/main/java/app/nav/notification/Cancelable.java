/*
 * Declares a single no-argument, no-result onCancel callback for implementers.
 */
package app.nav.notification;

public interface Cancelable {
    void onCancel();
}
