/*
 * Single-method callback for a retry request.
 */
package app.tabs;

public interface RetryListener {
    public abstract void onRetry();
}
