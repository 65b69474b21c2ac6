/*
 * Declares a single no-argument callback, onRefresh, with no return value.
 */
package app.navigation;

public interface PackageFacilityRefreshListener {
    void onRefresh();
}
