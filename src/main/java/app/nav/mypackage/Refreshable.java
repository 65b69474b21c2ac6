package app.nav.mypackage;

/**
 * Single-method callback; what refresh does is left to implementers.
 */
public interface Refreshable {
    void refresh();
}
