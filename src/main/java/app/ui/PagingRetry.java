/*
 * Callback with one no-argument method, onRetry, run for its side effects.
 */
package app.ui;

public interface PagingRetry {
    void onRetry();
}
