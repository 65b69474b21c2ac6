/*
 * Declares one no-argument callback, onBillingAction.
 */
package billing;

public interface BillingCallback {
    void onBillingAction();
}
