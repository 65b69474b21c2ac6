/*
 * Declares a single no-argument callback, onDismiss, with no return value.
 */
package app.navigation;

public interface PackageFacilityDismissListener {
    void onDismiss();
}
