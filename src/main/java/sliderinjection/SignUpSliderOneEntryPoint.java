package sliderinjection;

/** Hilt entry point through which the fragment component injects SignUpSliderOneFragment. */
public interface SignUpSliderOneEntryPoint {
    void injectSignUpSliderOneFragment();
}
