package app.ui.callbacks;

/**
 * Single-method callback with no arguments; implementers keep their own state for retrying.
 */
public interface Retryable {

    void onRetry();
}
