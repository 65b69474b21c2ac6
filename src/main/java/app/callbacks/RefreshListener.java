/*
 * Declares one callback method with no arguments and no return value, for refresh requests.
 */
package app.callbacks;

public interface RefreshListener {
    void onRefresh();
}
