/*
 * Callback with one method, run when a resend is requested.
 */
package app.otp;

public interface OtpActionListener {

    public void onResend();
}
