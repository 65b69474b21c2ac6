// Stand-in for OtpTextView (in.aabhasjindal.otptextview, not served here): told about typing in an OtpTextView and about a complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the typed code. */
    void onInteractionListener();

    /** Called when all the boxes are filled. */
    void onOTPComplete(String otp);
}
