/*
 * Single-method listener interface: onRetry takes no arguments and returns nothing.
 */
package app.listeners;

public interface RetryListener {
    void onRetry();
}
