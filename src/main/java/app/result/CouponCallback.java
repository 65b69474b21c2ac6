/*
 * Callback with a single method, onCouponApplied, which takes no arguments and returns nothing.
 */
package app.result;

public interface CouponCallback {
    void onCouponApplied();
}
