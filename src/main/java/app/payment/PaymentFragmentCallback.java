/*
 * Callback interface with a single onRetry() method that takes no arguments and returns nothing.
 */
package app.payment;

public interface PaymentFragmentCallback {
    void onRetry();
}
