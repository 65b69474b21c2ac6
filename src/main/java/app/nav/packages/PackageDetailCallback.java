/*
 * Declares a single no-argument callback, onNavigateBack, that returns nothing.
 */
package app.nav.packages;

public interface PackageDetailCallback {
    void onNavigateBack();
}
