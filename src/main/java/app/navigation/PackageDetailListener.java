/*
 * Declares a single no-argument callback, onAction, that returns nothing.
 */
package app.navigation;

public interface PackageDetailListener {
    void onAction();
}
