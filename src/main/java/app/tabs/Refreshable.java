/*
 * Single-method callback for a refresh request.
 */
package app.tabs;

public interface Refreshable {
    public abstract void onRefresh();
}
