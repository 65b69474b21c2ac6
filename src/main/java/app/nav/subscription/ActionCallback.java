/*
 * Callback with one no-argument method, run, that returns nothing.
 */
package app.nav.subscription;

public interface ActionCallback {
    void run();
}
