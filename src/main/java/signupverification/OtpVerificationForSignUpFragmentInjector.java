package signupverification;

/** Hilt entry point through which the fragment component injects OtpVerificationForSignUpFragment. */
public interface OtpVerificationForSignUpFragmentInjector {
    void injectOtpVerificationForSignUpFragment();
}
