/*
 * Callback with one no-argument method, onRefresh, that returns nothing.
 */
package app.nav.subscription;

public interface RefreshListener {
    void onRefresh();
}
