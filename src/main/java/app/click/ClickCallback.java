/*
 * Callback contract with a single no-argument refresh hook for implementers to fill.
 */
package app.click;

public interface ClickCallback {
    void onRefresh();
}
