package sliderinjection;

/** Hilt entry point through which the fragment component injects SignUpSliderTwoFragment. */
public interface SignUpSliderTwoEntryPoint {
    void injectSignUpSliderTwoFragment();
}
