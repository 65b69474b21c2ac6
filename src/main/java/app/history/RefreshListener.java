/*
 * Callback with one method, run when a refresh is requested.
 */
package app.history;

public interface RefreshListener {
    void onRefresh();
}
