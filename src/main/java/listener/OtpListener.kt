package listener

import `in`.aabhasjindal.otptextview.OTPListener

/** The OtpTextView listener under the names the PIN sheet overrides. */
interface OtpListener : OTPListener {
    fun onOtpComplete(otp: String)

    fun onInteraction()

    override fun onOTPComplete(otp: String) = onOtpComplete(otp)

    override fun onInteractionListener() = onInteraction()
}
