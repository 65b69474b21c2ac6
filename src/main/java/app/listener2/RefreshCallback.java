/*
 * Callback with one no-argument onRefresh method that returns nothing.
 */
package app.listener2;

public interface RefreshCallback {
    void onRefresh();
}
