package otpverification;

/** Hilt entry point through which the fragment component injects EmailOtpVerificationFragment. */
public interface EmailOtpVerificationFragmentInjector {
    void injectEmailOtpVerificationFragment();
}
