package onboarding;

/** Hilt entry point through which the fragment component injects OnBoardingFragment. */
public interface OnBoardingFragment_GeneratedInjector {
    void injectOnBoardingFragment();
}
