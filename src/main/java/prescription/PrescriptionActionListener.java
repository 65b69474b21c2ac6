/*
 * Callback with a single onAction method and no arguments.
 */
package prescription;

public interface PrescriptionActionListener {
    void onAction();
}
