/*
 * Declares a single no-argument callback, onDismiss, that returns nothing.
 */
package app.nav.packages;

public interface DismissListener {
    void onDismiss();
}
