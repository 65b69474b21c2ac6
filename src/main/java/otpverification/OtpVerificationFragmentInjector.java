package otpverification;

/** Hilt entry point through which the fragment component injects OtpVerificationFragment. */
public interface OtpVerificationFragmentInjector {
    void injectOtpVerificationFragment();
}
