package app.nav.mypackage;

/**
 * Single-method callback; what retry does is left to implementers.
 */
public interface Retryable {
    void retry();
}
