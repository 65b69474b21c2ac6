/*
 * Declares a single no-argument, no-result onRefresh callback for implementers.
 */
package app.nav.notification;

public interface Refreshable {
    void onRefresh();
}
