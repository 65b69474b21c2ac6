/*
 * Declares a single no-argument callback, onRetry, with no return value.
 */
package app.navigation;

public interface PackageFacilityListener {
    void onRetry();
}
