package signupverification;

/** Hilt entry point through which the fragment component injects OtpVerificationWithSendEmailFragment. */
public interface OtpVerificationWithSendEmailFragmentInjector {
    void injectOtpVerificationWithSendEmailFragment();
}
