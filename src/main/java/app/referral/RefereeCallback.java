/*
 * Callback contract with one no-argument retry hook for implementers to fill.
 */
package app.referral;

public interface RefereeCallback {
    void onRetry();
}
