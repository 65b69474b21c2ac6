package signupnav

import dev.quatavel.heal.features.signup.verification.SignUpNavArgs

/** The send-e-mail dialog's name for its action back to the sign-up code screen. */
@Suppress("FunctionName")
fun SignUpOtpNavAction(signUpData: SignUpNavArgs) =
    ActionOtpVerificationWithSendEmailToOtpVerificationFragmentForSignUp(signUpData)
