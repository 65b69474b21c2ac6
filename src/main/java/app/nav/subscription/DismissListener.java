/*
 * Callback with one no-argument method, onDismiss, that returns nothing.
 */
package app.nav.subscription;

public interface DismissListener {
    void onDismiss();
}
