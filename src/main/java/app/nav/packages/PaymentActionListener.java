/*
 * Declares a single no-argument callback, onRetry, that returns nothing.
 */
package app.nav.packages;

public interface PaymentActionListener {
    void onRetry();
}
