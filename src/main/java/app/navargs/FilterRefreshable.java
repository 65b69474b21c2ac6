/*
 * Single-method contract with a no-argument onFilterApplied hook.
 */
package app.navargs;

public interface FilterRefreshable {
    void onFilterApplied();
}
