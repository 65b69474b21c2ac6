/*
 * Callback contract with a single no-argument close method.
 */
package app.nornevia;

public interface NorneViaCloseListener {
    void onClose();
}
