/*
 * Declares a single no-argument, no-result onSelect callback for implementers.
 */
package app.nav.notification;

public interface Selectable {
    void onSelect();
}
