/*
 * Callback with one method, run when something is dismissed.
 */
package app.callbacks2;

public interface DismissListener {
    void onDismiss();
}
