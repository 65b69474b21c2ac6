/*
 * Single-method contract with a no-argument onRefresh hook.
 */
package app.packages;

public interface Refreshable {
    void onRefresh();
}
