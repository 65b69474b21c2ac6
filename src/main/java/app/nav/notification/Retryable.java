/*
 * Declares a single no-argument, no-result onRetry callback for implementers.
 */
package app.nav.notification;

public interface Retryable {
    void onRetry();
}
