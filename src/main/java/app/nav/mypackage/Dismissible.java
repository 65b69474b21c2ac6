/*
 * Declares a single no-argument dismiss callback for implementers to provide.
 */
package app.nav.mypackage;

public interface Dismissible {
    void dismiss();
}
