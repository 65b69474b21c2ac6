/*
 * Declares onRetry, a no-argument callback with no result, for implementers.
 */
package app.signup.listeners;

public interface RetryCallback {
    void onRetry();
}
