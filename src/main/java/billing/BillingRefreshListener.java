/*
 * Declares one no-argument callback, onRefresh.
 */
package billing;

public interface BillingRefreshListener {
    void onRefresh();
}
