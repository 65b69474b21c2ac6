/*
 * Callback with one method, run to request a new OTP.
 */
package app.otp;

public interface ResendListener {
    void onResendOtp();
}
