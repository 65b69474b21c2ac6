/*
 * Callback with one no-argument method, onReload, that returns nothing.
 */
package app.nav.subscription;

public interface ReloadListener {
    void onReload();
}
