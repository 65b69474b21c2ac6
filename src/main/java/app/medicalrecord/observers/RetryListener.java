/*
 * Callback contract with a single no-argument retry method.
 */
package app.medicalrecord.observers;

public interface RetryListener {
    void onRetry();
}
